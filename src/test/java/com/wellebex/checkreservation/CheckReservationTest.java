/*
 * End-to-end tests of examination reservations and report lookup against the stub server, each
 * starting from a signed-in home screen. pickAndGo drives the shared patient picker through a
 * for-result round trip, textView finds a view by its exact text, and reserve calls the request
 * manager directly and waits for its callback. The expected texts must match what the stub server
 * returns.
 */
package com.wellebex.checkreservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.article.v1.activity.ModuleAdvertActivity;
import com.wellebex.checkreservation.v1.activity.CheckReservationHisDetailActivity;
import com.wellebex.checkreservation.v1.activity.CheckReservationSuccessActivity;
import com.wellebex.health.HealthTestBase;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.CheckRequestManager;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationConfirmRes;
import com.wellebex.patient.v1.activity.PatientListForSelectActivity;
import com.wellebex.user.AccountTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Examination reservations and lab reports, from the home grid (signed in). */
public class CheckReservationTest extends AppTestBase {

    /** Picks the patient (and its default card) in a picker screen, then taps its search button. */
    static Activity pickAndGo(Activity host, String name, String card) {
        AccountTest.tap(host, R.id.patSelectBtnSelect);
        // The picker is started for a result, so its intent comes from the for-result queue and
        // not from follow.
        ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(PatientListForSelectActivity.class, r.intent).setup().get();
        // Waits until the patient list has loaded from the server before searching its rows.
        waitFor(() -> shownTexts(select).contains(name));
        ListView lv = (ListView) select.findViewById(R.id.patLvforSelect);
        // Only rows that are currently laid out are children, so the patient must appear on the
        // list's first screen.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (shownTexts(lv.getChildAt(i)).contains(name)) {
                lv.performItemClick(lv.getChildAt(i), i, 0);
            }
        }
        // Hands the picker's result code and data back to the host, as the system would when the
        // picker finishes.
        shadowOf(host).receiveResult(r.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The card line confirms the host has applied the selection before the search is tapped.
        waitFor(() -> shownTexts(host).contains("就诊卡 " + card));
        AccountTest.tap(host, R.id.patSelectBtnSearch);
        return host;
    }

    static View textView(View root, String text) {
        // The whole text must match, and the first match in depth-first order is returned; null
        // means no view has that text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = textView(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void reservePicksPatientProjectAndFreeSlotThenShowsSuccessHistoryAndDetail() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        // The search button starts the reservation list, which follow then opens.
        Activity list = follow(pickAndGo(HealthTestBase.openGridItem(home, "检查预约"), "王明", "JZK0001"));
        waitFor(() -> shownTexts(list).containsAll(Arrays.asList("腹部B超", "心电图")));

        ListView lv = (ListView) list.findViewById(R.id.reservationLvList);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity sch = follow(list);
        String free = "2026-12-20 09:00-10:00  门诊楼三层B超室  余3";
        waitFor(() -> shownTexts(sch).contains(free));
        // 约满的可见不可选，停诊（status 0）的不显示
        assertTrue(shownTexts(sch).contains("2026-12-20 08:00-09:00  门诊楼三层B超室  已约满"));
        assertFalse(shownTexts(sch).toString().contains("2026-12-21"));
        // Submitting with no slot chosen should only show a toast and stay on this screen.
        AccountTest.tap(sch, R.id.reservationSchSubmit);
        assertEquals("请为每个项目选择预约时间", ShadowToast.getTextOfLatestToast());

        // Clicking the row found by its text selects that slot.
        textView(sch.getWindow().getDecorView(), free).performClick();
        AccountTest.tap(sch, R.id.reservationSchSubmit);
        assertTrue(AccountTest.dialogText().contains("确定提交检查预约吗？"));
        // Confirms through the dialog's positive button id from the MaterialDialog layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
        // On success the schedule screen finishes and starts the success screen, which follow
        // opens.
        waitFor(sch::isFinishing);
        Activity ok = follow(sch);
        assertTrue(ok instanceof CheckReservationSuccessActivity);
        assertTrue(shownTexts(ok).toString().contains("预约单号：9001"));

        AccountTest.tap(ok, R.id.checkBtnDetail);
        Activity detail = follow(ok);
        waitFor(() -> shownTexts(detail).containsAll(Arrays.asList("腹部B超", "检查时间：2026-12-20 09:00-10:00",
                "检查地点：门诊楼三层B超室", "预约状态：已预约")));

        // 预约记录：记录一行，点开为详情；已约项目不再可约
        ((Toolbar) list.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.checkMenuHis, 0);
        Activity his = follow(list);
        waitFor(() -> shownTexts(his).contains("2026-12-20 09:00-10:00  已预约"));
        // RefreshAndMoreListView wraps a ListView, so clicks go to the inner list.
        ListView hl = (ListView) ((RefreshAndMoreListView) his.findViewById(R.id.reservationLvHisList)).getListView();
        AccountTest.tap(hl.getChildAt(0));
        // getPositionForView gives the row's adapter position, which can differ from its child
        // index.
        hl.performItemClick(hl.getChildAt(0), hl.getPositionForView(hl.getChildAt(0)), 0);
        assertTrue(follow(his) instanceof CheckReservationHisDetailActivity);
    }

    static String reserve(Activity a, long itemId, long schId) {
        // A one-element array lets the anonymous listener hand back its result; null means no
        // reply yet, so waitFor keeps pumping until one arrives.
        String[] out = {null};
        CheckRequestManager.reserve(a, 3001, 4001, Collections.singletonMap(itemId, schId),
                new IHttpRequestListener<CheckReservationConfirmRes>() {
                    public void onSuccess(CheckReservationConfirmRes o, List<CheckReservationConfirmRes> l, String m) {
                        out[0] = "ok";
                    }

                    public void onFail(String c, String m) {
                        out[0] = m;
                    }
                });
        waitFor(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void aFullSlotOrAnAlreadyReservedProjectIsRefused() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        // The first slot is expected to be full; the second succeeds once, and reserving the same
        // project again is refused, so the order of these calls matters.
        assertEquals("该时段已约满，请重新选择", reserve(home, 701, 801));
        assertEquals("ok", reserve(home, 702, 811));
        assertEquals("该项目不可预约", reserve(home, 702, 811));
    }

    @Test
    public void reportOpensTheReportPageWithThePatientsDetails() throws Exception {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        Activity report = pickAndGo(HealthTestBase.openGridItem(home, "报告查询"), "王明", "JZK0001");
        // peekNextStartedActivity leaves the intent in the queue, so follow can still open the
        // same screen afterwards.
        Intent web = shadowOf(report).peekNextStartedActivity();
        assertEquals(ModuleAdvertActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        String page = "http://127.0.0.1:" + server.getPort() + "/files/report.html";
        // The URL must start with the report page on this server's port, followed by the
        // USER_INFO_OBJECT parameter; after that only its end is checked.
        assertTrue(url, url.startsWith(page + "?USER_INFO_OBJECT=%7B"));
        assertTrue(url, url.endsWith("&name=%E7%8E%8B%E6%98%8E&pid=110108196001010016&medicalCardNumber=JZK0001&tel=13800000001"));
        assertTrue(follow(report) instanceof ModuleAdvertActivity);
        // 报告页由服务器给出，报告按就诊卡查询
        assertTrue(read(new URL(page).openConnection()).contains("检验报告查询"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/rest/check/reports").openConnection();
        // setDoOutput makes the connection send a body, which turns the request into a POST
        // carrying the card number as JSON.
        c.setDoOutput(true);
        c.getOutputStream().write("{\"medicalCardNumber\":\"JZK0001\"}".getBytes(StandardCharsets.UTF_8));
        assertTrue(read(c).contains("血常规"));
    }

    static String read(java.net.URLConnection c) throws Exception {
        // try-with-resources closes the stream even when reading throws.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
