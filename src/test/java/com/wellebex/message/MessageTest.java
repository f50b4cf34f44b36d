/*
 * These tests cover push messages, offline notification fetches and the message screens, with
 * server.MessageService acting as the server side for the seeded user u1. Robolectric does not run
 * services on its own. signInAndStartPush therefore finds the NotificationService start intent
 * recorded at sign-in and builds the service from it, keeping the controller in push.
 * destroyService and the @After method both use that field, and destroyService clears it so the
 * service is never destroyed twice. Tests either point the push address at the server's push port,
 * or at a closed port so that only the offline fetch can deliver. Delivered messages are checked
 * through system notifications and the contacts stored locally for u1.
 */
package com.wellebex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.message.v1.activity.MessageListActivity;
import com.wellebex.message.v1.entity.db.NotificationContactItemDB;
import com.wellebex.message.v1.manager.NotificationManager;
import com.wellebex.message.v1.service.NotificationService;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.AccountTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import server.MessageService;

/** Push after sign-in, offline notifications, the message tab and the message lists. */
public class MessageTest extends AppTestBase {

    /**
     * This holds the running push service, or null when none is running.
     */
    private ServiceController<NotificationService> push;

    @After
    public void stopPush() {
        // The service is destroyed here only if the test has not already done so.
        if (push != null) {
            destroyService();
        }
        // Server-side push is stopped after every test, whether or not a service ran.
        MessageService.of(server).stopPush();
    }

    /** As the system does after stopService: the disconnect task ends the connection, then the task thread ends. */
    void destroyService() {
        push.destroy();
        // A pool size of zero shows that the disconnect task has run and the thread that ran it
        // has ended.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) push.get().getExecutorService();
        waitFor(() -> tasks.getPoolSize() == 0);
        push = null;
    }

    static JSONObject record(String id, String title, String content) {
        // The JSON is built by string concatenation with no escaping, so the arguments must not
        // contain quotes or backslashes. Each record has the given id, comes from the system
        // contact sys, and carries module reg.
        return JSONObject.parseObject("{\"id\":\"" + id + "\",\"title\":{\"contactId\":\"sys\",\"name\":\"系统消息\","
                + "\"role\":\"sys\"},\"message\":{\"title\":\"" + title + "\",\"content\":\"" + content + "\",\"module\":\"reg\"}}");
    }

    static void pushAt(int port) {
        // The push server is set to TCP on the loopback address at the given port; the other tests
        // use this to aim push at a live or a closed port.
        WellebexServerManager.setServer(WellebexServerManager.Server.PUSH, "tcp", "127.0.0.1", String.valueOf(port), "");
    }

    /** Signs in; the push service that sign-in asked for is created as the system would. */
    Activity signInAndStartPush() {
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        Intent started;
        // Sign-in may start several services, so started-service intents are drained until the
        // NotificationService one appears; running out gives null, and the assertion below fails.
        do {
            started = shadowOf(home.getApplication()).getNextStartedService();
        } while (started != null && !started.getComponent().getClassName().equals(NotificationService.class.getName()));
        assertTrue(started != null);
        // create followed by startCommand with flags 0 and start id 1 runs the service as the
        // system would after startService.
        push = Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        return home;
    }

    static List<NotificationContactItemDB> contacts() {
        // Contacts are read from local storage for the seeded user id u1.
        return new NotificationManager().getNotificationContacts("u1");
    }

    static Activity openMessageTab(Activity home) {
        ((ViewGroup) home.findViewById(R.id.mainBarGroup)).getChildAt(2).performClick();
        waitFor(() -> shownTexts(home).contains("医院广播"));
        return home;
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(AbsListView list, String text) throws InterruptedException {
        // The 510 ms pause keeps this tap more than 0.5 s after any earlier one.
        Thread.sleep(510);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(text)) {
                // Child indexes count from the first visible row, so the adapter position is that
                // offset plus i, and it is also passed as the row id.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, position);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void afterSignInPushDeliversAQueuedMessageAsStoredMessageAndSystemNotification() throws InterruptedException {
        MessageService messages = MessageService.of(server);
        pushAt(messages.pushPort());
        Activity home = signInAndStartPush();
        // logged in with the session, keep-alive beating, bound to the user
        waitFor(() -> messages.beats("u1") > 0 && messages.pushBound("u1"));

        messages.enqueue("u1", record("p1", "预约成功", "您已预约明日上午内科门诊"));
        // The system notification service is taken from the service's own context, and its shadow
        // lists every notification posted.
        android.app.NotificationManager system = (android.app.NotificationManager) push.get()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(system).getAllNotifications().isEmpty());
        Notification shown = shadowOf(system).getAllNotifications().get(0);
        assertEquals("预约成功", shadowOf(shown).getContentTitle());
        // An empty server queue shows that the message was handed over through push.
        assertEquals(0, messages.queued("u1"));
        assertEquals("系统消息", contacts().get(0).name);
        assertEquals("预约成功", contacts().get(0).lastContent);
        // The stored contact shows the sender's name, the last message and one unread message.
        assertEquals(1, contacts().get(0).unreadNum);

        // a dropped connection comes back through the reconnection thread (first try after 10 s)
        messages.dropPush();
        // The binding must first be seen as gone, or the loop below could pass at once on the old
        // connection.
        waitFor(() -> !messages.pushBound("u1"));
        // Twenty seconds leaves room for the first reconnection attempt at ten. Each pass sleeps
        // briefly and idles the main looper, so work posted there can run.
        long end = System.currentTimeMillis() + 20000;
        while (!messages.pushBound("u1")) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // signing out (user center) stops the service
        AccountTest.tap(home, R.id.userCenterTvLogout);
        // The sign-out confirmation's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
        waitFor(() -> !WellebexUserManager.isUserRealLogined());
        // A stopped-service record for NotificationService shows that stopService was called.
        // destroyService then finishes the stop as the system would, and the server sees the
        // binding end.
        Intent stopped = shadowOf(push.get().getApplication()).getNextStoppedService();
        assertEquals(NotificationService.class.getName(), stopped.getComponent().getClassName());
        destroyService();
        waitFor(() -> !messages.pushBound("u1"));
    }

    @Test
    public void offlineNotificationsAreFetchedAfterSignInThenAtMostOnceAMinute() throws IOException {
        MessageService messages = MessageService.of(server);
        // The socket takes a free port and is closed at once, so push connections to that port are
        // refused and only the offline fetch can deliver.
        try (ServerSocket closed = new ServerSocket(0)) {
            pushAt(closed.getLocalPort());
        }
        // The message is queued before sign-in, so the fetch that follows sign-in collects it.
        messages.enqueue("u1", record("o1", "缴费成功", "门诊缴费 50 元"));
        signInAndStartPush();
        waitFor(() -> messages.queued("u1") == 0 && !contacts().isEmpty());
        assertEquals("缴费成功", contacts().get(0).lastContent);

        messages.enqueue("u1", record("o2", "检查报告", "报告已出"));
        // Thirty seconds of main-looper time pass, yet o2 stays queued, so no second fetch runs
        // that soon after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, messages.queued("u1"));
        // The longer wait gives time for the next fetch, which takes o2. The unread count becomes
        // 2 because both messages come from the same system contact.
        waitFor(() -> messages.queued("u1") == 0 && contacts().get(0).unreadNum == 2, 1000);
        assertEquals("检查报告", contacts().get(0).lastContent);
    }

    @Test
    public void messageTabShowsContactsWithLastMessageAndUnreadCount() {
        // The contacts shown here come from the server's seeded data, not from push.
        Activity home = openMessageTab(AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW));
        List<String> texts = shownTexts(home.findViewById(R.id.messagelvList));
        // newest first: news (1 unread), then the hospital broadcasts (2 unread)
        assertEquals("健康资讯", texts.get(0));
        // The 1 and the 2 are the unread badges of the two contacts.
        assertTrue(texts.contains("冬季养生三要点") && texts.contains("1"));
        assertTrue(texts.contains("老年义诊周") && texts.contains("2"));
    }

    @Test
    public void openingAContactListsItsMessagesNewestFirstByPagesAndMarksThemRead() throws Exception {
        MessageService messages = MessageService.of(server);
        try (ServerSocket closed = new ServerSocket(0)) {
            pushAt(closed.getLocalPort());
        }
        // The twelve messages are one minute apart from a fixed base time, so m12 is the newest
        // and must head the list.
        for (int i = 1; i <= 12; i++) {
            JSONObject r = record("m" + i, "通知" + i, "内容" + i);
            r.getJSONObject("message").put("time", 1767225600000L + i * 60000L);
            messages.enqueue("u1", r);
        }
        Activity home = openMessageTab(signInAndStartPush());
        // The wait lasts until the offline fetch has delivered all twelve messages and the system
        // contact row is on screen.
        waitFor(() -> messages.queued("u1") == 0 && shownTexts(home).contains("系统消息"));
        tapRow(((RefreshListView) home.findViewById(R.id.messagelvList)).getListView(), "系统消息");
        Activity list = follow(home);
        assertTrue(list instanceof MessageListActivity);
        // The list adapter may be wrapped in a HeaderViewListAdapter when header or footer views
        // are added, so it is unwrapped to count only message rows.
        ListAdapter shown = ((RefreshAndMoreListView) list.findViewById(R.id.messageListView)).getLoadMoreView().getAdapter();
        ListAdapter page = shown instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) shown).getWrappedAdapter() : shown;
        // The first page holds 10 of the 12 messages, newest first, so its top item is
        // notification 12.
        assertEquals(10, page.getCount());
        assertEquals("通知12", ((Map<?, ?>) page.getItem(0)).get("title"));
        // Opening the contact has marked its messages read in local storage.
        assertEquals(0, contacts().stream().filter(c -> "sys".equals(c.role)).findFirst().get().unreadNum);

        // The home list is still alive under the opened screen, so its other contacts can be
        // tapped to check their own screens.
        tapRow(((RefreshListView) home.findViewById(R.id.messagelvList)).getListView(), "医院广播");
        Activity hos = follow(home);
        waitFor(() -> shownTexts(hos).contains("春节门诊安排") && shownTexts(hos).contains("老年义诊周"));
        tapRow(((RefreshListView) home.findViewById(R.id.messagelvList)).getListView(), "健康资讯");
        Activity news = follow(home);
        waitFor(() -> shownTexts(news).contains("冬季养生三要点"));
    }
}
