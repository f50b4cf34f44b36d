/*
 * Forwards each NotificationIQ from the XMPP connection as an app-local broadcast. The packet's
 * id, title, message and uri become string extras under the NOTIFICATION_* keys of an
 * ACTION_SHOW_NOTIFICATION intent. LoginTask adds this listener to the connection after login, and
 * the disconnect task removes it. The XmppManager supplies the Context used to address and send
 * the broadcast.
 */
package com.wellebex.push.listener;

import android.content.Intent;

import com.wellebex.push.iq.NotificationIQ;
import com.ali.fixHelper;
import com.wellebex.push.manager.XmppManager;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

/**
 * Notification packet listener
 */
public class NotificationPacketListener implements PacketListener {
    // 通知广播及其附带的字段
    public static final String ACTION_SHOW_NOTIFICATION = "com.wellebex.push.SHOW_NOTIFICATION";
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
    public static final String NOTIFICATION_URI = "NOTIFICATION_URI";

    private XmppManager xmppManager;

    static {
        fixHelper.fixfunc(new int[]{5165, 1});
    }

    public NotificationPacketListener(XmppManager xmppManager) {
        this.xmppManager = xmppManager;
    }

    @Override
    public void processPacket(Packet packet) {
        // Packets that are not a NotificationIQ are ignored.
        if (packet instanceof NotificationIQ) {
            NotificationIQ notification = (NotificationIQ) packet;
            Intent intent = new Intent(ACTION_SHOW_NOTIFICATION);
            // setPackage restricts delivery to receivers in the app's own package.
            intent.setPackage(xmppManager.getContext().getPackageName());
            intent.putExtra(NOTIFICATION_ID, notification.getId());
            intent.putExtra(NOTIFICATION_TITLE, notification.getTitle());
            intent.putExtra(NOTIFICATION_MESSAGE, notification.getMessage());
            intent.putExtra(NOTIFICATION_URI, notification.getUri());
            xmppManager.getContext().sendBroadcast(intent);
        }
    }

}
