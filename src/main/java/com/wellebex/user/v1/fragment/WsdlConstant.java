/*
 * Each value becomes the part after the slash in a request path; for example, USER_URL plus
 * DO_USER_SINUP gives "user/signup".
 */
package com.wellebex.user.v1.fragment;

/**
 * 用户模块的接口名（接在 HttpRequestConstant.USER_URL 后）
 */
class WsdlConstant {

    static final String GET_SMSCODE = "sendSmsCode";
    static final String MATCH_SMSCODE = "matchSmsCode";
    static final String CHEK_INVITE_CODE = "checkInviteCode";
    static final String GET_REG_PROTOCOL = "regProtocol";
    static final String DO_USER_SINUP = "signup";
    static final String getCallPhoneList = "callPhoneList";
}
