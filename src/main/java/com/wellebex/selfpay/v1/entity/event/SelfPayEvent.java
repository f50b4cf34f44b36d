/*
 * Refresh event identified by a key string; receivers can compare it with
 * SELFPAY_PENDING_LIST_REFRESH_DATA.
 */
package com.wellebex.selfpay.v1.entity.event;

/** 自助缴费页面间的刷新事件 */
public class SelfPayEvent {
    public static final String SELFPAY_PENDING_LIST_REFRESH_DATA = "selfpayPendingListRefreshData";

    private final String key;

    public SelfPayEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
