package org.jivesoftware.smack.packet;

/** Stand-in for Smack 3.x IQ: an iq stanza around the child element. */
public abstract class IQ extends Packet {

    public abstract String getChildElementXML();

    @Override
    public String toXML() {
        // Always type set, unlike Smack's getType(), GET by default.
        return "<iq type=\"set\"" + (getPacketID() == null ? "" : " id=\"" + getPacketID() + "\"") + ">"
                + getChildElementXML() + "</iq>";
    }
}
