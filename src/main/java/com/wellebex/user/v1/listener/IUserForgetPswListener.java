/*
 * ForgetVerifyFragment casts its parent to this type to hand over the verified data.
 */
package com.wellebex.user.v1.listener;

import android.os.Bundle;

/**
 * 找回密码步骤切换
 */
public interface IUserForgetPswListener {

    void onDoForgetPswEvent(Bundle data);
}
