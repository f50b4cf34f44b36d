/*
 * Drives sign-in, the user center tab, the push setting and sign-out through the screens against
 * the local server. It also supplies helpers that other tests import: opening the user center,
 * debounced taps, typing into CustomEditText fields, reading the latest dialog's text, signing in
 * and finding the toolbar's setting button. signIn goes through the user center prompt and the
 * login screen. It returns the home screen once WellebexUserManager reports a real login.
 */
package com.wellebex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.main.HomeTest;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.v1.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.AccountService;

/** Sign in, the user center tab and sign out, from the program's start. */
public class AccountTest extends AppTestBase {

    /**
     * Account the tests sign in with; the server is expected to know it as user u1 named 小王.
     */
    public static final String PHONE = "13800000001", PSW = "abc123";

    /** The home screen with the user center tab selected. */
    public static Activity openUserCenter() {
        Activity home = HomeTest.openHome();
        ((ViewGroup) home.findViewById(R.id.mainBarGroup)).getChildAt(1).performClick();
        // The name view exists only once the tab's view is attached, so findViewById returns null
        // until then.
        waitFor(() -> home.findViewById(R.id.userCenterTvName) != null);
        return home;
    }

    /** A tap after the debounce interval (wall clock) of OnClickEffectiveListener. */
    public static void tap(View v) {
        try {
            // 510 ms of wall-clock time puts each tap just past the half-second interval.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * setText on the CustomEditText passes through its inner EditText, so text watchers fire as
     * they would when typing.
     */
    public static void type(Activity a, int id, String text) {
        ((CustomEditText) a.findViewById(id)).setText(text);
    }

    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // With no dialog yet this gives "", so contains checks fail and waitFor keeps polling;
        // texts are joined with "|".
        return d == null ? "" : String.join("|", shownTexts(d.getWindow().getDecorView()));
    }

    /** The user center's login prompt opens the sign-in screen; from the home screen, signed in. */
    public static Activity signIn(String phone, String psw) {
        Activity home = openUserCenter();
        tap(home, R.id.userCenterTvUserInfo);
        Activity login = follow(home);
        type(login, R.id.userTvName, phone);
        type(login, R.id.userTvPsw, psw);
        tap(login, R.id.userBtnLogin);
        waitFor(WellebexUserManager::isUserRealLogined);
        return home;
    }

    /** The toolbar's setting button of the home screen. */
    static View settingButton(Activity home) {
        Toolbar bar = (Toolbar) home.findViewById(R.id.wellebexToolBar);
        // Only direct ActionMenuView children are searched, and only their ActionMenuItemView
        // items, so the button must be shown in the bar itself.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ActionMenuView) {
                ActionMenuView menu = (ActionMenuView) bar.getChildAt(i);
                for (int j = 0; j < menu.getChildCount(); j++) {
                    View item = menu.getChildAt(j);
                    if (item instanceof ActionMenuItemView
                            && ((ActionMenuItemView) item).getItemData().getItemId() == R.id.mainMenuSetting) {
                        return item;
                    }
                }
            }
        }
        throw new AssertionError("no setting button");
    }

    @Test
    public void signInChecksFieldsAndPasswordThenShowsTheUserAndSignsOut() {
        Activity home = openUserCenter();
        assertTrue(shownTexts(home).contains("登录/注册"));
        tap(home, R.id.userCenterTvUserInfo);
        Activity login = follow(home);
        assertTrue(login instanceof UserLoginActivity);
        // Child 0 of a CustomEditText is its inner EditText; the check confirms the password
        // masking survives setSingleLine.
        EditText psw = (EditText) ((ViewGroup) login.findViewById(R.id.userTvPsw)).getChildAt(0);
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);

        tap(login, R.id.userBtnLogin);
        // Empty fields are rejected at once, so no wait is needed before reading the dialog.
        assertTrue(dialogText().contains("账号密码不能为空！"));

        type(login, R.id.userTvName, PHONE);
        type(login, R.id.userTvPsw, "wrong1");
        tap(login, R.id.userBtnLogin);
        // The wrong password goes to the server; its rejection arrives later, hence the wait.
        waitFor(() -> dialogText().contains("账号或密码错误"));
        assertFalse(WellebexUserManager.isUserRealLogined());

        type(login, R.id.userTvPsw, PSW);
        tap(login, R.id.userBtnLogin);
        // The login screen finishes itself on success.
        waitFor(login::isFinishing);
        assertTrue(WellebexUserManager.isUserRealLogined());
        // the tab shows the user and the counts the server keeps; later requests carry the user's session
        waitFor(() -> shownTexts(home).contains("小王") && shownTexts(home).contains("2"));
        assertEquals("u1", WellebexUserManager.getInstance().getUsId());

        tap(home, R.id.userCenterTvLogout);
        // Sign-out asks for confirmation; the dialog's default positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
        waitFor(() -> !WellebexUserManager.isUserRealLogined());
        assertTrue(shownTexts(home).contains("登录/注册"));
    }

    @Test
    public void settingsKeepThePushSwitchOnTheServerAndSignOut() {
        Activity home = signIn(PHONE, PSW);
        // Push starts on for u1 on the server.
        assertTrue(AccountService.of(server).pushOn("u1"));
        settingButton(home).performClick();
        Activity settings = follow(home);
        View toggle = settings.findViewById(R.id.userSettingTbSwitch);
        // The local flag is forced off first. The first click is expected to turn it on, and the
        // second to turn both the local and the server flags off.
        WellebexUserManager.getInstance().setUsePush(false);
        toggle.performClick();
        waitFor(() -> WellebexUserManager.getInstance().isUsePush());
        toggle.performClick();
        waitFor(() -> !AccountService.of(server).pushOn("u1") && !WellebexUserManager.getInstance().isUsePush());

        tap(settings, R.id.userSettingTvLogout);
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
        waitFor(settings::isFinishing);
        assertFalse(WellebexUserManager.isUserRealLogined());
    }
}
