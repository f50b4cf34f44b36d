/*
 * Drives self-pay of pending bills through the UI against the test server: openPendingList reaches
 * the bill list for card JZK0001, openCardPay walks the 西药费 bill to its pay screen, and row finds
 * a list row by its text. Tests check balances and bill state through PayService, and pay exposes
 * the server's raw pay data so a test can change balances or bills before the app asks for them.
 */
package com.wellebex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.core.util.CurrencyUtil;
import com.wellebex.health.HealthTestBase;
import com.wellebex.pay.v1.activity.PayWebViewActivity;
import com.wellebex.selfpay.v1.activity.SelfpayHistroyDetailActivity;
import com.wellebex.selfpay.v1.activity.SelfpayHistroyListActivity;
import com.wellebex.selfpay.v1.activity.SelfpayPatientActivity;
import com.wellebex.selfpay.v1.activity.SelfpayPayActivity;
import com.wellebex.selfpay.v1.activity.SelfpayPaySuccessActivity;
import com.wellebex.selfpay.v1.activity.SelfpayPendingDetailActivity;
import com.wellebex.selfpay.v1.activity.SelfpayPendingListActivity;
import com.wellebex.user.AccountTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.HospitalServer;
import server.PayService;

/** Self-pay from the home grid: patient and card, pending bills, a bill's detail, card pay, success, history. */
public class SelfpayTest extends AppTestBase {

    /** Signed in, 王明's card JZK0001 picked: the pending bills screen. */
    static Activity openPendingList() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        Activity pick = HealthTestBase.openGridItem(home, "自费缴费");
        assertTrue(pick instanceof SelfpayPatientActivity);
        assertTrue(shownTexts(pick).contains("查询待缴费用"));
        RechargeTest.pick(pick, "王明");
        waitFor(() -> shownTexts(pick).contains("就诊卡 JZK0001"));
        AccountTest.tap(pick, R.id.patSelectBtnSearch);
        Activity list = follow(pick);
        assertTrue(list instanceof SelfpayPendingListActivity);
        return list;
    }

    /** The row (or list child) that shows the text. */
    static View row(Activity a, String text) {
        // Looks in the base list first and falls back to the history list when the screen has
        // none.
        ViewGroup lv = (ViewGroup) a.findViewById(R.id.wellebexBaseList);
        lv = lv != null ? lv : (ViewGroup) a.findViewById(R.id.selfpayHistoryListView);
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (shownTexts(lv.getChildAt(i)).contains(text)) {
                return lv.getChildAt(i);
            }
        }
        // Failing here names the missing text instead of leaving a null to break a later click.
        throw new AssertionError("no row " + text);
    }

    /** The 西药费 bill's pay screen, its card channel chosen. */
    static Activity openCardPay(Activity list) {
        // Both bills must be listed before one is tapped, so the tap lands on a loaded row.
        waitFor(() -> shownTexts(list).containsAll(Arrays.asList("西药费", "86.50元", "检查费", "120.00元")));
        AccountTest.tap(row(list, "西药费"));
        Activity detail = follow(list);
        assertTrue(detail instanceof SelfpayPendingDetailActivity);
        // the detail's total comes in fen (8650) and shows in yuan
        waitFor(() -> shownTexts(detail).contains("合计86.50元(自费支付)"));
        assertTrue(shownTexts(detail).contains("西药费"));
        AccountTest.tap(detail, R.id.selfpay_btn_pay);
        Activity pay = follow(detail);
        assertTrue(pay instanceof SelfpayPayActivity);
        RadioGroup channels = (RadioGroup) pay.findViewById(R.id.payChannelGroup);
        // Waits for all three channels and a default choice before child 2 is chosen below.
        waitFor(() -> channels.getChildCount() == 3 && channels.getCheckedRadioButtonId() != -1);
        assertTrue(shownTexts(pay).containsAll(Arrays.asList("86.50元", "就诊卡支付")));
        ((RadioButton) channels.getChildAt(2)).setChecked(true);
        // the picker's intent is still queued: only what the pay screen opens from here counts
        while (shadowOf(pay).getNextStartedActivity() != null) {
            continue;
        }
        return pay;
    }

    @Test
    public void cardPaysAPendingBillThenItLeavesTheListAndShowsInTheHistory() {
        Activity list = openPendingList();
        Activity pay = openCardPay(list);
        AccountTest.tap(pay, R.id.selfpayBtnPay);
        // Card pay opens no web page; the tap itself must lead to the success screen.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null, 100);
        Activity done = follow(pay);
        assertTrue(done instanceof SelfpayPaySuccessActivity);
        assertTrue(shownTexts(done).containsAll(Arrays.asList("86.50元", "就诊卡支付", "自费")));
        // 200.00 minus the 86.50 bill leaves 113.50.
        assertEquals(113.5, PayService.of(server).balance("JZK0001"), 0.001);
        // the list reloads without the paid bill
        waitFor(() -> !shownTexts(list).contains("西药费") && shownTexts(list).contains("检查费"));

        AccountTest.tap(list.findViewById(R.id.selfpay_menu_history));
        Activity history = follow(list);
        assertTrue(history instanceof SelfpayHistroyListActivity);
        waitFor(() -> shownTexts(history).containsAll(Arrays.asList("就诊卡支付", "86.50元")));
        AccountTest.tap(row(history, "86.50元"));
        Activity detail = follow(history);
        assertTrue(detail instanceof SelfpayHistroyDetailActivity);
        // The history detail lists each item with its amount, so the paid bill's line reads 西药费
        // 86.50元.
        waitFor(() -> shownTexts(detail).containsAll(Arrays.asList("就诊卡支付", "西药费  86.50元")));
    }

    @Test
    public void cardBelowTheBillLeavesItUnpaid() {
        // Set before any screen opens, so the server reports 50.00, below the 86.50 bill.
        pay(server).getJSONObject("balances").put("JZK0001", 50.0);
        Activity pay = openCardPay(openPendingList());
        AccountTest.tap(pay, R.id.selfpayBtnPay);
        waitFor(() -> "卡内余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shownTexts(pay).contains("支付未完成，费用仍待缴纳"));
        assertNull(shadowOf(pay).peekNextStartedActivity());
        // The refusal leaves both sides untouched: the balance is still 50.00 and the first bill
        // is not marked paid.
        assertEquals(50.0, PayService.of(server).balance("JZK0001"), 0.001);
        assertFalse(pay(server).getJSONArray("bills").getJSONObject(0).getBooleanValue("paid"));
    }

    @Test
    public void bankPageSuccessCountsOnlyOnceTheServerHasTheBillPaid() {
        Activity pay = openCardPay(openPendingList());
        ((RadioButton) ((RadioGroup) pay.findViewById(R.id.payChannelGroup)).getChildAt(1)).setChecked(true);
        AccountTest.tap(pay, R.id.selfpayBtnPay);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity web = follow(pay);
        assertTrue(web instanceof PayWebViewActivity);
        WebView page = (WebView) web.findViewById(R.id.payWebview);
        // The same return address is finished twice; only the server's paid state differs between
        // the two calls.
        String back = "http://pay.return/?is_success=T";
        // the page says paid, the bank has not told the hospital: the bill is still pending
        shadowOf(page).getWebViewClient().onPageFinished(page, back);
        waitFor(() -> shownTexts(pay).contains("支付未完成，费用仍待缴纳"), 100);
        assertNull(shadowOf(pay).peekNextStartedActivity());

        // Marks the order just made as paid on the server, as the bank's notice would.
        PayService.of(server).markPaid(PayService.of(server).lastOrderTrade());
        shadowOf(page).getWebViewClient().onPageFinished(page, back);
        // This time the app's check finds the bill paid and opens the success screen.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null, 100);
        Activity done = follow(pay);
        assertTrue(shownTexts(done).containsAll(Arrays.asList("86.50元", "银行卡支付")));
        // a bank payment leaves the card's balance alone
        assertEquals(200.0, PayService.of(server).balance("JZK0001"), 0.001);
    }

    @Test
    public void noPendingBillsAndNoHistoryShowEmptyTexts() {
        // With every bill paid, nothing is pending and, as the history check shows, no history is
        // listed either.
        for (Object bill : pay(server).getJSONArray("bills")) {
            ((JSONObject) bill).put("paid", true);
        }
        Activity list = openPendingList();
        waitFor(() -> shownTexts(list).contains("暂无待缴费用"));
        AccountTest.tap(list.findViewById(R.id.selfpay_menu_history));
        Activity history = follow(list);
        waitFor(() -> shownTexts(history).contains("暂无缴费记录"));
    }

    @Test
    public void fenShowInYuanWithTwoDecimals() {
        // Fen to yuan with two decimals: 8650.0 becomes 86.50 and 5 becomes 0.05; text that is not
        // a number gives 0.00.
        assertEquals("86.50", CurrencyUtil.changeF2Y2("8650.0"));
        assertEquals("0.05", CurrencyUtil.changeF2Y2("5"));
        assertEquals("0.00", CurrencyUtil.changeF2Y2("x"));
    }

    /** The server's pay data (hospital.json "pay"), as the hospital's side would change it. */
    static JSONObject pay(HospitalServer server) {
        try {
            // HospitalServer keeps its data in a private field, so reflection reaches it; tests
            // edit the returned object in place to change what the app is told.
            java.lang.reflect.Field data = HospitalServer.class.getDeclaredField("data");
            data.setAccessible(true);
            return ((JSONObject) data.get(server)).getJSONObject("pay");
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test rather than returning null.
            throw new AssertionError(e);
        }
    }
}
