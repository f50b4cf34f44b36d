/*
 * Security-question switch screen. Each onResume runs two chained requests under one progress
 * indicator: getQuestionSettedStatus, whose reply stores hasSettedQuestion and shows or hides the
 * container, then getQuestionSwitchStatus, whose reply ends progress, shows the success view and
 * sets the toggle. A failure in either request shows the fail view, and tapping that view restarts
 * the chain. Turning the switch on before any questions exist sends the user through
 * SecurityUserAuthActivity to SecuritySecretSetActivity; every other toggle goes straight to
 * setSecretSwitch.
 */
package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.SecurityRequestManager;

/**
 * 密保问题开关状态设置主界面
 */
public class SecuritySecretMainActivity extends WellebexBaseActivity implements
    IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;                   // 自定义标题
    @InjectView
    private CustomNoticeView wellebexNoticeView;       // 通知
    @InjectView
    private ToggleButton securitySecretTbSwitch;      // 开关
    @InjectView
    private View securitySecretTvReset;               // 重新设置按钮
    @InjectView
    private View securitySecretLLContainer;           // 容器

    /**
     * Whether questions exist on the server. It stays false until the first set-status reply
     * arrives, and the toggle listener reads it to choose between the auth path and a plain switch
     * request.
     */
    private boolean hasSettedQuestion = false;

    // 注册由热修复提供实现的本地方法
    static {
        fixHelper.fixfunc(new int[]{8184, 8185, 8186, 8187, 8188, 8189, 8190, 8191, 8192, 8193});
    }

    /**
     * The static access$ methods below give the listener classes in this package access to private
     * members and to the base-class view states.
     */
    static void access$7(SecuritySecretMainActivity activity) {
        activity.endProgress();
    }

    static View access$9(SecuritySecretMainActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static int access$8() {
        return SUCCESS_VIEW;
    }

    static ToggleButton access$0(SecuritySecretMainActivity activity) {
        return activity.securitySecretTbSwitch;
    }

    static View access$5(SecuritySecretMainActivity activity) {
        return activity.securitySecretLLContainer;
    }

    static boolean access$2(SecuritySecretMainActivity activity) {
        return activity.hasSettedQuestion;
    }

    static void access$6(SecuritySecretMainActivity activity, boolean hasSettedQuestion) {
        activity.hasSettedQuestion = hasSettedQuestion;
    }

    static void access$10(SecuritySecretMainActivity activity) {
        activity.getQuestionSwitchStatus();
    }

    static void access$3(SecuritySecretMainActivity activity) {
        activity.getQuestionSettedStatus();
    }

    static void access$4(SecuritySecretMainActivity activity) {
        activity.doFailEvent();
    }

    static void access$1(SecuritySecretMainActivity activity, boolean open) {
        activity.setSwitchStatus(open);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-querying on every resume picks up questions saved on the set screen, and the switch
        // that screen turns on, when the user returns here.
        getQuestionSettedStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.security_activity_secret_main;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wellebexToolBar.setNavigationOnClickListener(v -> finish());
        WellebexUserManager.getInstance().register(this);
        // The reset entry sends the user through password verification to the question set screen.
        securitySecretTvReset.setOnClickListener(viewOnClickListener);
        securitySecretTbSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            // Only switching on without questions takes the auth path. Switching off, or switching
            // on once questions exist, sends the new state to the server.
            if (isChecked && !hasSettedQuestion) {
                // 未设置过：验证密码后先设置问题
                button.setFlag(false);
                Intent auth = new Intent(SecuritySecretMainActivity.this, SecurityUserAuthActivity.class);
                auth.putExtra(SecurityUserAuthActivity.AUTH_TYPE, SecurityUserAuthActivity.AUTH_SECRET_SET);
                startActivity(auth);
            } else {
                // SwitchRequestListener keeps isChecked so that a failure can set the toggle back
                // to the opposite state.
                SecurityRequestManager.setSecretSwitch(SecuritySecretMainActivity.this, isChecked,
                        new SwitchRequestListener(SecuritySecretMainActivity.this, isChecked));
            }
        });
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    /**
     * 设置开关状态
     */
    private void setSwitchStatus(boolean open) {
        // Used both for states read from the server and to revert a failed switch request.
        securitySecretTbSwitch.setFlag(open);
    }

    private void getQuestionSwitchStatus() {
        SecurityRequestManager.getSecretSwitch(this, new SecretQuestionSwitchRequestListener(this));
    }

    private void getQuestionSettedStatus() {
        // Progress started here is ended by SecretQuestionSwitchRequestListener or by doFailEvent,
        // not by the first reply.
        startProgress();
        SecurityRequestManager.getSecretSetted(this, new SecretQuestionSettedRequestListener(this));
    }

    private void doFailEvent() {
        endProgress();
        // The fail view's click listener re-runs getQuestionSettedStatus, restarting the whole
        // two-request chain.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new SecuritySecretMainClickListener(this));
    }

    /**
     * Same auth-then-set route as switching on without questions, used by the reset entry.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{7881, 1});
        }

        @Override
        public void onClickEffective(View v) {
            Intent auth = new Intent(SecuritySecretMainActivity.this, SecurityUserAuthActivity.class);
            auth.putExtra(SecurityUserAuthActivity.AUTH_TYPE, SecurityUserAuthActivity.AUTH_SECRET_SET);
            startActivity(auth);
        }
    };
}
