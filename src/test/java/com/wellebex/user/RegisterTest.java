/*
 * Registers a new phone number in one activity whose steps replace each other's views: phone, SMS
 * code, password, then a success page. Each step is detected by waiting for a view of the next
 * step to appear, not for a new activity. codeAndPassword is shared with UserCenterTest and
 * expects the code to have been sent already.
 */
package com.wellebex.user;

import static com.wellebex.user.AccountTest.tap;
import static com.wellebex.user.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.v1.activity.UserRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.AccountService;

/** Register in steps, from the user center's login prompt; signed in at the end. */
public class RegisterTest extends AppTestBase {

    /** The sent code, then the password step; the success page at the end. */
    static void codeAndPassword(Activity reg, AccountService accounts, String phone) {
        // Precondition: the server has already recorded a code for this phone, because sentCode is
        // read here with no wait.
        type(reg, R.id.userEtSms, accounts.sentCode(phone));
        tap(reg, R.id.userBtnNext);
        waitFor(() -> reg.findViewById(R.id.userEtConfirmPsw) != null);
        type(reg, R.id.userEtPsw, "pass1234");
        type(reg, R.id.userEtConfirmPsw, "pass1234");
        tap(reg, R.id.userBtnFin);
        // userRegTvAddQue exists only on the success page, so its appearance means the account was
        // created.
        waitFor(() -> reg.findViewById(R.id.userRegTvAddQue) != null);
    }

    @Test
    public void registerChecksPhoneAndCodeThenSignsIn() {
        Activity home = AccountTest.openUserCenter();
        tap(home, R.id.userCenterTvUserInfo);
        Activity login = follow(home);
        tap(login, R.id.userBtnReg);
        Activity reg = follow(login);
        assertTrue(reg instanceof UserRegisterActivity);

        // A malformed number is rejected on the device with a toast, so the check needs no wait.
        type(reg, R.id.userEtPhone, "12345");
        tap(reg, R.id.userBtnNext);
        assertEquals("手机号格式不正确，请重新输入。", ShadowToast.getTextOfLatestToast());

        String phone = "13912345678";
        type(reg, R.id.userEtPhone, phone);
        tap(reg, R.id.userBtnNext);
        waitFor(() -> reg.findViewById(R.id.userEtSms) != null);

        tap(reg, R.id.userTvSend);
        AccountService accounts = AccountService.of(server);
        waitFor(() -> accounts.sentCode(phone) != null);
        // Appending a digit makes the code wrong while the real code stays valid. The activity
        // stays on the code step, so codeAndPassword can retry with the right code.
        type(reg, R.id.userEtSms, accounts.sentCode(phone) + "9");
        tap(reg, R.id.userBtnNext);
        waitFor(() -> "验证码有误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        codeAndPassword(reg, accounts, phone);
        assertTrue(WellebexUserManager.isUserRealLogined());
        assertEquals(phone, WellebexUserManager.getInstance().getPhoneNo());
        tap(reg, R.id.userRegTvAddQue);
        // The success page's link finishes the register screen.
        assertTrue(reg.isFinishing());
    }
}
