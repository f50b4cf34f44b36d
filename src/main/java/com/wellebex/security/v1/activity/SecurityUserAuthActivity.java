package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * 用户验证界面（用户已知密码验证）
 */
public class SecurityUserAuthActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView private Toolbar wellebexToolBar;           // 自定义标题
    @InjectView private CustomEditText securityAuthTvPsw;  // 用户验证密钥
    @InjectView private RoundCornerButton securityAuthBtnSubmit;   // 验证

    // 验证类型
    private int userAuthType;

    // 注册由热修复提供实现的本地方法
    static {
        // Registers the native bodies of this class before the lifecycle methods run.
        fixHelper.fixfunc(new int[]{3806, 3807, 3808, 3809, 3810, 3811, 3812});
    }

    /**
     * Static bridges let the click and request listeners read the password box and type, and start
     * the check.
     */
    static CustomEditText access$0(SecurityUserAuthActivity activity) {
        return activity.securityAuthTvPsw;
    }

    static int access$2(SecurityUserAuthActivity activity) {
        return activity.userAuthType;
    }

    static void access$1(SecurityUserAuthActivity activity, String psw) {
        activity.checkUserPsw(psw);
    }

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native int getLayoutId() ;

    @Override
    protected native void initLayout() ;

    @Override
    protected native void onDestroy();

    /**
     * 得到界面传入的初始化参数
     *
     * @return true if get correct params.otherwise return false.
     */
    private native boolean getInitData() ;

    /**
     * 判断用户密钥是否正确
     *
     * @param psw 用户输入的密钥
     */
    private native void checkUserPsw(String psw) ;
}
