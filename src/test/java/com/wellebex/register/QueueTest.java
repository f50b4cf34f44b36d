/*
 * Robolectric tests of the queue screen reached from the home grid. A patient is picked through
 * the picker screen, the list shows the doctor's queue, and turning the reminder on with settings
 * must start an alert screen once few enough people are ahead. Turns move on through the test
 * server's RegisterService. The list then reloads either from a QueueListRefreshEvent posted on
 * the default EventBus or, in the second test, from a message that MessageService pushes to a
 * NotificationService the test builds itself. The static helpers choose and followStarted are also
 * used by the booking and payment tests.
 */
package com.wellebex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.health.HealthTestBase;
import com.wellebex.message.v1.service.NotificationService;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.patient.v1.activity.PatientListForSelectActivity;
import com.wellebex.queue.v1.activity.QueueAlertActivity;
import com.wellebex.queue.v1.activity.QueueListActivity;
import com.wellebex.queue.v1.event.QueueListRefreshEvent;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.user.AccountTest;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import android.widget.ListView;

import java.util.concurrent.ThreadPoolExecutor;

import server.MessageService;
import server.RegisterService;

/** Queue of a patient, from the home grid's "排队叫号" (signed in). */
public class QueueTest extends AppTestBase {

    /**
     * Set only by the push test and torn down by stopPush after each test; it stays null in the
     * other tests.
     */
    private ServiceController<NotificationService> push;

    @After
    public void stopPush() {
        if (push != null) {
            // The wait after destroy keeps the next test from starting until the service's
            // executor has no pool threads left.
            push.destroy();
            ThreadPoolExecutor tasks = (ThreadPoolExecutor) push.get().getExecutorService();
            waitFor(() -> tasks.getPoolSize() == 0);
        }
        // This runs whether or not push was set, so the server side stops pushing after every
        // test.
        MessageService.of(server).stopPush();
    }

    /** Picks the patient (and waits for its default card, if given) in a picker screen, then taps its search button. */
    static Activity choose(Activity host, String name, String card) {
        AccountTest.tap(host, R.id.patSelectBtnSelect);
        // The select tap starts the picker for a result. Its recorded intent is used to build the
        // picker here, because Robolectric records started activities but does not run them.
        ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(PatientListForSelectActivity.class, r.intent).setup().get();
        // The picker's rows load later, so they are not scanned until the name shows.
        waitFor(() -> shownTexts(select).contains(name));
        ListView lv = (ListView) select.findViewById(R.id.patLvforSelect);
        // Every visible row holding the name is clicked, not only the first; with one matching row
        // this is a single click.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (shownTexts(lv.getChildAt(i)).contains(name)) {
                lv.performItemClick(lv.getChildAt(i), i, 0);
            }
        }
        // Hands the picker's result code and intent back to the host as if the picker had
        // returned, so the host takes the chosen patient.
        shadowOf(host).receiveResult(r.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // With a card given, the host must also show it with its card label before search is
        // tapped; with null, only the name is awaited.
        waitFor(() -> shownTexts(host).contains(name) && (card == null || shownTexts(host).contains("就诊卡 " + card)));
        // 选人页也记在已启动列表里
        while (shadowOf(host).getNextStartedActivity() != null) {
            continue;
        }
        // The host itself is returned; callers follow it, or use followStarted, to reach the
        // screen this tap leads to.
        AccountTest.tap(host, R.id.patSelectBtnSearch);
        return host;
    }

    /** The screen the given one starts once a request has answered. */
    static Activity followStarted(Activity from) {
        // Peeking does not consume the record, so follow still finds the screen once the request
        // has answered.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    @Test
    public void pickPatientRemindWithSettingsThenAlertWhenTurnIsNear() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        Activity list = follow(choose(HealthTestBase.openGridItem(home, "排队叫号"), "王明", null));
        assertTrue(list instanceof QueueListActivity);
        waitFor(() -> shownTexts(list).contains("王建国"));
        // 当前5号，我的12号，前面6人
        assertTrue(shownTexts(list).containsAll(java.util.Arrays.asList("老年医学科", "门诊楼二层3诊室", "5", "12", "6",
                "排队提醒已关闭")));

        // Turning the reminder on is needed first; the settings text opens the settings dialog
        // only after that.
        AccountTest.tap(list, R.id.queueLlswitch);
        waitFor(() -> shownTexts(list).contains("排队提醒已开启"));
        AccountTest.tap(list, R.id.queueTvOpenTxt);
        Dialog setting = ShadowDialog.getLatestDialog();
        ((CheckBox) setting.findViewById(R.id.queueVibCB)).setChecked(true);
        // 前面剩3人时提醒
        ((AbstractWheel) ((ViewGroup) setting.findViewById(R.id.queueAdvanceContainer)).getChildAt(0)).setCurrentItem(2);
        // The OK button applies the vibration and advance settings; the dialog closing shows they
        // were taken.
        setting.findViewById(R.id.queueSettingBtnOk).performClick();
        waitFor(() -> !setting.isShowing());

        // 叫到9号：前面2人
        RegisterService.of(server).callNext("Q1", 4);
        // Worked numbers: the current number moves from 5 by 4 to 9, and 12 − 9 − 1 leaves 2
        // people ahead. That is within the three set on the wheel, so the reload must start the
        // alert.
        EventBus.getDefault().post(new QueueListRefreshEvent());
        waitFor(() -> shownTexts(list).contains("9"));
        Activity alert = follow(list);
        assertEquals(QueueAlertActivity.class, alert.getClass());
        assertTrue(AccountTest.dialogText().contains("王明，王建国医生的就诊队列中您前面还有2人，请到门诊楼二层3诊室候诊"));
        // The positive button of the alert's dialog finishes the alert screen itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
        assertTrue(alert.isFinishing());

        // 提醒只来一次
        EventBus.getDefault().post(new QueueListRefreshEvent());
        // Waiting for the switch text only shows that the second reload has redrawn the list.
        waitFor(() -> shownTexts(list).contains("排队提醒已开启"));
        // No further start after the reload means the same turn does not raise the alert twice.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void queuePushReloadsTheOpenListAndRaisesTheAlert() {
        MessageService messages = MessageService.of(server);
        // Points the push connection at the local MessageService port before sign-in, so the
        // service started at sign-in connects there.
        WellebexServerManager.setServer(WellebexServerManager.Server.PUSH, "tcp", "127.0.0.1",
                String.valueOf(messages.pushPort()), "");
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        Intent started;
        // Other services started at sign-in are skipped until the NotificationService intent,
        // which is then used to build that service.
        do {
            started = shadowOf(home.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(NotificationService.class.getName()));
        push = Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        // Until the server sees user u1 bound, an enqueued message would have no receiver.
        waitFor(() -> messages.pushBound("u1"));

        Activity list = follow(choose(HealthTestBase.openGridItem(home, "排队叫号"), "王明", null));
        waitFor(() -> shownTexts(list).contains("王建国"));
        AccountTest.tap(list, R.id.queueLlswitch);
        waitFor(() -> shownTexts(list).contains("排队提醒已开启"));

        // 叫到9号（前面2人），叫号推送一到，列表重载并提醒
        RegisterService.of(server).callNext("Q1", 4);
        // No refresh event is posted in this test, so the reload and alert can only come from this
        // queue-module message pushed to u1.
        messages.enqueue("u1", JSONObject.parseObject("{\"id\":\"q1\",\"title\":{\"contactId\":\"sys\",\"name\":"
                + "\"系统消息\",\"role\":\"sys\"},\"message\":{\"title\":\"叫号提醒\",\"content\":\"前面还有2人\",\"module\":\"queue\"}}"));
        waitFor(() -> shownTexts(list).contains("9"));
        assertEquals(QueueAlertActivity.class, follow(list).getClass());
    }
}
