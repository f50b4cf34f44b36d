/*
 * Order creation result bean with getter/setter pairs.
 */
package com.wellebex.netbus.v1.response.pay;

public class PayCreateOrderRes {
    /**
     * Primitive long, so it defaults to 0 when the reply omits it.
     */
    private long orderId;
    /**
     * orderTrade is the trade number as text, and tradeTime is kept as an unparsed string.
     */
    private String orderTrade;
    private String tradeTime;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderTrade() {
        return orderTrade;
    }

    public void setOrderTrade(String orderTrade) {
        this.orderTrade = orderTrade;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
