/*
 * Payment channel option: payCode is the code and payName the display name, both strings with
 * getter/setter pairs.
 */
package com.wellebex.netbus.v1.response.pay;

public class PayChannelRes {
    private String payCode;
    private String payName;

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
