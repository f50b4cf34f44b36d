/*
 * Password check screen used before a security step. A submit tap goes through
 * UserAuthClickListener and access$1 into checkUserPsw, which rejects an empty entry locally and
 * otherwise sends checkPsw. UserAuthRequestListener then acts on the result according to
 * userAuthType, read from the intent. The screen closes on logout through its WellebexUserManager
 * registration.
 */
package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.SecurityRequestManager;

/**
 * 用户验证界面（用户已知密码验证）
 */
public class SecurityUserAuthActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView private Toolbar wellebexToolBar;           // 自定义标题
    @InjectView private CustomEditText securityAuthTvPsw;  // 用户验证密钥
    @InjectView private RoundCornerButton securityAuthBtnSubmit;   // 验证

    // 验证类型
    private int userAuthType;

    /** 验证后：AUTH_RESULT 返回结果，AUTH_SECRET_SET 去设置安全问题 */
    static final String AUTH_TYPE = "userAuthType";
    /**
     * With AUTH_RESULT, success only reports back to the caller; with AUTH_SECRET_SET, success
     * also opens SecuritySecretSetActivity before closing.
     */
    static final int AUTH_RESULT = 0, AUTH_SECRET_SET = 1;

    // 注册由热修复提供实现的本地方法
    static {
        fixHelper.fixfunc(new int[]{3806, 3807, 3808, 3809, 3810, 3811, 3812});
    }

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
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.security_activity_user_auth;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wellebexToolBar.setNavigationOnClickListener(v -> finish());
        // The type is read before the submit listener is attached, so every tap sees the launch
        // type.
        getInitData();
        WellebexUserManager.getInstance().register(this);
        securityAuthBtnSubmit.setOnClickListener(new UserAuthClickListener(this));
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    /**
     * 得到界面传入的初始化参数
     *
     * @return true if get correct params.otherwise return false.
     */
    private boolean getInitData() {
        // A launch without the extra falls back to AUTH_RESULT, so a correct password just returns
        // RESULT_OK.
        userAuthType = getIntent().getIntExtra(AUTH_TYPE, AUTH_RESULT);
        // Always returns true, because reading the type cannot fail.
        return true;
    }

    /**
     * 判断用户密钥是否正确
     *
     * @param psw 用户输入的密钥
     */
    private void checkUserPsw(String psw) {
        // An empty entry never reaches the server.
        if (psw.isEmpty()) {
            Toast.makeText(this, "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        }
        SecurityRequestManager.checkPsw(this, psw, new UserAuthRequestListener(this));
    }
}
