/*
 * These tests open each side-menu screen from the home screen through SideMenuTest.openMenuItem
 * and check its views, dialogs and toasts, and what the test server in the inherited server field
 * stored. Asynchronous loading is awaited with waitFor, and the next screen is taken with follow
 * on the screen that started it. The about test changes settings in steps that depend on each
 * other. It sets the debug REST port to a second server and stops the first, so the later help
 * request can only succeed if the typed address was taken up. The last test repeats the help,
 * statement, share and phone checks after SwitchHosTest has selected the second hospital.
 */
package com.wellebex.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.main.HomeTest;
import com.wellebex.main.SwitchHosTest;
import com.wellebex.menu.v1.activity.AboutActivity;
import com.wellebex.menu.v1.activity.DebugSettingActivity;
import com.wellebex.menu.v1.activity.HelpActivity;
import com.wellebex.menu.v1.activity.ShareActivity;
import com.wellebex.menu.v1.activity.StatementActivity;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.HomeService;
import server.HospitalServer;

/** The side menu's screens: about (with its statement and the debug settings), feedback, help, share. */
public class MenuScreensTest extends AppTestBase {

    @Test
    public void aboutShowsStatementAndTenTapsOpenDebugWhoseAddressTheNextRequestUses() throws Exception {
        Activity home = HomeTest.openHome();
        Activity about = SideMenuTest.openMenuItem(home, "关于我们");
        assertTrue(about instanceof AboutActivity);
        // The statement row is tapped only once the logo image has been set, which shows the about
        // screen has finished its asynchronous setup.
        waitFor(() -> ((ImageView) about.findViewById(R.id.aboutLogoIv)).getDrawable() != null, 50);
        about.findViewById(R.id.aboutRlStatement).performClick();
        // follow(about) gives the screen that this tap started, here the statement screen.
        Activity statement = follow(about);
        assertTrue(statement instanceof StatementActivity);
        // containsAll only checks that both texts appear, so their order and any other texts on
        // the screen do not matter.
        assertTrue(shownTexts(statement).containsAll(List.of("免责声明", "本应用提供的信息仅供参考，以医院现场为准。")));

        // The test name ties ten logo taps to opening debug settings; the loop makes them back to
        // back on the about screen, which is still alive under the statement screen.
        for (int i = 0; i < 10; i++) {
            about.findViewById(R.id.aboutLogoIv).performClick();
        }
        // The debug screen is taken from the about screen, because that is where the logo was
        // tapped.
        Activity debug = follow(about);
        assertTrue(debug instanceof DebugSettingActivity);
        EditText restPort = (EditText) debug.findViewById(R.id.debugEtRestPort);
        // The field is prefilled with the running test server's port, and the next assertion
        // checks that it cannot be edited until the switch is toggled.
        assertEquals(String.valueOf(server.getPort()), restPort.getText().toString());
        assertTrue(!restPort.isEnabled());
        debug.findViewById(R.id.debugTbSwitch).performClick();
        assertTrue(restPort.isEnabled());

        debug.findViewById(R.id.debugTvHosName).performClick();
        // The hospital name is edited in a MaterialDialog with a custom view, and the dialog is
        // fetched as the latest one shown.
        MaterialDialog edit = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.getCustomView().findViewById(R.id.debugDialogEt)).setText("老年医院本部");
        edit.getActionButton(MaterialDialog.DialogAction.POSITIVE).performClick();
        // The positive button stores the name at once, so the manager's getter already returns it
        // while the debug screen is still open.
        assertEquals("老年医院本部", WellebexServerManager.getWellebexHosName());

        // 改到另一台服务器，离开后下一个请求即发往它
        HospitalServer other = HospitalServer.start(0);
        try {
            // The second server listens on a port chosen by the system; its port is typed into the
            // now-enabled field before the debug screen finishes.
            restPort.setText(String.valueOf(other.getPort()));
            debug.finish();
            // With the first server stopped, help content can only come from the new port, so its
            // arrival proves the typed address was used.
            server.stop();
            Activity help = SideMenuTest.openMenuItem(home, "使用帮助");
            assertTrue(help instanceof HelpActivity);
            CustomWebView web = (CustomWebView) help.findViewById(R.id.helpContentWebview);
            // The help page is filled through loadDataWithBaseURL, so the test waits until the
            // shadow web view records such a call.
            waitFor(() -> shadowOf(web.getWebView()).getLastLoadDataWithBaseURL() != null, 50);
            assertTrue(shadowOf(web.getWebView()).getLastLoadDataWithBaseURL().data.contains("预约挂号"));
        } finally {
            // The second server is stopped even when an assertion fails, so its port is not left
            // open for later tests.
            other.stop();
        }
    }

    @Test
    public void feedbackRefusesEmptyContentThenSendsIt() throws Exception {
        Activity feedback = SideMenuTest.openMenuItem(HomeTest.openHome(), "意见反馈");
        // performClick runs the click listener even on a disabled view, which is how the
        // empty-content toast is reached.
        assertTrue(!feedback.findViewById(R.id.feedbackSubBtn).isEnabled());
        feedback.findViewById(R.id.feedbackSubBtn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedbackContentEdt)).setText("挂号页面的字太小");
        ((EditText) feedback.findViewById(R.id.feedbackPhoneEdt)).setText("13800000000");
        assertTrue(feedback.findViewById(R.id.feedbackSubBtn).isEnabled());
        // The pause keeps the next tap more than 0.5 s after the first, so it is not dropped as a
        // repeated tap.
        Thread.sleep(600);
        feedback.findViewById(R.id.feedbackSubBtn).performClick();
        // The screen finishes after the send succeeds, and only then is the thank-you toast
        // checked.
        waitFor(feedback::isFinishing, 50);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server side is read back, and its first stored feedback is expected to be this
        // test's only submission.
        com.alibaba.fastjson.JSONObject stored = HomeService.of(server).feedbacks().get(0);
        assertEquals("挂号页面的字太小", stored.getString("content"));
        assertEquals("13800000000", stored.getString("phone"));
    }

    @Test
    public void shareShowsInvitationCodeAndQrThenThePanel() {
        Activity share = SideMenuTest.openMenuItem(HomeTest.openHome(), "推荐有奖");
        assertTrue(share instanceof ShareActivity);
        // The invitation label becoming visible marks that the invitation data has arrived.
        waitFor(() -> share.findViewById(R.id.shareInviteLabel).getVisibility() == android.view.View.VISIBLE, 50);
        String code = ((android.widget.TextView) share.findViewById(R.id.shareInviteCode)).getText().toString();
        // Only the code's length of six is checked, not its value.
        assertEquals(6, code.length());
        waitFor(() -> share.findViewById(R.id.shareTvLabel).getVisibility() == android.view.View.VISIBLE, 50);
        share.findViewById(R.id.shareFriBtn).performClick();
        // The share panel is the latest dialog, and its decor view must show the five share
        // options and the cancel choice.
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(List.of("微信", "朋友圈", "QQ", "新浪微博", "取消")));
    }

    @Test
    public void secondHospitalHasItsOwnPhonesHelpStatementAndShare() {
        // Home is opened with the second hospital selected, so every later load is made for that
        // hospital.
        Activity home = SwitchHosTest.openSecondHospital();
        ((android.support.v4.widget.DrawerLayout) home.findViewById(R.id.mainDrawerLayout))
                .openDrawer(android.view.Gravity.START, false);
        android.widget.ListView phones = (android.widget.ListView) home.findViewById(R.id.menuPhoneLv);
        // This hospital lists a single phone row, whereas SideMenuTest expects two for the first
        // hospital.
        waitFor(() -> phones.getAdapter() != null && phones.getAdapter().getCount() == 1, 50);
        // getView with a null convert view builds row 0 fresh from the adapter, whether or not the
        // list has laid it out.
        assertTrue(shownTexts(phones.getAdapter().getView(0, null, phones)).contains("010-83971001"));

        Activity help = SideMenuTest.openMenuItem(home, "使用帮助");
        CustomWebView web = (CustomWebView) help.findViewById(R.id.helpContentWebview);
        waitFor(() -> shadowOf(web.getWebView()).getLastLoadDataWithBaseURL() != null, 50);
        // The help text here is different from the first hospital's, which shows that help content
        // is loaded per hospital.
        assertTrue(shadowOf(web.getWebView()).getLastLoadDataWithBaseURL().data.contains("西院就诊"));

        Activity about = SideMenuTest.openMenuItem(home, "关于我们");
        waitFor(() -> ((ImageView) about.findViewById(R.id.aboutLogoIv)).getDrawable() != null, 50);
        about.findViewById(R.id.aboutRlStatement).performClick();
        // follow(about) gives the statement screen, whose disclaimer text is the second hospital's
        // own.
        assertTrue(shownTexts(follow(about)).contains("西院信息仅供参考，以西院现场公告为准。"));

        Activity share = SideMenuTest.openMenuItem(home, "推荐有奖");
        waitFor(() -> share.findViewById(R.id.shareTvLabel).getVisibility() == android.view.View.VISIBLE, 50);
        share.findViewById(R.id.shareFriBtn).performClick();
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信"));
    }
}
