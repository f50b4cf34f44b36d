/*
 * Holds the signature string for this payment channel, with a getter and setter.
 */
package com.wellebex.netbus.v1.response.pay;

public class PayAlipaySignatureRes {
    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
