/*
 * Forwards login and push-setting requests from the user module to WellebexUserManager's static
 * methods. It also defines the registration step numbers and the extra key that carries them.
 */
package com.wellebex.user.v1.activity;

import android.content.Context;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.response.user.UserSetRes;

/**
 * 用户模块的请求，转给 netbus 的 WellebexUserManager
 */
class UserRequestManager {

    static final String STEP_PARAM = "step";

    /** 注册步骤 */
    enum UserRegStepFlagEnum {
        /**
         * The step values are 1, 2 and 4; there is no step 3.
         */
        PHONE_VERIFY_SMS_STEP1(1), PHONE_VERIFY_TEXT_STEP2(2), USER_INFO_BINDGIN_4(4);

        private final int step;

        UserRegStepFlagEnum(int step) {
            this.step = step;
        }

        int getStep() {
            return step;
        }
    }

    static void userLogin(String name, String psw, String picCode, String groupIds, IHttpRequestListener<Boolean> listener) {
        // The login always runs on the application context, whatever the caller's context is.
        WellebexUserManager.singleLogin(Ioc.getIoc().getApplication(), name, psw, picCode, listener);
    }

    static void userPushSetClose(boolean open, IHttpRequestListener<UserSetRes> listener, Context context) {
        // The open flag is passed through as given, so true asks the server to enable push.
        WellebexUserManager.updatePushSetting(context, open, listener);
    }
}
