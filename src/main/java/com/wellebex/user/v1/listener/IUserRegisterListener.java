/*
 * Callback through which a registration step hands its Bundle to the host.
 */
package com.wellebex.user.v1.listener;

import android.os.Bundle;

/**
 * 注册步骤切换
 */
public interface IUserRegisterListener {

    void onDoRegisterEvent(Bundle data);
}
