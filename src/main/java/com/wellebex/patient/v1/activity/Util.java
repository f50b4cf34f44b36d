/*
 * True only for exactly 11 digits that begin with 1. null gives false, and a 10-digit string
 * fails.
 */
package com.wellebex.patient.v1.activity;

class Util {
    static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
