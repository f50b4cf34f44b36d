package org.jivesoftware.smack.packet;

/** Stand-in for Smack 3.x Packet: a stanza written as one line of XML. */
public abstract class Packet {

    private String packetID;

    public String getPacketID() {
        // No ID is generated here; Smack 3.x creates one on first get.
        return packetID;
    }

    public void setPacketID(String packetID) {
        this.packetID = packetID;
    }

    public abstract String toXML();
}
