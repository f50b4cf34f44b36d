/*
 * Smack IQ packet for a push notification; id, title, message and uri are plain mutable fields
 * filled through setters.
 */
package com.wellebex.push.iq;

import org.jivesoftware.smack.packet.IQ;

/**
 * 推送通知：id、标题、内容与跳转地址
 */
public class NotificationIQ extends IQ {

    public static final String ELEMENT = "notification";
    public static final String NAMESPACE = "androidpn:iq:notification";

    private String id;
    private String title;
    private String message;
    private String uri;

    @Override
    public String getChildElementXML() {
        // Only the id is written: for id 42 the child XML is a notification element with xmlns set
        // to NAMESPACE wrapping <id>42</id>. Title, message and uri are left out.
        return "<" + ELEMENT + " xmlns=\"" + NAMESPACE + "\"><id>" + id + "</id></" + ELEMENT + ">";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
