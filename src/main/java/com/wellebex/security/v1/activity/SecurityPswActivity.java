package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * 密码修改界面
 */
public class SecurityPswActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView private Toolbar wellebexToolBar;                 // 自定义标题
    @InjectView private CustomEditText securityPswTvOld;        // 旧密码
    @InjectView private CustomEditText securityPswTvNew;        // 新密码
    @InjectView private CustomEditText securityPswTvConfirm;    // 确认新密码
    @InjectView private RoundCornerButton securityPswBtnSubmit; // 提交按钮

    // 注册由热修复提供实现的本地方法
    static {
        // This static block has to run before any native method below is called, since those
        // methods have no Java body.
        fixHelper.fixfunc(new int[]{3402, 3403, 3404, 3405, 3406, 3407, 3408});
    }

    /**
     * Static bridge that lets listener classes in this package start the private password change.
     */
    static void access$0(SecurityPswActivity activity) {
        activity.doModifyPswEvent();
    }

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    protected native void onDestroy();

    /**
     * 检测输入内容是否正确
     * @param oldPsw 旧密钥
     * @param newPsw 新密钥
     * @param confirmPsw 确认密钥
     */
    private native boolean isInputCorrect(String oldPsw, String newPsw, String confirmPsw);

    /**
     * 执行密码修改
     */
    private native void doModifyPswEvent();
}
