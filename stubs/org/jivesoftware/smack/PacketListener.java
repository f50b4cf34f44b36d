package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.Packet;

/** Stand-in for Smack 3.x PacketListener. */
public interface PacketListener {

    void processPacket(Packet packet);
}
