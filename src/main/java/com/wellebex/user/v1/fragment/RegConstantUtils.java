/*
 * Bundle keys shared by the registration steps; the writing and the reading step must use these
 * same constants.
 */
package com.wellebex.user.v1.fragment;

/**
 * 注册各步之间传递参数的键
 */
class RegConstantUtils {

    static final String regPhoneNumber = "regPhoneNumber";
    static final String regSmscode = "regSmscode";
    static final String regInviteCode = "regInviteCode";
    static final String regPassword = "regPassword";
    static final String regUserType = "1";
}
