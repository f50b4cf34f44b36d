/*
 * Login screen that reads a user name and password and hands them to UserRequestManager.userLogin.
 * initLayout configures the toolbar, registers the activity as a user-status listener, fills the
 * name field from UserManager and wires the forgot-password, login and register buttons. A failed
 * request shows its error in a dialog through UserLoginActivity$2, while a successful one closes
 * the screen only through the onUserLogin callback. The forgot-password and register buttons open
 * the verify screen with different PARAM_SCREEN_TYPE flags, and each call to finish plays a
 * slide-down exit.
 */
package com.wellebex.user.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;


/**
 * 用户登录
 */
public class UserLoginActivity extends WellebexBaseActivity implements IUserStatusListener{
    /** 姓名 */
    @InjectView
    private CustomEditText userTvName;
    /** 密码 */
    @InjectView
    private CustomEditText userTvPsw;
    /** 消息 */
    @InjectView
    private View userIvNotice;
    /** 忘记密码按钮 */
    @InjectView
    private View userBtnFor;
    /** 登录按钮 */
    @InjectView
    private View userBtnLogin;
    /** 注册账号按钮 */
    @InjectView
    private View userBtnReg;
    @InjectView
    private Toolbar wellebexToolBar;

    private String forwardAction = null;

    /** 注册方法实现 */
    static {
        fixHelper.fixfunc(new int[]{6657, 6658, 6659, 6660, 6661, 6662, 6663, 6664, 6665});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_user_activity_login;
    }

    @Override
    protected void initLayout() {
        // 初始化ToolBar
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        if (null!=getSupportActionBar()){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (null!=getSupportActionBar()){
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Besides filling the name, this registers the user-status listener that onDestroy
        // removes.
        initUserNameEdit();
        userBtnFor.setOnClickListener(viewOnClickListener);
        userBtnLogin.setOnClickListener(viewOnClickListener);
        userBtnReg.setOnClickListener(viewOnClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().unregisterUserStatusListener(this);
    }

    @Override
    public void onUserLogin(){
        // Login success arrives here rather than in the request listener; a null action is
        // forwarded before the screen closes.
        UserHelper.getInstance().sendForwardAction(null,false);
        finish();
    }

    @Override
    public void onUserLogout(){

    }

    /**
     * 初始化UI
     */
    private void initUserNameEdit(){
        UserManager.getInstance().registerUserStatusListener(this);
        // Prefills the name field with the user name UserManager holds, so often only the password
        // must be typed.
        userTvName.setText(UserManager.getInstance().getUserName());
    }

    /**
     * 用户登录
     */
    private void userLogin(){
        final String name = userTvName.getText();
        final String psw = userTvPsw.getText();

        // Nothing is sent unless both fields are non-empty; the check does not trim, so a name
        // made of spaces passes.
        if(isInputCorrect(name, psw)) {
            String groupIds = "";
            // The outcome goes to UserLoginActivity$2, whose onFail shows errorInfo in a dialog
            // and whose onSuccess does nothing.
            UserRequestManager.userLogin(name, psw, "", groupIds, new UserLoginActivity$2(this));
        }
    }

    /**
     * 判断输入框输入内容是否正确
     * */
    private boolean isInputCorrect(String name,String psw){
        if ((!name.equals("") && !psw.equals(""))) {
            return true;
        }
        // Either field being empty shows this alert and blocks the request.
        new CommAlertDialog(UserLoginActivity.this, false).setAlertContent("账号密码不能为空！")
                .show();
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means none, so only the closing screen animates, sliding down.
        overridePendingTransition(0,R.anim.uicomponent_slide_down_out);
    }

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View v) {
            // Built per click, so no flag from an earlier click reaches the next screen.
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.userBtnFor:
                    // The verify screen receives the flag as a string made by String.valueOf, not
                    // as the enum itself.
                    bundle.putString(UserNewsScreenManager.PARAM_SCREEN_TYPE,
                            String.valueOf(UserVerificateActivity.UserVerificationFlag.FORGOT_PSW));
                    UserNewsScreenManager.jumpUserScreenNew(UserLoginActivity.this,
                            UserNewsScreenManager.USER_ACTION_VERIFY,bundle);
                    break;
                case R.id.userIvNotice:
                    break;
                case R.id.userBtnLogin:
                    userLogin();
                    break;
                case R.id.userBtnReg:
                    // Replaces the bundle made at the top, so the register branch also starts from
                    // an empty one.
                    bundle = new Bundle();
                    bundle.putString(UserNewsScreenManager.PARAM_SCREEN_TYPE,
                            String.valueOf(UserVerificateActivity.UserVerificationFlag.REGESTER_STEP1_FOR_CELLPHONE));
                    UserNewsScreenManager.jumpUserScreenNew(UserLoginActivity.this,
                            UserNewsScreenManager.USER_ACTION_VERIFY,bundle);
                    break;
            }
        }
    };
}
