/*
 * Books a registration through the register helpers, then follows the success screen's menu to my
 * registrations to check status text and the buttons each status shows. One test cancels with a
 * chosen reason and sees the place return to the doctor's number list; the other marks the booking
 * paid on the server and opens its QR code.
 */
package com.wellebex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.AbsListView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.register.v1.activity.MyRegListActivity;
import com.wellebex.register.v1.activity.RegCancelActivity;
import com.wellebex.register.v1.activity.RegQrCodeActivity;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.user.AccountTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.RegisterService;

/** My registrations after a booking: status and buttons by status, cancel with a reason frees the place, QR once done. */
public class MyRegisterTest extends AppTestBase {

    /**
     * Confirms the most recent dialog through its positive button, so that dialog must already be
     * showing.
     */
    static void positive() {
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
    }

    @Test
    public void listShowsTheBookingThenCancelWithAReasonFreesThePlace() {
        Activity sch = RegisterBookTest.openDeptSchedule();
        AbsListView rows = ((RefreshAndMoreListView) sch.findViewById(R.id.generalSchLv)).getListView();
        RegisterBookTest.clickRow(rows, "王建国");
        Activity success = QueueTest.followStarted(RegisterBookTest.pickNumberAndSubmit(sch, "王明"));
        ((Toolbar) success.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.regMenuMyReg, 0);
        Activity mine = follow(success);
        assertTrue(mine instanceof MyRegListActivity);
        waitFor(() -> shownTexts(mine).contains("待支付"));
        // An unpaid booking shows as awaiting payment, with both the cancel and the continue-pay
        // buttons.
        assertTrue(shownTexts(mine).containsAll(Arrays.asList("王明(0001)", "老年医学科  王建国", "￥50.00", "取消挂号", "继续支付")));

        AccountTest.tap(mine, R.id.btn_my_reg_bt1);
        // Cancelling asks for confirmation first; the cancel screen opens only after it.
        assertTrue(AccountTest.dialogText().contains("确定取消该挂号吗？"));
        positive();
        Activity cancel = follow(mine);
        assertTrue(cancel instanceof RegCancelActivity);
        // The cancel screen repeats the doctor, title and department and starts with the first
        // reason preselected.
        assertTrue(shownTexts(cancel).containsAll(Arrays.asList("王建国", "主任医师", "老年医学科", "行程有变")));
        AccountTest.tap(cancel, R.id.regCancelReasonContainer);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(shownTexts(cancel).contains("病情好转"));
        AccountTest.tap(cancel, R.id.regCancelBtnSubmit);
        waitFor(() -> AccountTest.dialogText().contains("挂号已取消"));
        positive();
        assertTrue(cancel.isFinishing());

        // 号源放回：又是 10 个
        RegisterBookTest.clickRow(rows, "王建国");
        // Waits for the number dialog to load its places from the server before they are counted.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount() == 10);
        ((RefreshAndMoreListView) mine.findViewById(R.id.myRegLvList)).refresh();
        waitFor(() -> shownTexts(mine).contains("已取消"));
        assertTrue(!shownTexts(mine).contains("取消挂号"));
    }

    @Test
    public void aDoneRegistrationShowsItsQrCode() {
        Activity sch = RegisterBookTest.openDeptSchedule();
        RegisterBookTest.clickRow(((RefreshAndMoreListView) sch.findViewById(R.id.generalSchLv)).getListView(), "王建国");
        Activity success = QueueTest.followStarted(RegisterBookTest.pickNumberAndSubmit(sch, "王明"));
        // 支付渠道的回报（计费）由测试代为给出
        RegisterService.of(server).paid(7001);
        ((Toolbar) success.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.regMenuMyReg, 0);
        Activity mine = follow(success);
        // Once paid, the status reads booking succeeded, and the third button opens the QR screen.
        waitFor(() -> shownTexts(mine).contains("预约成功"));
        AccountTest.tap(mine, R.id.btn_my_reg_bt3);
        Activity qr = QueueTest.followStarted(mine);
        assertEquals(RegQrCodeActivity.class, qr.getClass());
        // The QR image loads after the screen opens, so the test waits for a drawable instead of
        // checking at once.
        waitFor(() -> ((android.widget.ImageView) qr.findViewById(R.id.regQrcodeIvImage)).getDrawable() != null, 50);
    }
}
