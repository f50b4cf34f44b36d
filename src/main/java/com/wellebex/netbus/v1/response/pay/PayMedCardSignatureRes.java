/*
 * Card payment reply holding a status string and a balance.
 */
package com.wellebex.netbus.v1.response.pay;

public class PayMedCardSignatureRes {
    private String status;
    /**
     * A binary double, so sums can show rounding tails; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double balance;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
