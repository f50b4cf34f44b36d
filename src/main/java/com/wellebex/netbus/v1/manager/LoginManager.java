/*
 * A singleton facade over the login state and the request for the logged-in user's pregnancy
 * settings.
 */
package com.wellebex.netbus.v1.manager;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.GravidaRequestManager;
import com.wellebex.netbus.v1.response.gravida.GravidaSetRes;

/**
 * 登录状态与登录用户的孕期设置
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return WellebexUserManager.isUserRealLogined();
    }

    /** 用户的孕期设置（医院急救电话列表）；未设预产期时失败，错误码 BaseConst.MISS_GESTATIONAL_AGE_DATE */
    public void gravida(IHttpRequestListener<GravidaSetRes> listener) {
        // Always sends with the application context from Ioc, so the caller does not need to
        // supply a Context.
        GravidaRequestManager.getGravidaSetRes(Ioc.getIoc().getApplication(), listener);
    }
}
