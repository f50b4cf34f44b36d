/*
 * Password change screen. A tap on the submit button goes through SecurityPswClickListener and
 * access$0 to doModifyPswEvent, which validates the three fields locally and only then sends
 * modifyPsw, with SecurityPswRequestListener handling the reply. The activity registers with
 * WellebexUserManager in initLayout and unregisters in onDestroy, so a logout closes it while it
 * is open.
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
        fixHelper.fixfunc(new int[]{3402, 3403, 3404, 3405, 3406, 3407, 3408});
    }

    /**
     * Package-level entry point that lets the listener classes reach the private doModifyPswEvent.
     */
    static void access$0(SecurityPswActivity activity) {
        activity.doModifyPswEvent();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logout closes the screen, as on each screen in this package that registers with
        // WellebexUserManager.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.security_activity_psw;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wellebexToolBar.setNavigationOnClickListener(v -> finish());
        WellebexUserManager.getInstance().register(this);
        securityPswBtnSubmit.setOnClickListener(new SecurityPswClickListener(this));
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    /**
     * 检测输入内容是否正确
     * @param oldPsw 旧密钥
     * @param newPsw 新密钥
     * @param confirmPsw 确认密钥
     */
    private boolean isInputCorrect(String oldPsw, String newPsw, String confirmPsw) {
        String msg = null;
        // Checks run in order and only the first failure is reported, in a single toast. For
        // example, old "abc123" with new and confirm "abc123" passes the format and match checks
        // but stops at the same-as-old rule.
        if (oldPsw.isEmpty() || newPsw.isEmpty() || confirmPsw.isEmpty()) {
            msg = "请输入原密码和新密码";
        } else if (!newPsw.matches("[A-Za-z0-9]{6,16}")) {
            msg = "新密码须为6-16位字母或数字";
        } else if (!newPsw.equals(confirmPsw)) {
            msg = "两次输入的新密码不一致";
        } else if (newPsw.equals(oldPsw)) {
            msg = "新密码不能与原密码相同";
        }
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        // True only when no check set a message.
        return msg == null;
    }

    /**
     * 执行密码修改
     */
    private void doModifyPswEvent() {
        String oldPsw = securityPswTvOld.getText(), newPsw = securityPswTvNew.getText();
        // The old and new values read here are the ones sent, so the request carries exactly what
        // was validated.
        if (isInputCorrect(oldPsw, newPsw, securityPswTvConfirm.getText())) {
            SecurityRequestManager.modifyPsw(this, oldPsw, newPsw, new SecurityPswRequestListener(this));
        }
    }
}
