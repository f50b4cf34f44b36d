/*
 * Covers password recovery as a chain of activities, each started by the previous one. The chain
 * goes from the login screen to phone and SMS code, then to a secret question or, after a wrong
 * answer, a patient name, then to the new password. verifyPhone returns the login screen along
 * with the question step. That lets each test finish by signing in on the same login screen with
 * the new password. The SMS code typed is the one AccountService recorded for the phone.
 */
package com.wellebex.user;

import static com.wellebex.user.AccountTest.tap;
import static com.wellebex.user.AccountTest.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.v1.activity.UserForgetPatientActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.AccountService;

/** Forgotten password from the login screen: phone and code, then a secret question or a patient's name. */
public class ForgetPswTest extends AppTestBase {

    /** The login screen (from the user center) and the verified-phone step done; returns {login, next step}. */
    Activity[] verifyPhone() {
        Activity home = AccountTest.openUserCenter();
        tap(home, R.id.userCenterTvUserInfo);
        Activity login = follow(home);
        tap(login, R.id.userBtnFor);
        Activity forget = follow(login);
        type(forget, R.id.userEtPhone, AccountTest.PHONE);
        tap(forget, R.id.userTvSend);
        AccountService accounts = AccountService.of(server);
        // Sending the code is asynchronous, so the code is read back only after the server has
        // recorded it.
        waitFor(() -> accounts.sentCode(AccountTest.PHONE) != null);
        type(forget, R.id.userEtSms, accounts.sentCode(AccountTest.PHONE));
        tap(forget, R.id.userBtnNext);
        // The next step is a new activity, so the wait is on a started intent, not on a view.
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        return new Activity[]{login, follow(forget)};
    }

    /** Sets the new password and signs in with it on the login screen. */
    static void resetAndSignIn(Activity login, Activity step) {
        // Precondition: step has already started the password screen, which each test makes sure
        // of by waiting on peekNextStartedActivity.
        Activity modify = follow(step);
        type(modify, R.id.userEtPsw, "newpw1");
        type(modify, R.id.userEtConfirmPsw, "newpw1");
        tap(modify, R.id.userBtnFin);
        // Finishing the password screen returns to the login screen that verifyPhone left open.
        // Signing in there with the new password proves the server stored it.
        waitFor(modify::isFinishing);
        type(login, R.id.userTvName, AccountTest.PHONE);
        type(login, R.id.userTvPsw, "newpw1");
        tap(login, R.id.userBtnLogin);
        waitFor(WellebexUserManager::isUserRealLogined);
    }

    @Test
    public void bySecretQuestionThenTheNewPasswordSignsIn() {
        Activity[] steps = verifyPhone();
        Activity question = steps[1];
        assertTrue(shownTexts(question).contains("您的出生地是？"));
        // The change button replaces the first question with another one, and the answer typed
        // next is for that second question.
        tap(question, R.id.userBtnChange);
        assertTrue(shownTexts(question).contains("您小学班主任的名字是？"));
        type(question, R.id.userEtAnswer, "李华");
        tap(question, R.id.userBtnNext);
        waitFor(() -> shadowOf(question).peekNextStartedActivity() != null);
        resetAndSignIn(steps[0], question);
    }

    @Test
    public void aWrongAnswerOffersThePatientNameWhichMustBeTheUsers() {
        Activity[] steps = verifyPhone();
        Activity question = steps[1];
        // An answer that is wrong for the question shown brings up a dialog, and its positive
        // button opens the patient-name screen.
        type(question, R.id.userEtAnswer, "上海");
        tap(question, R.id.userBtnNext);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
        Activity patient = follow(question);
        assertTrue(patient instanceof UserForgetPatientActivity);
        // A patient name that does not belong to the account is refused with an error dialog and
        // the screen stays open. The account's own patient name moves on to the password step.
        type(patient, R.id.userTvPat, "李四");
        tap(patient, R.id.userBtnNext);
        waitFor(() -> AccountTest.dialogText().contains("该就诊人账号不存在"));
        type(patient, R.id.userTvPat, "王芳");
        tap(patient, R.id.userBtnNext);
        waitFor(() -> shadowOf(patient).peekNextStartedActivity() != null);
        resetAndSignIn(steps[0], patient);
    }
}
