/*
 * Tests the signed-in user center ("我的") against the local server. The followed-doctor and
 * collection counts should refresh after a follow and an article collection made on other screens.
 * A home screen destroyed before its count answers arrive is left alone. Two new users register
 * with the inviter's code, and the records, followed-experts and tag screens are reached from the
 * tab. It builds on AccountTest's sign-in, tap and type helpers, SideMenuTest's menu opening and
 * WikiTest's article opening.
 */
package com.wellebex.user;

import static com.wellebex.user.AccountTest.PHONE;
import static com.wellebex.user.AccountTest.PSW;
import static com.wellebex.user.AccountTest.tap;
import static com.wellebex.user.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.health.WikiTest;
import com.wellebex.main.v2.activity.MainActivity;
import com.wellebex.menu.SideMenuTest;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.tageditview.TagCloudEditView;
import com.wellebex.wiki.v1.activity.MyWikiListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.AccountService;

/** "我的": its counts, and the screens that its rows and counts open, for the signed-in user. */
public class UserCenterTest extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The logout row lives in the user center tab, so that tab must be showing when this is
     * called.
     */
    static void signOut(Activity home) {
        tap(home, R.id.userCenterTvLogout);
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
        waitFor(() -> !WellebexUserManager.isUserRealLogined());
    }

    @Test
    public void countsShowTheServersNumbersWhenTheTabComesBack() {
        Activity home = AccountTest.signIn(PHONE, PSW);
        // Counts from the server at sign-in: 2 followed doctors and 0 collections.
        waitFor(() -> text(home, R.id.userCenterTvDocNum).equals("2"));
        assertEquals("0", text(home, R.id.userCenterTvColNum));

        // 首页医生栏的王建国：关注
        ((ViewGroup) home.findViewById(R.id.mainBarGroup)).getChildAt(0).performClick();
        AdapterView<?> strip = (AdapterView<?>) home.findViewById(R.id.mainDocLvInfo);
        // The home doctor strip must hold its three doctors before a row is clicked.
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getCount() == 3, 50);
        // No row view is passed; position 0 is the first doctor.
        strip.performItemClick(null, 0, 0);
        Activity doc = follow(home);
        TextView followBtn = (TextView) doc.findViewById(R.id.docBaseFollowBtn);
        // The follow button carries its count, 0 before the tap and 1 after.
        waitFor(() -> "关注 0".equals(followBtn.getText().toString()));
        tap(followBtn);
        waitFor(() -> "已关注 1".equals(followBtn.getText().toString()));
        doc.finish();

        // 收藏一篇文章
        Activity article = WikiTest.openArticle(home);
        ((Toolbar) article.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.wellebex_menu_share, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> shownTexts(panel).contains("关注"));
        tap(panel.findViewById(R.id.wiki_article_detail_share_fav_btn));
        waitFor(() -> shownTexts(panel).contains("取消关注"));
        article.finish();
        // The tab has not refreshed while other screens were on top, so it still reads 2.
        assertEquals("2", text(home, R.id.userCenterTvDocNum));

        // 回到首页（"我的"）
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        // The onPause just before and this onResume stand in for returning to the home screen;
        // reselecting the tab should then show 3 followed doctors and 1 collection.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        ((ViewGroup) home.findViewById(R.id.mainBarGroup)).getChildAt(1).performClick();
        waitFor(() -> text(home, R.id.userCenterTvDocNum).equals("3") && text(home, R.id.userCenterTvColNum).equals("1"));
        // 收藏数打开百科的收藏列表（它监听登录状态：用完销毁）
        tap(home, R.id.userCenterTvColNum);
        // Built through a controller rather than follow, so the test keeps the controller it needs
        // to tear the screen down.
        ActivityController<MyWikiListActivity> collected = Robolectric.buildActivity(MyWikiListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        waitFor(() -> shownTexts(collected.get()).contains("孕早期为什么要补充叶酸"));
        collected.pause().stop().destroy();
    }

    @Test
    public void countsThatArriveAfterTheHomeIsClosedAreLeftAlone() throws Exception {
        AccountTest.signIn(PHONE, PSW);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) home.get().findViewById(R.id.mainBarGroup)).getChildAt(1).performClick();
        // Runs the tab switch now, so the count requests start before the screen is closed.
        home.get().getSupportFragmentManager().executePendingTransactions();
        // closed before the server answers the three counts
        home.pause().stop().destroy();
        // Half a second of wall-clock time lets the answers arrive, and idling then runs their
        // callbacks against the destroyed screen; the test passes if nothing throws.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignUpWithTheSharedInvitationCodeIsListedAsTheInvitersInvitee() {
        Activity home = AccountTest.signIn(PHONE, PSW);
        Activity share = SideMenuTest.openMenuItem(home, "推荐有奖");
        // The invitation code is read only once its label is visible, with the clock moving 50 ms
        // each round.
        waitFor(() -> share.findViewById(R.id.shareInviteLabel).getVisibility() == View.VISIBLE, 50);
        String code = text(share, R.id.shareInviteCode);
        share.finish();
        ((ViewGroup) home.findViewById(R.id.mainBarGroup)).getChildAt(1).performClick();
        // The tab is reselected first because signOut taps its logout row.
        signOut(home);

        // 两个新用户先后用邀请码注册（同一次运行）
        AccountService accounts = AccountService.of(server);
        List<String> phones = List.of("13912345678", "13912345679");
        for (String phone : phones) {
            tap(home, R.id.userCenterTvUserInfo);
            Activity login = follow(home);
            tap(login, R.id.userBtnReg);
            Activity reg = follow(login);
            type(reg, R.id.userEtPhone, phone);
            tap(reg, R.id.userIvInviteNotice);
            type(reg, R.id.userEtInviteCode, code);
            tap(reg, R.id.userBtnNext);
            // The SMS field appears once the phone step is accepted.
            waitFor(() -> reg.findViewById(R.id.userEtSms) != null);
            tap(reg, R.id.userTvSend);
            // Waits until the server has recorded a code sent to this phone.
            waitFor(() -> accounts.sentCode(phone) != null);
            RegisterTest.codeAndPassword(reg, accounts, phone);
            tap(reg, R.id.userRegTvAddQue);

            // 新用户没有问诊记录
            tap(home, R.id.userCenterTvRecord);
            Activity records = follow(home);
            // A freshly registered user has no consultation records.
            waitFor(() -> shownTexts(records).contains("暂无问诊记录"));
            // Signing out lets the next loop round register from a signed-out tab.
            signOut(home);
        }

        tap(home, R.id.userCenterTvUserInfo);
        Activity again = follow(home);
        type(again, R.id.userTvName, PHONE);
        type(again, R.id.userTvPsw, PSW);
        tap(again, R.id.userBtnLogin);
        // Signed in again as the inviter, the invite count should reach 2, one for each new phone.
        waitFor(() -> text(home, R.id.userCenterTvInviteNum).equals("2"));
        tap(home, R.id.userCenterTvInviteNum);
        Activity invitees = follow(home);
        waitFor(() -> shownTexts(invitees).containsAll(phones));
    }

    @Test
    public void recordsFollowedExpertsAndTagsAreTheUsersOnTheServer() {
        Activity home = AccountTest.signIn(PHONE, PSW);
        tap(home, R.id.userCenterTvRecord);
        Activity records = follow(home);
        // The record line has two spaces between the name and the department.
        waitFor(() -> shownTexts(records).contains("李秀兰  神经内科"));
        assertTrue(shownTexts(records).contains("问诊记录"));

        // 计数打开的同一屏只列关注的专家
        tap(home, R.id.userCenterTvDocNum);
        Activity experts = follow(home);
        // toString().contains matches names that sit inside longer texts.
        waitFor(() -> shownTexts(experts).toString().contains("王丽"));
        assertTrue(shownTexts(experts).contains("关注专家"));
        // This view lists only followed experts, so record text such as 头晕 must be absent.
        assertFalse(shownTexts(experts).toString().contains("头晕"));

        tap(home, R.id.userCenterTvCol);
        Activity tags = follow(home);
        TagCloudEditView cloud = (TagCloudEditView) tags.findViewById(R.id.userTagCloud);
        waitFor(() -> shownTexts(cloud).containsAll(List.of("高血压", "失眠")));
        // The last child of the cloud is the field for new tags; the DONE editor action submits
        // it.
        EditText edit = (EditText) cloud.getChildAt(cloud.getChildCount() - 1);
        edit.setText("糖尿病");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 长按"失眠"，在气泡里删除
        waitFor(() -> shownTexts(cloud).contains("糖尿病"));
        tap(((ViewGroup) cloud.getChildAt(1)).getChildAt(0));
        ((ViewGroup) cloud.getChildAt(1)).getChildAt(0).performLongClick();
        // The bubble is the latest PopupWindow the application has shown.
        View bubble = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(bubble, "删除");

        tap(home, R.id.userCenterTvCol);
        Activity reopened = follow(home);
        // Reopening loads the tags again, so the added and removed tags must have been kept.
        waitFor(() -> shownTexts(reopened).containsAll(List.of("高血压", "糖尿病")));
        assertFalse(shownTexts(reopened).contains("失眠"));
    }

    private static void clickText(View root, String text) {
        // contentEquals compares characters, so spanned or Editable text matches as well.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        // return only ends the matching branch, so every matching TextView in the tree gets
        // clicked.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
