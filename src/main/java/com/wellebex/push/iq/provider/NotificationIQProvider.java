package com.wellebex.push.iq.provider;

import com.ali.fixHelper;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * IQProvider for xmppIQ
 */
public class NotificationIQProvider implements IQProvider {

	static {
		// Runs once when the class is first initialised, before any parse call, and hands these
		// two values to fixHelper.fixfunc.
		fixHelper.fixfunc(new int[]{8335, 1});
	}

	public NotificationIQProvider() {
		super();
	}

	/**
	 * Turns an incoming XML element into an IQ for the Smack parser; it may throw any exception.
	 */
	@Override
	public native IQ parseIQ(XmlPullParser parser) throws Exception;

}
