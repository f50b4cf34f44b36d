/*
 * Builder-style holder for one payment task. Business type and channel are fixed in the
 * constructor and have no setters. Every other value is set through a setter that returns this, so
 * a task can be built in one chain such as new PayTaskInfo(type,
 * channel).setPatId(7).setAmount(12.5). Values that are never set stay 0, 0.0 or null.
 */
package com.wellebex.pay.v1.entity;

import com.wellebex.netbus.v1.request.PayRequestManager;

import org.json.JSONArray;

/**
 * 一次支付任务：业务类型、支付渠道及创建订单所需的参数
 */
public class PayTaskInfo {
    private PayRequestManager.PayBusType busType;
    private PayRequestManager.PayChannel payChannel;
    /**
     * Spelled bussinessId, matching PayConstant.BUNDLE_BUSSINESS_ID.
     */
    private long bussinessId;
    /**
     * A String, unlike the long bussinessId.
     */
    private String accBizId;
    private long patId;
    private long pcId;
    /**
     * Kept as the JSONArray passed in, so later changes to that array show through.
     */
    private JSONArray costIds;
    private double amount;

    public PayTaskInfo(PayRequestManager.PayBusType busType, PayRequestManager.PayChannel payChannel) {
        this.busType = busType;
        this.payChannel = payChannel;
    }

    public PayRequestManager.PayBusType getBusType() {
        return busType;
    }

    public PayRequestManager.PayChannel getPayChannel() {
        return payChannel;
    }

    public long getBussinessId() {
        return bussinessId;
    }

    public PayTaskInfo setBussinessId(long bussinessId) {
        this.bussinessId = bussinessId;
        return this;
    }

    public String getAccBizId() {
        return accBizId;
    }

    public PayTaskInfo setAccBizId(String accBizId) {
        this.accBizId = accBizId;
        return this;
    }

    public long getPatId() {
        return patId;
    }

    public PayTaskInfo setPatId(long patId) {
        this.patId = patId;
        return this;
    }

    public long getPcId() {
        return pcId;
    }

    public PayTaskInfo setPcId(long pcId) {
        this.pcId = pcId;
        return this;
    }

    public JSONArray getCostIds() {
        return costIds;
    }

    public PayTaskInfo setCostIds(JSONArray costIds) {
        this.costIds = costIds;
        return this;
    }

    public double getAmount() {
        return amount;
    }

    public PayTaskInfo setAmount(double amount) {
        this.amount = amount;
        return this;
    }
}
