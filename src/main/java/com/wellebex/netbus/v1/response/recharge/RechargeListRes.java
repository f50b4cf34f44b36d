/*
 * Recharge record bean with getter/setter pairs; every field except amount is a string.
 */
package com.wellebex.netbus.v1.response.recharge;

/** 一条充值记录 */
public class RechargeListRes {
    private String orderTrade;
    private String patCardNo;
    /**
     * A binary double, so 0.1 + 0.2 reads as 0.30000000000000004; format it to two decimals for
     * display, as RegisterListRes does with %.2f.
     */
    private double amount;
    /**
     * payBy and status are raw strings with no set of values defined here.
     */
    private String payBy;
    private String status;
    /**
     * Kept unparsed as text.
     */
    private String tradeTime;

    public String getOrderTrade() {
        return orderTrade;
    }

    public void setOrderTrade(String orderTrade) {
        this.orderTrade = orderTrade;
    }

    public String getPatCardNo() {
        return patCardNo;
    }

    public void setPatCardNo(String patCardNo) {
        this.patCardNo = patCardNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPayBy() {
        return payBy;
    }

    public void setPayBy(String payBy) {
        this.payBy = payBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
