/*
 * Holds the verification entry types. UserNewsScreenManager compares their names with the
 * screenType extra.
 */
package com.wellebex.user.v1.activity;

/**
 * 手机验证的入口类型；验证界面由 UserNewsScreenManager 按类型打开（注册或找回密码）
 */
class UserVerificateActivity {

    enum UserVerificationFlag {
        FORGOT_PSW, REGESTER_STEP1_FOR_CELLPHONE
    }
}
