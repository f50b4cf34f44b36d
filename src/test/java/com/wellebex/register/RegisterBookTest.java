/*
 * Robolectric tests of booking a visit. The path runs through the notice screen, the area dialog,
 * the department list and its schedule, then the number-source dialog and the confirm screen. The
 * booking is submitted through QueueTest.choose. The static helpers clickRow, pickNumberAndSubmit
 * and openDeptSchedule are shared with the payment test. The checks cover a taken number leaving
 * the schedule's list, a full schedule being refused, and two confirm screens racing for the same
 * number, where only the first submit wins.
 */
package com.wellebex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.health.HealthTestBase;
import com.wellebex.register.v1.activity.RegConfirmActivity;
import com.wellebex.register.v1.activity.RegSuccessActivity;
import com.wellebex.register.v1.contants.RegContants;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.user.AccountTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Booking: notice, area, department, its schedule, number, patient, submit (signed in, from the home grid). */
public class RegisterBookTest extends AppTestBase {

    /**
     * Only visible rows are children, so the adapter position is the first visible position plus
     * the child index. For example, with the first visible row at 5, child 2 is clicked as
     * position 7. Only the first matching row is clicked.
     */
    static void clickRow(AbsListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(text)) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        // A missing row fails the test with every shown text, instead of clicking nothing.
        throw new AssertionError("no row " + text + " in " + shownTexts(list));
    }

    /** Picks the number source in the open number dialog, then the patient, and submits. */
    static Activity pickNumberAndSubmit(Activity from, String patient) {
        // The schedule row opens the number-source dialog later, so clicking waits for it; item 0
        // is the first listed source.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Activity confirm = follow(from);
        assertTrue(confirm instanceof RegConfirmActivity);
        // Card JZK0001 is passed so choose also waits for the patient's default card before
        // searching, which submits the booking.
        return QueueTest.choose(confirm, patient, "JZK0001");
    }

    /** Signed in, through the notice and the area, the department's schedule shows its doctors. */
    static Activity openDeptSchedule() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        Activity notice = HealthTestBase.openGridItem(home, "预约挂号");
        // The first tap, with the notice not yet agreed, must be refused with a toast and no area
        // dialog.
        AccountTest.tap(notice, R.id.regBtnRegister);
        assertEquals("请先阅读并同意挂号须知", ShadowToast.getTextOfLatestToast());
        ((CheckBox) notice.findViewById(R.id.regChkBox)).setChecked(true);
        AccountTest.tap(notice, R.id.regBtnRegister);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ListView areas = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picking an area in the dialog starts the department list.
        clickRow(areas, "本部院区");
        Activity depts = follow(notice);
        AbsListView deptList = ((com.wellebex.base.view.RefreshListView) depts.findViewById(R.id.deptListLv)).getListView();
        // Another department's name is awaited only as a sign that the list has loaded, before the
        // wanted row is clicked.
        waitFor(() -> shownTexts(depts).contains("神经内科"));
        clickRow(deptList, "老年医学科");
        Activity sch = follow(depts);
        waitFor(() -> shownTexts(sch).contains("王建国"));
        return sch;
    }

    @Test
    public void bookFromDepartmentScheduleTakesASlot() {
        Activity sch = openDeptSchedule();
        clickRow(((RefreshAndMoreListView) sch.findViewById(R.id.generalSchLv)).getListView(), "王建国");
        Activity success = QueueTest.followStarted(pickNumberAndSubmit(sch, "王明"));
        assertTrue(success instanceof RegSuccessActivity);
        assertTrue(shownTexts(success).contains("预约成功"));
        // 号源少了一个：同一排班再取号源是 9 个
        clickRow(((RefreshAndMoreListView) sch.findViewById(R.id.generalSchLv)).getListView(), "王建国");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount() == 9);
    }

    @Test
    public void bookFromDoctorScheduleAndAFullScheduleIsRefused() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        AdapterView<?> strip = (AdapterView<?>) home.findViewById(R.id.mainDocLvInfo);
        // Waits until the home doctor strip holds three doctors, then clicks position 1, the
        // second; no row view is passed.
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getCount() == 3, 50);
        strip.performItemClick(null, 1, 1);
        Activity doc = follow(home);
        // The joined text is searched because the location may sit inside a longer text.
        waitFor(() -> shownTexts(doc).toString().contains("门诊楼三层"));
        View order = doc.findViewById(R.id.docSchOrderView);
        order.performClick();
        Activity success = QueueTest.followStarted(pickNumberAndSubmit(doc, "王明"));
        assertEquals(RegSuccessActivity.class, success.getClass());

        // 5002 已约满：提交被拒
        Intent full = new Intent().putExtra(RegContants.BUNDLE_DATA_REGISTER_TYPE, 1).putExtra(RegContants.BUNDLE_DATA_DOC_SCHID, 5002L)
                .putExtra(RegContants.BUNDLE_DATA_DOC_INDEX, 1).putExtra(RegContants.BUNDLE_DATA_DOC_STIME, "13:30")
                .putExtra(RegContants.BUNDLE_DATA_DOC_ETIME, "14:00");
        // The confirm screen is built straight from booking extras for schedule 5002, skipping the
        // schedule screen, so its submit hits a full schedule.
        Activity confirm = Robolectric.buildActivity(RegConfirmActivity.class, full).setup().get();
        // choose both picks the patient and taps search, which is the submit here.
        QueueTest.choose(confirm, "王明", "JZK0001");
        waitFor(() -> "该号源已约满，请选择其他号源".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit keeps the confirm screen open so another source can be picked.
        assertTrue(!confirm.isFinishing());
    }

    /** The open number dialog's rows, once it has come. */
    static java.util.List<String> numberRows() {
        // Requiring the dialog to be showing keeps an older, dismissed dialog from satisfying the
        // wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        android.widget.ListAdapter a = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            // Each adapter item's text is its row label, a number and its time range.
            out.add(a.getItem(i).toString());
        }
        return out;
    }

    @Test
    public void aTakenPlaceKeepsItsNumberAndTimeAndIsNotTakenTwice() {
        Activity sch = openDeptSchedule();
        AbsListView rows = ((RefreshAndMoreListView) sch.findViewById(R.id.generalSchLv)).getListView();
        // 两个确认页选了同一个 3 号
        Activity[] confirms = new Activity[2];
        // Two confirm screens are opened for the same number before either submits.
        for (int i = 0; i < 2; i++) {
            // 两次点按之间过半秒以上（行点击防连点）
            long t = System.currentTimeMillis();
            // Used as a pause: the condition only turns true once more than 600 ms have passed
            // since t.
            waitFor(() -> System.currentTimeMillis() - t > 600);
            clickRow(rows, "王建国");
            // Index 2 is number 3; slots are 24 minutes apart, so number 2 is 08:24-08:48 and
            // number 4 is 09:12-09:36.
            assertEquals("3号  08:48-09:12", numberRows().get(2));
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
            confirms[i] = follow(sch);
        }
        // The first confirm screen's submit succeeds.
        assertTrue(QueueTest.followStarted(QueueTest.choose(confirms[0], "王明", "JZK0001")) instanceof RegSuccessActivity);
        QueueTest.choose(confirms[1], "王明", "JZK0001");
        // The second submit for the same number is refused by the server with a toast.
        waitFor(() -> "该号已被预约，请选择其他号源".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!confirms[1].isFinishing());

        // 3 号不再列出，其余号保留各自的号与时间
        clickRow(rows, "王建国");
        java.util.List<String> left = numberRows();
        // Ten sources less the taken one leaves 9. Index 2 now holds number 4 with its own time,
        // so the rest are not renumbered.
        assertEquals(9, left.size());
        assertEquals("2号  08:24-08:48", left.get(1));
        assertEquals("4号  09:12-09:36", left.get(2));
    }
}
