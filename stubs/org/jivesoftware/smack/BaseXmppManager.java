package org.jivesoftware.smack;

/**
 * Stand-in for the app's patched Smack 3.x base of its push manager (not part of Smack): the
 * connection writes getHearBeatStr() as its keep-alive and asks for a reconnection when it drops.
 */
public abstract class BaseXmppManager {

    public abstract void startReconnectionThread();

    public abstract String getHearBeatStr();
}
