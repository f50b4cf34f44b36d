/*
 * Immutable event from a payment channel: a success flag plus the raw status string, both fixed at
 * construction.
 */
package com.wellebex.pay.v1.event;

/**
 * 支付渠道(微信、网页)返回的结果
 */
public class PayResultEvent {
    private boolean success;
    private String status;

    public PayResultEvent(boolean success, String status) {
        this.success = success;
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }
}
