/*
 * Turns the XML of an incoming notification IQ into a NotificationIQ. It walks parser events and
 * copies the text of the id, title, message and uri child elements into the matching fields,
 * passing over any other element. It stops at the closing tag of NotificationIQ.ELEMENT or at the
 * end of the document. ConnectTask registers it with Smack's ProviderManager.
 */
package com.wellebex.push.iq.provider;

import com.wellebex.push.iq.NotificationIQ;
import com.ali.fixHelper;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * IQProvider for xmppIQ
 */
public class NotificationIQProvider implements IQProvider {

	static {
		fixHelper.fixfunc(new int[]{8335, 1});
	}

	public NotificationIQProvider() {
		super();
	}

	@Override
	public IQ parseIQ(XmlPullParser parser) throws Exception {
		NotificationIQ notification = new NotificationIQ();
		for (boolean done = false; !done;) {
			int eventType = parser.next();
			if (eventType == XmlPullParser.START_TAG) {
				if ("id".equals(parser.getName())) {
					notification.setId(parser.nextText());
				} else if ("title".equals(parser.getName())) {
					notification.setTitle(parser.nextText());
				} else if ("message".equals(parser.getName())) {
					notification.setMessage(parser.nextText());
				} else if ("uri".equals(parser.getName())) {
					notification.setUri(parser.nextText());
				}
			} else if (eventType == XmlPullParser.END_DOCUMENT
					|| eventType == XmlPullParser.END_TAG && NotificationIQ.ELEMENT.equals(parser.getName())) {
				done = true;
			}
		}
		return notification;
	}

}
