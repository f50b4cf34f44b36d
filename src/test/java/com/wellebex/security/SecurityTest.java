/*
 * Robolectric tests of the security menu in the user center. They change the login password and
 * then check that only the new one opens the secret-question reset. They switch secret questions
 * off and set three different ones, which turns the switch back on. They set a gesture lock, see
 * the lock screen shown when the service is started, and turn it off again. Screens are moved
 * through with AccountTest's tap and type and the base follow. draw feeds touch events to a 3x3
 * pattern view so gestures can be drawn by cell numbers.
 */
package com.wellebex.security;

import static com.wellebex.user.AccountTest.tap;
import static com.wellebex.user.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.security.v1.activity.SecurityGestureLockedActivity;
import com.wellebex.security.v1.activity.SecuritySecretSetActivity;
import com.wellebex.security.v1.service.GestureService;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.AccountTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Security menu from the user center: password, gesture lock, secret questions. */
public class SecurityTest extends AppTestBase {

    /** Signed in, the security menu opened from the user center. */
    static Activity openSecurity() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        tap(home, R.id.userCenterTvSecurity);
        return follow(home);
    }

    /** Draws through the cells 1..9 (row by row) of a 3x3 pattern view. */
    static void draw(android.view.View pv, int... cells) {
        // Cell n maps to column (n − 1) % 3 and row (n − 1) / 3, touching the middle of that
        // third. For example, cell 6 gives x = 2.5w and y = 1.5h, the right column of the middle
        // row. The view must be laid out, or every point falls at 0.
        float w = pv.getWidth() / 3f, h = pv.getHeight() / 3f;
        for (int i = 0; i < cells.length; i++) {
            float x = ((cells[i] - 1) % 3 + 0.5f) * w, y = ((cells[i] - 1) / 3 + 0.5f) * h;
            // The first cell starts the stroke with DOWN, the later cells extend it with MOVE, and
            // UP is sent at the last cell. A single cell gets DOWN then UP, and an empty list
            // sends nothing.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            if (i == cells.length - 1) {
                pv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * Reads the shown text of a TextView on the given screen.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void changePasswordThenThePasswordCheckTakesOnlyTheNewOne() {
        Activity security = openSecurity();
        tap(security, R.id.securityMainTvPsw);
        Activity psw = follow(security);
        type(psw, R.id.securityPswTvOld, "wrong1");
        type(psw, R.id.securityPswTvNew, "new123");
        type(psw, R.id.securityPswTvConfirm, "new124");
        tap(psw, R.id.securityPswBtnSubmit);
        // The mismatched confirmation is refused locally, so the toast is there at once with no
        // wait.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(psw, R.id.securityPswTvConfirm, "new123");
        tap(psw, R.id.securityPswBtnSubmit);
        // The wrong old password is only refused by the server's answer, so the toast is awaited.
        waitFor(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(psw, R.id.securityPswTvOld, AccountTest.PSW);
        tap(psw, R.id.securityPswBtnSubmit);
        // The screen finishing shows the change was accepted.
        waitFor(psw::isFinishing);

        // resetting the secret questions asks for the (new) password first
        tap(security, R.id.securityMainTvSecret);
        Activity secret = follow(security);
        waitFor(() -> secret.findViewById(R.id.securitySecretLLContainer).getVisibility() == android.view.View.VISIBLE);
        tap(secret, R.id.securitySecretTvReset);
        Activity auth = follow(secret);
        type(auth, R.id.securityAuthTvPsw, AccountTest.PSW);
        tap(auth, R.id.securityAuthBtnSubmit);
        // The old password is no longer accepted by the check the reset asks for.
        waitFor(() -> "登录密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(auth, R.id.securityAuthTvPsw, "new123");
        tap(auth, R.id.securityAuthBtnSubmit);
        waitFor(auth::isFinishing);
        // The auth screen starts the question-setting screen before it finishes.
        assertTrue(follow(auth) instanceof SecuritySecretSetActivity);
    }

    @Test
    public void secretQuestionsSwitchOffThenSetThreeDifferentOnesSwitchesOn() {
        Activity security = openSecurity();
        tap(security, R.id.securityMainTvSecret);
        Activity secret = follow(security);
        ToggleButton sw = (ToggleButton) secret.findViewById(R.id.securitySecretTbSwitch);
        // The switch starts on once the server's state has loaded; one click turns it off.
        waitFor(sw::isFlag);
        sw.performClick();
        waitFor(() -> !sw.isFlag());

        tap(secret, R.id.securitySecretTvReset);
        Activity auth = follow(secret);
        type(auth, R.id.securityAuthTvPsw, AccountTest.PSW);
        tap(auth, R.id.securityAuthBtnSubmit);
        waitFor(auth::isFinishing);
        Activity set = follow(auth);
        ViewGroup rows = (ViewGroup) set.findViewById(R.id.securitySecretLLContainer);
        // Six children are three pairs: a question row at 2i and its answer field at 2i + 1.
        waitFor(() -> rows.getChildCount() == 6);
        Toolbar bar = (Toolbar) set.findViewById(R.id.wellebexToolBar);
        bar.getMenu().performIdentifierAction(R.id.menu_top_save_icon, 0);
        // Saving with no question chosen is refused.
        assertEquals("请选择问题并填写答案", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            tap(rows.getChildAt(2 * i));
            Activity choose = follow(set);
            ViewGroup list = (ViewGroup) choose.findViewById(R.id.securitySecretLLContainer);
            // Picking child i + 2 in turn gives each row a different question.
            tap(list.getChildAt(i + 2));
            assertTrue(choose.isFinishing());
            Intent sent = shadowOf(set).getNextStartedActivityForResult().intent;
            // The chooser's result is handed back by hand, as when the chooser returns, so the row
            // shows the chosen question.
            shadowOf(set).receiveResult(sent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
            ((com.wellebex.ui.edittext.CustomEditText) rows.getChildAt(2 * i + 1)).setText("答案" + i);
        }
        assertEquals(((TextView) ((ViewGroup) rows).getChildAt(0)).getText(), "您最喜欢的颜色是？");
        bar.getMenu().performIdentifierAction(R.id.menu_top_save_icon, 0);
        waitFor(set::isFinishing);
        // back on the on/off screen, the server's state shows: set and on
        ((com.wellebex.base.activity.base.BaseActivity) secret).onResume();
        waitFor(sw::isFlag);
    }

    @Test
    public void gestureSetTwiceLocksOnReturnAndUnlocksWithIt() {
        Activity security = openSecurity();
        tap(security, R.id.securityMainTvGesture);
        Activity main = follow(security);
        ToggleButton sw = (ToggleButton) main.findViewById(R.id.securityGestureTbSwitch);
        assertFalse(sw.isFlag());
        sw.performClick();
        Activity set = follow(main);
        draw(set.findViewById(R.id.securityGesturePvSet), 1, 2, 3);
        // Three cells is too short; the hint is formatted with the minimum of 4.
        assertEquals(set.getString(R.string.wellebex_security_gesture_set_draw_too_short_hint, 4),
                text(set, R.id.securityGestureTvHint));
        draw(set.findViewById(R.id.securityGesturePvSet), 1, 2, 3, 6);
        assertEquals(set.getString(R.string.wellebex_security_gesture_set_confirm_hint), text(set, R.id.securityGestureTvHint));
        // A different confirmation is refused, but the first drawing is kept, so drawing it again
        // completes the setting.
        draw(set.findViewById(R.id.securityGesturePvSet), 1, 2, 3, 5);
        assertEquals(set.getString(R.string.wellebex_security_gesture_set_confirm_wrong_hint),
                text(set, R.id.securityGestureTvHint));
        draw(set.findViewById(R.id.securityGesturePvSet), 1, 2, 3, 6);
        assertTrue(set.isFinishing());
        ((com.wellebex.base.activity.base.BaseActivity) main).onResume();
        assertTrue(sw.isFlag());

        // the lock service started by the set screen shows the lock screen when the user comes back
        Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        // Other started services are skipped until the GestureService intent.
        while (!GestureService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        // Starting the service by hand is what starts the lock screen checked next.
        Robolectric.buildService(GestureService.class, service).create().startCommand(0, 1);
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(SecurityGestureLockedActivity.class.getName(), lock.getComponent().getClassName());
        Activity locked = Robolectric.buildActivity(SecurityGestureLockedActivity.class, lock).setup().get();
        // A wrong pattern only shows a toast and keeps the lock screen open.
        draw(locked.findViewById(R.id.securityGesturePvVali), 1, 2, 3);
        assertEquals("手势密码错误，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(locked.isFinishing());
        draw(locked.findViewById(R.id.securityGesturePvVali), 1, 2, 3, 6);
        assertTrue(locked.isFinishing());

        // turning it off asks for the gesture first
        sw.performClick();
        // Switching off opens a validation screen instead of turning off at once.
        Activity vali = follow(main);
        draw(vali.findViewById(R.id.securityGesturePvVali), 1, 2, 3, 6);
        assertTrue(vali.isFinishing());
        // Drawing the right pattern there turns the gesture lock off.
        assertFalse(GestureService.isOpen(vali));
    }
}
