/*
 * Robolectric tests of paying for a booking. Each test books through the RegisterBookTest helpers
 * and QueueTest.followStarted, then opens the pay screen from the success screen. From there it
 * pays with the hospital card, leaves the bank web page unpaid, or lets the pay time run out. The
 * test PayService's balance for the card shows whether money moved: a 50 fee paid from 200 leaves
 * 150, and an unpaid booking leaves 200.
 */
package com.wellebex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.cardrecharge.v1.activity.RechargeCardPayActivity;
import com.wellebex.pay.v1.activity.PayWebViewActivity;
import com.wellebex.register.v1.activity.MyRegListActivity;
import com.wellebex.register.v1.activity.PaySuccessActivity;
import com.wellebex.register.v1.activity.RegSuccessPayActivity;
import com.wellebex.user.AccountTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.PayService;

/** Paying for a booking from its success screen: by the hospital card, a bank page left unpaid, the pay time running out. */
public class RegPayTest extends AppTestBase {

    /** Booked with 王明's card JZK0001 (fee 50), then "查看并支付": the pay screen with its channels, the first picked. */
    static Activity openPay() {
        // Same path as the department-schedule booking test: pick the doctor's row, take the first
        // number source, choose the patient with the card and submit.
        Activity sch = RegisterBookTest.openDeptSchedule();
        RegisterBookTest.clickRow(((RefreshAndMoreListView) sch.findViewById(R.id.generalSchLv)).getListView(), "王建国");
        Activity success = QueueTest.followStarted(RegisterBookTest.pickNumberAndSubmit(sch, "王明"));
        AccountTest.tap(success, R.id.regBtnRegDetail);
        Activity pay = follow(success);
        assertTrue(pay instanceof RegSuccessPayActivity);
        // The channel buttons are added after the screen loads. Waiting for three children with
        // one checked keeps pick from reaching an index that does not exist yet.
        waitFor(() -> {
            RadioGroup channels = (RadioGroup) pay.findViewById(R.id.payChannelGroup);
            return channels != null && channels.getChildCount() == 3 && channels.getCheckedRadioButtonId() != -1;
        });
        assertTrue(shownTexts(pay).containsAll(Arrays.asList("50.00元", "微信支付", "银行卡支付", "就诊卡支付")));
        return pay;
    }

    /**
     * Checks the radio child at the given index; the tests use 2 to reach card payment and 1 to
     * reach the bank web page.
     */
    static void pick(Activity pay, int channel) {
        ((RadioButton) ((RadioGroup) pay.findViewById(R.id.payChannelGroup)).getChildAt(channel)).setChecked(true);
    }

    @Test
    public void payByCardShowsPaySuccessAndTheBookingIsPaid() {
        Activity pay = openPay();
        pick(pay, 2);
        AccountTest.tap(pay, R.id.regBtnPay);
        // The card screen is started for a result, so it is taken from the for-result record. The
        // plain started-activity record of the same start is then discarded, so follow finds the
        // success screen later.
        ShadowActivity.IntentForResult r = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(pay).getNextStartedActivity();
        Activity card = Robolectric.buildActivity(RechargeCardPayActivity.class, r.intent).setup().get();
        // The card screen must show the fee, the card balance of 200 and the amount of 50, and its
        // pay button must be enabled before it is tapped.
        waitFor(() -> shownTexts(card).containsAll(Arrays.asList("挂号费", "200.00元", "50.00元"))
                && card.findViewById(R.id.cardPayBtnPay).isEnabled());
        AccountTest.tap(card, R.id.cardPayBtnPay);
        waitFor(card::isFinishing);
        // Returns the card screen's result to the pay screen, which then starts the success
        // screen.
        shadowOf(pay).receiveResult(r.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null, 200);
        Activity done = follow(pay);
        assertTrue(done instanceof PaySuccessActivity);
        assertTrue(shownTexts(done).containsAll(Arrays.asList("支付成功", "50.00元", "预约挂号", "就诊卡支付")));
        // 200 − 50 = 150: the fee was taken from the card once.
        assertEquals(150.0, PayService.of(server).balance("JZK0001"), 0.001);

        ((Toolbar) done.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.regMenuMyReg, 0);
        Activity mine = follow(done);
        assertTrue(mine instanceof MyRegListActivity);
        waitFor(() -> shownTexts(mine).contains("预约成功"));
        // No continue-paying entry on the booking list shows the booking is now paid.
        assertTrue(!shownTexts(mine).contains("继续支付"));
    }

    @Test
    public void leavingTheBankPageUnpaidLeavesTheBookingUnpaid() {
        Activity pay = openPay();
        pick(pay, 1);
        AccountTest.tap(pay, R.id.regBtnPay);
        Activity web = QueueTest.followStarted(pay);
        assertTrue(web instanceof PayWebViewActivity);
        WebView page = (WebView) web.findViewById(R.id.payWebview);
        // The return URL is handed straight to the page client's finish callback, as when the bank
        // page returns. The app answers with a toast that payment is not done.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://pay.return/?r=22f9ede80d6b43d1bd8f0e3d16fef84f");
        waitFor(() -> "支付未完成，挂号尚未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing());
        // The balance is still 200, so nothing was charged.
        assertEquals(200.0, PayService.of(server).balance("JZK0001"), 0.001);
    }

    @Test
    public void backAsksFirstAndWhenThePayTimeRunsOutItCannotBePaid() {
        Activity pay = openPay();
        // The first back press only asks for confirmation; the screen stays open.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(AccountTest.dialogText().contains("挂号尚未支付，确定离开吗？"));
        assertTrue(!pay.isFinishing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        // Uses the larger limit passed to waitFor so the pay time can run out and the screen can
        // say the booking can no longer be paid.
        waitFor(() -> shownTexts(pay).contains("支付已超时，该挂号不能再支付"), 60000);
        // With the bottom bar gone, the pay button can no longer be reached.
        assertEquals(View.GONE, pay.findViewById(R.id.regPayRlBottom).getVisibility());
        // After the timeout, back finishes the screen without asking.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(pay.isFinishing());
    }
}
