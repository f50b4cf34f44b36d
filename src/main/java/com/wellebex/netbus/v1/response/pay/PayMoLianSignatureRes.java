/*
 * Holds one payUrl for this payment channel, with a getter and setter.
 */
package com.wellebex.netbus.v1.response.pay;

public class PayMoLianSignatureRes {
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
