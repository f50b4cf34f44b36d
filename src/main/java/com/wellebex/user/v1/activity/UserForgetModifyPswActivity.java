/*
 * Last step of password recovery. It reads the phone number, the SMS code, and either a question
 * id with its answer or a patient name from the launching intent. It then checks the new password
 * typed twice and sends everything in one reset request. ModifyPswRequestListener handles the
 * reply and closes this screen with RESULT_OK on success.
 */
package com.wellebex.user.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.user.R;
import com.wellebex.user.v1.fragment.ForgetVerifyFragment;

/**
 * 忘记密码-新密码输入界面
 */
public class UserForgetModifyPswActivity extends WellebexBaseActivity{

    static {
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

    private String securityQue; // 忘记密码安全问题
    private String securityAns; // 安全问题答案
    private String phoneNumber; // 手机号
    private String smsCode; // 短信验证码

    /**
     * Extra keys shared with the security and patient screens: the security screen puts
     * QUESTION_ID and ANSWER, the patient screen puts PAT_NAME.
     */
    static final String QUESTION_ID = "questionId", ANSWER = "answer", PAT_NAME = "patName";

    @Override
    protected int getLayoutId() {
        return R.layout.ui_user_activity_forget_modify_psw;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wellebexToolBar.setNavigationOnClickListener(v -> finish());
        userBtnFin.setOnClickListener(viewOnClickListener);
    }

    /**
     * 从上一级获取的数据
     *
     * @return
     */
    private boolean getInitData() {
        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to reset, so the screen closes; initBundle ignores the
        // false result.
        if (extras == null) {
            finish();
            return false;
        }
        phoneNumber = extras.getString(ForgetVerifyFragment.PHONE);
        smsCode = extras.getString(ForgetVerifyFragment.SMS_CODE);
        securityQue = extras.getString(QUESTION_ID);
        // No question id means the patient route was taken, so the answer field holds the patient
        // name; extras {patName: X} give securityQue null and securityAns X.
        securityAns = extras.getString(securityQue == null ? PAT_NAME : ANSWER);
        return true;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        getInitData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{7477, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // Only this first field is checked against the format rule; the confirm field just has
            // to equal it.
            String psw = userEtPsw.getText();
            if (isInputCorrect(psw, userEtConfirmPsw.getText())) {
                doModifyPswEvent();
            }
        }
    };

    /**
     * 检查输入的密码是否合理
     *
     * @param psw        密码
     * @param confirmPsw 确认密码
     * @return
     */
    private boolean isInputCorrect(String psw, String confirmPsw) {
        String msg = null;
        // The order of checks decides which message shows: empty, then format, then mismatch. Two
        // copies of "abc12" fail the format rule for having 5 characters, and the mismatch check
        // is never reached.
        if (psw.isEmpty() || confirmPsw.isEmpty()) {
            msg = "请填入有效的密码。";
        } else if (!psw.matches("[A-Za-z0-9]{6,16}")) {
            msg = "密码须为6-16位字母或数字";
        } else if (!psw.equals(confirmPsw)) {
            msg = "两次输入的密码不一致";
        }
        if (msg != null) {
            CustomToast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        // True only when no check set a message.
        return msg == null;
    }

    /**
     * With a question id, the patient-name argument is null and the id and answer are sent.
     * Without one, the name goes in the patient-name argument, and the answer argument carries it
     * too.
     */
    private void doModifyPswEvent() {
        // 无安全问题时 securityAns 为就诊人姓名
        UserRequestManager.forgetReset(this, phoneNumber, smsCode, securityQue == null ? securityAns : null, securityQue,
                securityAns, userEtPsw.getText(), new ModifyPswRequestListener(this));
    }
}
