/*
 * Covers the pregnancy helper, opened from the home grid by a signed-in user. dueDateScreen()
 * handles the first visit: the judge screen toasts that no due date is set, its dialog is
 * cancelled and the screen finished, and opening the helper again leads to the due-date screen.
 * pickDate() and save() are shared by the due-date and exam-alert screens. The tests then check
 * the weeks-and-days status on the helper home, week info from the server and, with the server out
 * of reach, from memory or the local database, and that a saved exam date is shown again.
 */
package com.wellebex.health;

import com.wellebex.hosinfo.HosInfoTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.R;
import com.wellebex.core.constant.BaseConst;
import com.wellebex.core.util.SpUtils;
import com.wellebex.gravida.v1.activity.GravidaAlertSettingActivity;
import com.wellebex.gravida.v1.activity.GravidaEddSettingActivity;
import com.wellebex.article.v1.activity.ModuleAdvertActivity;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.user.AccountTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Pregnancy helper from the home grid (signed in): judge, due date, home, exam alerts and week info. */
public class GravidaTest extends HealthTestBase {

    /** First visit: the judge finds no due date; cancelling it skips the judge, then the due date screen opens. */
    static GravidaEddSettingActivity dueDateScreen(Activity home) {
        // The toast is the sign that the judge found no due date; it is polled because it appears
        // after the screen opens.
        Activity judge = follow(openGridItem(home, "孕期助手"));
        waitFor(() -> "请先设置预产期".equals(ShadowToast.getTextOfLatestToast()));
        ShadowDialog.getLatestDialog().cancel();
        judge.finish();
        Activity main = openGridItem(home, "孕期助手");
        // The helper's main screen starts the due-date screen by itself, so wait until a started
        // activity is queued before following it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return (GravidaEddSettingActivity) follow(main);
    }

    /** Opens the date dialog of the tab's row; last = pick the last day on every wheel; then OK. */
    static void pickDate(Activity screen, int rowId, boolean last) {
        AccountTest.tap(screen, rowId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) dialog.findViewById(R.id.graDialogLlWheels);
        // With last false no wheel is moved and the dialog keeps its initial selection. The tests
        // rely on that being today on the alert screen and 280 days back on the last-period tab.
        // With last true, all three wheels go to their last item.
        for (int i = 0; last && i < 3; i++) {
            AbstractWheel wheel = (AbstractWheel) wheels.getChildAt(i);
            wheel.setCurrentItem(wheel.getCount() - 1);
        }
        dialog.findViewById(R.id.graDialogBtnOk).performClick();
    }

    static void save(Activity screen) {
        ((Toolbar) screen.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.gravida_menu_save, 0);
        waitFor(screen::isFinishing);
    }

    @Test
    public void judgeSkippedDueDateEnteredThenHomeAndJudgeKeepsPhones() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        GravidaEddSettingActivity edd = dueDateScreen(home);
        // Moving every wheel to its last item is expected to give today plus 280 days, and the
        // screen shows that date together with 280 days remaining.
        String due = LocalDate.now().plusDays(280).toString();
        pickDate(edd, R.id.gravidaContainerEDD, true);
        assertTrue(shownTexts(edd).containsAll(java.util.List.of(due, "距预产期还有280天")));
        save(edd);

        Activity main = openGridItem(home, "孕期助手");
        // 280 days remaining means 280 - 280 = 0 days have passed, so the status reads week 0 + 0
        // days.
        waitFor(() -> shownTexts(main).contains("孕期状态\n孕0周+0天，剩余280天"));

        // 未跳过判断时：判断取到医院急救电话后打开判断网页
        SpUtils.instance().putSharedPreferences(BaseConst.GRAVIDA_JUDGE_EMPTY, false);
        // With the judge flag reset, the judge screen finishes by itself. It stores the ambulance
        // entry as two comma-separated numbers and starts ModuleAdvertActivity.
        Activity judge = follow(openGridItem(home, "孕期助手"));
        waitFor(judge::isFinishing);
        assertEquals("010-83970120,120", SpUtils.instance().getString(BaseConst.AMBULANCE_TEL));
        assertEquals(ModuleAdvertActivity.class.getName(), shadowOf(judge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dueDateComputedFromTheLastPeriodAdds280Days() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        GravidaEddSettingActivity edd = dueDateScreen(home);
        ((ViewGroup) ((ViewGroup) edd.findViewById(R.id.gravidaTabIndicator)).getChildAt(0)).getChildAt(1).performClick();
        pickDate(edd, R.id.gravidaContainerCompute, false);
        // The untouched wheels give a last period 280 days ago, so the due date is today.
        assertTrue(shownTexts(edd).contains(LocalDate.now().minusDays(280).toString()));
        save(edd);
        Activity main = openGridItem(home, "孕期助手");
        // A due date of today means 280 days have passed: 280 / 7 = 40 weeks + 0 days, with 0
        // remaining.
        waitFor(() -> shownTexts(main).contains("孕期状态\n孕40周+0天，剩余0天"));
    }

    @Test
    public void examAlertsShowWeekInfoFromServerMemoryAndLocalDbAndSetTheExamDate() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        GravidaEddSettingActivity edd = dueDateScreen(home);
        pickDate(edd, R.id.gravidaContainerEDD, true);
        save(edd);
        Activity main = openGridItem(home, "孕期助手");
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gravidaMainGvContainer);
        // The helper home grid is expected to hold three cells, and cell 0 opens the week info
        // screen.
        waitFor(() -> grid.getCount() == 3);
        grid.performItemClick(null, 0, 0);
        Activity first = follow(main);
        waitFor(() -> shownTexts(first).contains("剩余280天"));
        // Week index 1 loads its exam item from the live server here.
        selectWeek(first, 1);
        waitFor(() -> shownTexts(first).contains("唐氏筛查（按预约时间到院）"));

        HosInfoTest.pause();
        grid.performItemClick(null, 0, 0);
        Activity second = follow(main);
        waitFor(() -> shownTexts(second).contains("剩余280天"));
        // While requests go to port 1, the second screen's week 1 detail can only come from what
        // the first screen's load left in memory or in the local database.
        pointAt(1); // 服务器不可达：详情只能来自内存或本地数据库
        selectWeek(second, 1);
        waitFor(() -> shownTexts(second).contains("均衡饮食，适量补钙"));
        // Switching the first screen away from week 1 and back must show the exam item again
        // without the server. Afterwards pointAt(server.getPort()) restores the live server.
        selectWeek(first, 2);
        selectWeek(first, 1);
        waitFor(() -> shownTexts(first).contains("唐氏筛查（按预约时间到院）"));
        pointAt(server.getPort());

        AccountTest.tap(first, R.id.gravidaBtnSetAlert);
        GravidaAlertSettingActivity alert = (GravidaAlertSettingActivity) follow(first);
        // The untouched alert wheels keep today, which the screen then shows.
        pickDate(alert, R.id.gravidaContainerAlert, false);
        assertTrue(shownTexts(alert).contains(LocalDate.now().toString()));
        save(alert);
    }

    @Test
    public void savedExamDateShowsWhenTheAlertScreenIsOpenedAgain() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        GravidaEddSettingActivity edd = dueDateScreen(home);
        pickDate(edd, R.id.gravidaContainerEDD, true);
        save(edd);
        GravidaAlertSettingActivity alert = openExamAlert(home);
        pickDate(alert, R.id.gravidaContainerAlert, false);
        save(alert);

        // A newly opened alert screen must load the saved date, which is today.
        GravidaAlertSettingActivity again = openExamAlert(home);
        waitFor(() -> shownTexts(again).contains(LocalDate.now().toString()));
    }

    /** The pregnancy home's 产检提醒 cell. */
    static GravidaAlertSettingActivity openExamAlert(Activity home) {
        Activity main = openGridItem(home, "孕期助手");
        tapRow((AdapterView<?>) main.findViewById(R.id.gravidaMainGvContainer), "产检提醒");
        return (GravidaAlertSettingActivity) follow(main);
    }

    /**
     * The week spinner's list is the newest popup. The pause after opening it keeps the item click
     * from being dropped.
     */
    static void selectWeek(Activity screen, int index) {
        AccountTest.tap(screen, R.id.gravidaSpnWeek);
        ListView list = (ListView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        HosInfoTest.pause();
        list.performItemClick(null, index, index);
    }
}
