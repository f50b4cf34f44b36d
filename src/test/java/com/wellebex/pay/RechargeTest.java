/*
 * Drives card recharge and card payment through the UI against the test server, using PayService
 * to read card balances and mark orders paid. The static helpers are shared with other tests: pick
 * completes the patient picker for any host, openRechargePay walks from sign-in to the amount
 * screen, and cardPay opens the card pay screen directly with the extras its callers pass. JZK0001
 * holds 200.00 at the start of each test, so every balance check is that figure plus or minus what
 * was paid.
 */
package com.wellebex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.cardrecharge.v1.activity.RechargeActivity;
import com.wellebex.cardrecharge.v1.activity.RechargeCardPayActivity;
import com.wellebex.cardrecharge.v1.activity.RechargePatientActivity;
import com.wellebex.cardrecharge.v1.activity.RechargePaySucessActivity;
import com.wellebex.health.HealthTestBase;
import com.wellebex.hospitalcloud.hos.bj.geriatricHospital.wxapi.WXPayEntryActivity;
import com.wellebex.pay.v1.activity.PayWebViewActivity;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.patient.v1.activity.PatientListForSelectActivity;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.AccountTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.PayService;

/** Card recharge from the home grid: patient and card, balance, amount and channel, WeChat or bank pay. */
public class RechargeTest extends AppTestBase {

    /** Picks the patient in the picker the host opened and hands the result back to the host. */
    static void pick(Activity host, String name) {
        // Tapping select starts the picker for a result; Robolectric only records that start, so
        // the recorded intent is taken and the picker is built from it by hand.
        AccountTest.tap(host, R.id.patSelectBtnSelect);
        ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(PatientListForSelectActivity.class, r.intent).setup().get();
        waitFor(() -> shownTexts(select).contains(name));
        ListView lv = (ListView) select.findViewById(R.id.patLvforSelect);
        // Only rows currently laid out are children of the ListView, so the name must be on a
        // visible row.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (shownTexts(lv.getChildAt(i)).contains(name)) {
                lv.performItemClick(lv.getChildAt(i), i, 0);
            }
        }
        // Hands the picker's result code and intent back to the host as if the picker had
        // finished, matched to the original request intent.
        shadowOf(host).receiveResult(r.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Signed in, 王明's card JZK0001 picked: its balance screen, then the amount screen with its channels. */
    static Activity openRechargePay(Activity[] balance) {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        Activity pick = HealthTestBase.openGridItem(home, "就诊卡充值");
        assertTrue(pick instanceof RechargePatientActivity);
        pick(pick, "王明");
        waitFor(() -> shownTexts(pick).contains("就诊卡 JZK0001"));
        AccountTest.tap(pick, R.id.patSelectBtnSearch);
        balance[0] = follow(pick);
        assertTrue(balance[0] instanceof RechargeActivity);
        waitFor(() -> shownTexts(balance[0]).contains("200.00元"));
        AccountTest.tap(balance[0], R.id.recBtnRecharge);
        Activity pay = follow(balance[0]);
        RadioGroup channels = (RadioGroup) pay.findViewById(R.id.payChannelGroup);
        // The pay screen fills its channel list after loading; waiting for both channels and a
        // default choice keeps later taps from racing that load.
        waitFor(() -> channels.getChildCount() == 2 && channels.getCheckedRadioButtonId() != -1);
        return pay;
    }

    static void amount(Activity pay, String text) {
        ((CustomEditText) pay.findViewById(R.id.cardtreamentEditInput)).setText(text);
    }

    @Test
    public void weChatRechargePaidRaisesTheBalanceAndShowsInTheRecords() {
        Activity[] balance = new Activity[1];
        Activity pay = openRechargePay(balance);
        assertTrue(shownTexts(pay).containsAll(java.util.Arrays.asList("JZK0001", "微信支付", "银行卡支付")));
        // 5000.01 is just over the single-recharge cap, so the tap is refused with the cap toast.
        amount(pay, "5000.01");
        AccountTest.tap(pay, R.id.payBtnPay);
        assertEquals("单次充值金额不能超过5000元", ShadowToast.getTextOfLatestToast());
        amount(pay, "50.5");
        AccountTest.tap(pay, R.id.payBtnPay);
        // no WeChat app here: nothing is paid until WeChat answers
        waitFor(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        PayService payService = PayService.of(server);
        assertEquals(200.0, payService.balance("JZK0001"), 0.001);

        // WeChat's answer (and its notice to the hospital) for the order
        payService.markPaid(payService.lastOrderTrade());
        // The order is marked paid on the server first; the extras are what WXPayEntryActivity
        // reads as a response, here with error code 0.
        Intent resp = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0);
        Activity wx = Robolectric.buildActivity(WXPayEntryActivity.class, resp).setup().get();
        assertTrue(wx.isFinishing());
        // Runs main-looper work queued for up to a second, so the result reaches the pay screen
        // before it is followed.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Activity done = follow(pay);
        assertTrue(done instanceof RechargePaySucessActivity);
        assertTrue(shownTexts(done).containsAll(java.util.Arrays.asList("50.50", "JZK0001")));
        // 200.00 plus the 50.50 recharged gives 250.50.
        assertEquals(250.5, payService.balance("JZK0001"), 0.001);

        // The records menu belongs to the balance screen kept from openRechargePay, which is why
        // that screen came back through the array.
        AccountTest.tap(balance[0].findViewById(R.id.menu_recharge_records));
        Activity records = follow(balance[0]);
        waitFor(() -> shownTexts(records).contains("+50.50元"));
    }

    @Test
    public void amountKeepsTwoDecimalsAndLeavingTheBankPageUnpaidSaysNotCredited() {
        Activity pay = openRechargePay(new Activity[1]);
        // A third decimal is rejected by the input and leaves the field empty, so tapping pay then
        // asks for an amount.
        amount(pay, "12.345");
        assertEquals("", ((CustomEditText) pay.findViewById(R.id.cardtreamentEditInput)).getText());
        AccountTest.tap(pay, R.id.payBtnPay);
        assertEquals("请先输入充值金额！", ShadowToast.getTextOfLatestToast());

        RadioGroup channels = (RadioGroup) pay.findViewById(R.id.payChannelGroup);
        ((RadioButton) channels.getChildAt(1)).setChecked(true);
        amount(pay, "20");
        // Drains activities already recorded, such as the picker, so the next one followed is the
        // one started by pay.
        while (shadowOf(pay).getNextStartedActivity() != null) {
            continue;
        }
        AccountTest.tap(pay, R.id.payBtnPay);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity web = follow(pay);
        assertTrue(web instanceof PayWebViewActivity);
        WebView page = (WebView) web.findViewById(R.id.payWebview);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/pay/page?orderTrade="));
        // the payer leaves the bank page without paying
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://pay.return/?r=22f9ede80d6b43d1bd8f0e3d16fef84f");
        assertTrue(web.isFinishing());
        waitFor(() -> "支付未完成，充值未到账".equals(ShadowToast.getTextOfLatestToast()));
        // No order was marked paid, so the balance stays at 200.00.
        assertEquals(200.0, PayService.of(server).balance("JZK0001"), 0.001);
    }

    /** The medical-card pay screen as the register and self-pay screens open it (patient, card, bills). */
    static Activity cardPay(Activity from, double amount, long... feeIds) {
        // A fixed patient card 4001 and patient 3001, the caller code, the bills' total and fee
        // ids, and a countdown set up the screen as its other callers would.
        Intent in = new Intent(from, RechargeCardPayActivity.class).putExtra(PayConstant.BUNDLE_PCID, 4001L)
                .putExtra(PayConstant.BUNDLE_PATIENTID, 3001L).putExtra(PayConstant.BUNDLE_PAY_CALLER, 3)
                .putExtra(PayConstant.BUNDLE_AMOUNT, amount).putExtra(PayConstant.BUNDLE_FEE_ID_LIST, feeIds)
                .putExtra(PayConstant.BUNDLE_COUNT_DOWN, 900000L);
        return Robolectric.buildActivity(RechargeCardPayActivity.class, in).setup().get();
    }

    @Test
    public void cardPayLowersTheCardBalanceOnlyWhenItCoversTheBills() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        Activity both = cardPay(home, 206.5, 7001, 7002);
        waitFor(() -> shownTexts(both).containsAll(java.util.Arrays.asList("王明", "就诊卡 JZK0001", "200.00元", "206.50元",
                "卡内余额不足，请先充值")));
        // The second shown text is the countdown line, which starts with 1 for the countdown
        // passed in.
        assertTrue(shownTexts(both).get(1).startsWith("剩余支付时间 1"));
        // 206.50 is more than the 200.00 balance, so the pay button stays disabled.
        assertFalse(both.findViewById(R.id.cardPayBtnPay).isEnabled());

        Activity one = cardPay(home, 86.5, 7001);
        View payBtn = one.findViewById(R.id.cardPayBtnPay);
        // 86.50 fits within 200.00, so the button turns enabled once the screen has loaded.
        waitFor(payBtn::isEnabled);
        AccountTest.tap(payBtn);
        waitFor(one::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        // 200.00 minus 86.50 leaves 113.50.
        assertEquals(113.5, PayService.of(server).balance("JZK0001"), 0.001);
    }
}
