/*
 * Owns the push client's XMPP connection and runs its connect, login and disconnect work one task
 * at a time. addTask hands a task straight to the executor when nothing is running; otherwise it
 * appends the task to taskList. Each task ends by calling runTask, which starts the next waiting
 * task. TaskTracker counts each task from enqueue until it finishes. A ReconnectionThread keeps
 * queueing connect work until isAuthenticated reports a login. The handler posts work to the
 * thread that constructed this manager.
 */
package com.wellebex.push.manager;

import android.content.Context;
import android.os.Handler;

import com.ali.fixHelper;
import com.wellebex.push.entity.XmppConnectConfig;
import com.wellebex.push.entity.XmppLoginConfig;
import com.wellebex.push.listener.NotificationPacketListener;
import com.wellebex.push.listener.PersistentConnectionListener;
import com.wellebex.push.service.BaseNotificationService;
import com.wellebex.push.service.TaskSubmitter;
import com.wellebex.push.service.TaskTracker;
import com.wellebex.push.task.ConnectTask;
import com.wellebex.push.task.LoginTask;
import com.wellebex.push.thread.ReconnectionThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.jivesoftware.smack.BaseXmppManager;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.IQ;

/**
 * This class is to manage the BaseXmppManager and connection between server and client
 */
public class XmppManager extends BaseXmppManager {

    private Context context;
    private BaseNotificationService notificationService;
    private TaskSubmitter taskSubmitter;
    private TaskTracker taskTracker;
    private ConnectionListener connectionListener;
    private Future<?> futureTask;

    public Future<?> getFutureTask() {
        return futureTask;
    }

    /**
     * True while a queued task is on the executor; it is read and written only under taskList's
     * monitor.
     */
    private boolean running = false;

    private PacketListener notificationPacketListener;

    /**
     * Replaced in startReconnectionThread once the old thread has ended, because a Thread can be
     * started only once.
     */
    private ReconnectionThread reconnection;

    private XMPPConnection connection;

    private XmppConnectConfig xmppConnectConfig;

    private XmppLoginConfig xmppLoginConfig;
    private Handler handler;
    /**
     * Tasks waiting for the running one, in FIFO order; this list also serves as the lock for
     * running and futureTask.
     */
    private List<Runnable> taskList;

    static {
        fixHelper.fixfunc(new int[]{7112, 7113, 7114, 7115, 7116, 7117, 7118, 7119, 7120, 7121, 7122});
    }

    public Handler getHandler() {
        return handler;
    }

    public List<Runnable> getTaskList() {
        return taskList;
    }

    /**
     * The service must already hold its task submitter and tracker, because both are read here.
     */
    public XmppManager(Context context, BaseNotificationService notificationService) {
        this.context = context;
        this.taskSubmitter = notificationService.getTaskSubmitter();
        this.taskTracker = notificationService.getTaskTracker();
        this.notificationService = notificationService;
        this.connectionListener = new PersistentConnectionListener(this);
        this.notificationPacketListener = new NotificationPacketListener(this);
        this.handler = new Handler();
        this.taskList = new ArrayList<Runnable>();
        this.reconnection = new ReconnectionThread(this);
    }

    static ReconnectionThread access$0(XmppManager manager) {
        return manager.reconnection;
    }

    public Context getContext() {
        return context;
    }

    public XMPPConnection getConnection() {
        return connection;
    }


    public void setConnection(XMPPConnection connection) {
        this.connection = connection;
    }

    public ConnectionListener getConnectionListener() {
        return connectionListener;
    }

    public PacketListener getNotificationPacketListener() {
        return notificationPacketListener;
    }

    public void connect() {
        // Login is queued right behind connect, so it runs only after the connect attempt has
        // finished, whether or not that attempt succeeded.
        addTask(new ConnectTask(this));
        submitLoginTask();
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    public boolean isAuthenticated() {
        return connection != null && connection.isConnected() && connection.isAuthenticated();
    }

    private void addTask(Runnable runnable) {
        // Counted before taking the lock, so the task is tracked whether it starts now or waits in
        // the list.
        taskTracker.increase();
        synchronized (taskList) {
            if (taskList.isEmpty() && !running) {
                running = true;
                futureTask = taskSubmitter.submit(runnable);
                // A null future means the submit was refused, for example because the executor is
                // shut down; the task is dropped and its count is taken back.
                if (futureTask == null) {
                    running = false;
                    taskTracker.decrease();
                }
            } else {
                taskList.add(runnable);
            }
        }
    }

    /**
     * Every queued task must call this at its end. It clears running, starts the first waiting
     * task if there is one, and finally decrements the tracker for the task that just finished.
     */
    public void runTask() {
        synchronized (taskList) {
            running = false;
            futureTask = null;
            if (!taskList.isEmpty()) {
                Runnable runnable = taskList.remove(0);
                running = true;
                futureTask = taskSubmitter.submit(runnable);
                if (futureTask == null) {
                    running = false;
                    // This decrement is for the refused task; the one after the block is for the
                    // caller's own task.
                    taskTracker.decrease();
                }
            }
        }
        taskTracker.decrease();
    }

    @Override
    public void startReconnectionThread() {
        synchronized (this) {
            // Only one reconnection thread runs at a time. A thread that has ended is neither
            // alive nor NEW, so a fresh one is built. shouldConnect is set again because the
            // disconnect task clears it.
            if (!reconnection.isAlive()) {
                if (reconnection.getState() != Thread.State.NEW) {
                    reconnection = new ReconnectionThread(this);
                }
                reconnection.setShouldConnect(true);
                reconnection.setName("Xmpp Reconnection Thread");
                reconnection.start();
            }
        }
    }

    public void disconnect() {
        // Queued like any other task, so a disconnect waits for a connect or login that is already
        // in progress.
        addTask(new XmppManager$1(this));
    }

    @Override
    public String getHearBeatStr() {
        return "<beat/>";
    }

    /**
     * 登录后告诉服务器本连接属于哪个用户，服务器随后送出该用户排队的消息
     */
    public void notifyServiceAuth() {
        sendAuthBeat(xmppLoginConfig.getUserName());
    }

    public void sendAuthBeat(String authStr) {
        if (isAuthenticated()) {
            connection.sendPacket(new AuthBeat(authStr));
        }
    }

    public void submitLoginTask() {
        addTask(new LoginTask(this));
    }

    /**
     * An IQ whose child element carries the user name. & is escaped before <, so the & inside &lt;
     * is not escaped twice; for example, a<b&c becomes a&lt;b&amp;c.
     */
    private static class AuthBeat extends IQ {
        private final String user;

        AuthBeat(String user) {
            this.user = user;
        }

        @Override
        public String getChildElementXML() {
            return "<auth xmlns=\"wellebex:iq:auth\">" + user.replace("&", "&amp;").replace("<", "&lt;") + "</auth>";
        }
    }

    public XmppConnectConfig getXmppConnectConfig() {
        return xmppConnectConfig;
    }

    public void setXmppConnectConfig(XmppConnectConfig xmppConnectConfig) {
        this.xmppConnectConfig = xmppConnectConfig;
    }

    public XmppLoginConfig getXmppLoginConfig() {
        return xmppLoginConfig;
    }

    public void setXmppLoginConfig(XmppLoginConfig xmppLoginConfig) {
        this.xmppLoginConfig = xmppLoginConfig;
    }

}
