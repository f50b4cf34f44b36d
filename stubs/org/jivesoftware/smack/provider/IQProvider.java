package org.jivesoftware.smack.provider;

import org.jivesoftware.smack.packet.IQ;
import org.xmlpull.v1.XmlPullParser;

/** Stand-in for Smack 3.x IQProvider: parses the child element of an incoming iq. */
public interface IQProvider {

    IQ parseIQ(XmlPullParser parser) throws Exception;
}
