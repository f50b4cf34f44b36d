package com.wellebex.push.listener;

import com.ali.fixHelper;
import com.wellebex.push.manager.XmppManager;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

/**
 * Notification packet listener
 */
public class NotificationPacketListener implements PacketListener {
    private XmppManager xmppManager;

    static {
        // Runs once at class initialisation, before any packet can be delivered to an instance.
        fixHelper.fixfunc(new int[]{5165, 1});
    }

    /**
     * Keeps the manager that created this listener, so incoming packets are handled against that
     * one manager.
     */
    public NotificationPacketListener(XmppManager xmppManager) {
        this.xmppManager = xmppManager;
    }

    /**
     * Called by Smack for each packet that passes the filter this listener was registered with.
     */
    @Override
    public native void processPacket(Packet packet);

}
