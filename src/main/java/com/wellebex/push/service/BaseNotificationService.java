/*
 * Hosts the push connection for as long as the service lives. onCreate builds the single-thread
 * executor, the task helpers, the XmppManager and a connectivity receiver, passing this service to
 * each so they reach one another through its getters. connect hands the manager's connect to the
 * task submitter as a Runnable, whereas disconnect and onDestroy call the manager directly on the
 * calling thread. onBind returns null, so clients start the service rather than bind to it.
 */
package com.wellebex.push.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;

import com.wellebex.push.manager.XmppManager;
import com.wellebex.push.receiver.ConnectivityReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 推送服务：在单个后台线程上依次执行连接、登录、断开等任务，网络变化时连接或断开
 */
public abstract class BaseNotificationService extends Service {

    private ExecutorService executorService;
    private TaskSubmitter taskSubmitter;
    private TaskTracker taskTracker;
    private XmppManager xmppManager;
    private ConnectivityReceiver connectivityReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // 任务依次执行；空闲 1 秒后线程结束，停止服务时排在后面的断开任务也会执行
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // The unbounded queue never rejects a task for lack of room, so a second task simply waits
        // behind the first.
        executor.allowCoreThreadTimeOut(true);
        executorService = executor;
        taskSubmitter = new TaskSubmitter(this);
        taskTracker = new TaskTracker(this);
        xmppManager = new XmppManager(this, this);
        connectivityReceiver = new ConnectivityReceiver(this);
        registerLocalReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Pairs with registerLocalReceiver in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
        xmppManager.disconnect();
        super.onDestroy();
    }

    protected void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // The three-argument overload and RECEIVER_NOT_EXPORTED exist from API 33. The flag stops
        // other apps from sending to this receiver, while system broadcasts such as the
        // connectivity change still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public TaskSubmitter getTaskSubmitter() {
        return taskSubmitter;
    }

    public TaskTracker getTaskTracker() {
        return taskTracker;
    }

    public XmppManager getXmppManager() {
        return xmppManager;
    }

    public void connect() {
        taskSubmitter.submit(new Runnable() {
            @Override
            public void run() {
                xmppManager.connect();
            }
        });
    }

    public void disconnect() {
        xmppManager.disconnect();
    }
}
