package org.jivesoftware.smack;

/** Stand-in for Smack 3.x ConnectionListener (the members the app calls). */
public interface ConnectionListener {

    void connectionClosed();

    void connectionClosedOnError(Exception e);

    void reconnectionFailed(Exception e);
}
