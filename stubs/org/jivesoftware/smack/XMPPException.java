package org.jivesoftware.smack;

/** Stand-in for Smack 3.x XMPPException. */
public class XMPPException extends Exception {

    public XMPPException(String message) {
        super(message);
    }

    public XMPPException(String message, Throwable cause) {
        super(message, cause);
    }
}
