package com.wellebex.user.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * 忘记密码-新密码输入界面
 */
public class UserForgetModifyPswActivity extends WellebexBaseActivity{

    static {
        // Runs once when the class loads, before any instance exists, so the native methods below
        // are handed to fixHelper before Android calls any of them.
        fixHelper.fixfunc(new int[]{2718, 2719, 2720, 2721, 2722, 2723, 2724});
    }

    @InjectView
    private Toolbar wellebexToolBar; // 标题栏
    @InjectView
    private CustomEditText userEtPsw; // 新密码输入框
    @InjectView
    private CustomEditText userEtConfirmPsw; // 确认密码输入框
    @InjectView
    private View userBtnFin; // 确认按钮

    /**
     * These four values come from the previous screen and are saved with the instance state so the
     * reset request can still be sent after the activity is recreated.
     */
    private String securityQue; // 忘记密码安全问题
    private String securityAns; // 安全问题答案
    private String phoneNumber; // 手机号
    private String smsCode; // 短信验证码

    native @Override
    protected int getLayoutId();

    native @Override
    protected void initLayout();

    /**
     * 从上一级获取的数据
     *
     * @return
     */
    native private boolean getInitData();

    native @Override
    protected void initBundle(Bundle savedInstanceState);

    native @Override
    protected void onSaveInstanceState(Bundle outState);

    /**
     * Field-initialised listener that captures this activity; views should take it only after
     * initLayout has bound them.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{7477, 1});
        }

        native @Override
        public void onClickEffective(View v);
    };

    /**
     * 检查输入的密码是否合理
     *
     * @param psw        密码
     * @param confirmPsw 确认密码
     * @return
     */
    native private boolean isInputCorrect(String psw, String confirmPsw);

    /**
     * Intended to run only after isInputCorrect has accepted both entries.
     */
    native private void doModifyPswEvent();
}
