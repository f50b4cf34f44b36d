/*
 * Immutable event carrying whether the gesture lock is now engaged.
 */
package com.wellebex.security.v1.event;

/**
 * 手势锁屏状态变化（EventBus）：locked 为 false 表示已解锁
 */
public class GestureEvent {

    private final boolean locked;

    public GestureEvent(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
