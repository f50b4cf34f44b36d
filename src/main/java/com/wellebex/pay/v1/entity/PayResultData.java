/*
 * Immutable result of a payment attempt: all four values are set once in the constructor and only
 * read afterwards.
 */
package com.wellebex.pay.v1.entity;

/**
 * 支付结果：订单、状态码，网页支付时的地址(token)
 */
public class PayResultData {
    private long orderId;
    private String orderTrade;
    /**
     * Compare against PayConstant.PAY_R0 to detect success.
     */
    private String result;
    private String token;

    public PayResultData(long orderId, String orderTrade, String result, String token) {
        this.orderId = orderId;
        this.orderTrade = orderTrade;
        this.result = result;
        this.token = token;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderTrade() {
        return orderTrade;
    }

    public String getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }
}
