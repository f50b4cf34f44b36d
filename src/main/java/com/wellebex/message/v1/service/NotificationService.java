/*
 * Android service that sets up the XMPP push manager from the PUSH server entry and the current
 * user, listens locally for show-notification broadcasts, starts the offline message handler and
 * submits a background task. UserWatcher ties its lifetime to the session: once watchUser has
 * registered it, a login starts the service and a logout stops it. The connection itself opens
 * only when start is called.
 */
package com.wellebex.message.v1.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.wellebex.message.v1.receiver.NotificationReceiver;
import com.wellebex.message.v1.thread.OffLineNotificationThread;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.push.entity.XmppConnectConfig;
import com.wellebex.push.entity.XmppLoginConfig;
import com.wellebex.push.listener.NotificationPacketListener;
import com.wellebex.push.service.BaseNotificationService;

/**
 * 消息推送服务：登录用户的推送连接（账号 usId，密码 accessToken）、通知的接收与离线消息的定时获取。
 * 用户登录后启动，登出后停止。
 */
public class NotificationService extends BaseNotificationService {

    /**
     * A single static watcher, so repeated watchUser calls reuse one instance.
     */
    private static final UserWatcher USER_WATCHER = new UserWatcher();

    private NotificationReceiver notificationReceiver;
    private OffLineNotificationThread offLineNotificationThread;

    /** 应用启动时调用：此后用户登录即启动本服务，登出即停止 */
    public static void watchUser(Application app) {
        USER_WATCHER.app = app;
        // Unregistering first keeps a second watchUser call from adding the watcher twice, which
        // would deliver each login twice.
        WellebexUserManager.getInstance().unRegister(USER_WATCHER);
        WellebexUserManager.getInstance().register(USER_WATCHER);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WellebexUserManager user = WellebexUserManager.getInstance();
        // Integer.parseInt throws NumberFormatException if the configured port is missing or not
        // numeric, and that aborts onCreate.
        String port = WellebexServerManager.getServerItem(WellebexServerManager.Server.PUSH, WellebexServerManager.Item.PORT);
        getXmppManager().setXmppConnectConfig(new XmppConnectConfig(WellebexServerManager.getServerItem(
                WellebexServerManager.Server.PUSH, WellebexServerManager.Item.HOST), Integer.parseInt(port)));
        // The user id and token are read once, at creation; a token that changes later takes
        // effect only after the service is recreated.
        getXmppManager().setXmppLoginConfig(new XmppLoginConfig(user.getUsId(), user.getToken(),
                WellebexUserManager.getAppUniCode()));
        notificationReceiver = new NotificationReceiver();
        registerLocalReceiver(notificationReceiver, new IntentFilter(NotificationPacketListener.ACTION_SHOW_NOTIFICATION));
        offLineNotificationThread = new OffLineNotificationThread();
        // Message 0 starts the offline fetch; onDestroy removes any pending 0 messages so the
        // fetch doesn't outlive the service.
        offLineNotificationThread.sendEmptyMessage(0);
        getTaskSubmitter().submit(new NotificationServiceTask(this));
    }

    @Override
    public void onDestroy() {
        offLineNotificationThread.removeMessages(0);
        unregisterReceiver(notificationReceiver);
        super.onDestroy();
    }

    /**
     * Connects with the configs set in onCreate, so it must run after onCreate.
     */
    void start() {
        getXmppManager().connect();
    }

    private static class UserWatcher implements IUserStatusListener {
        /**
         * watchUser must set this before any login or logout event arrives, or the start and stop
         * calls fail on a null context.
         */
        Context app;

        @Override
        public void onUserLogin() {
            app.startService(new Intent(app, NotificationService.class));
        }

        @Override
        public void onUserLogout() {
            app.stopService(new Intent(app, NotificationService.class));
        }
    }
}
