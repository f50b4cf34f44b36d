/*
 * Security-question step of password recovery. It reads the phone number, SMS code and question
 * list from the intent and shows one question at a time by currentPosition. The user can cycle
 * through the questions, send an answer, or ask for a customer-service phone list.
 * ResetPswRequestListener and CallPhoneListRequestListener call back into openModifyPsw,
 * openPatientCheck or showCallPhones. A RESULT_OK from either follow-up screen is passed up and
 * closes this one.
 */
package com.wellebex.user.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.netbus.v1.request.MenuRequestManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.user.R;
import com.wellebex.user.v1.fragment.ForgetVerifyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 忘记密码-开始界面
 */
public class UserForgetSecurityActivity extends WellebexBaseActivity {
    static {
        fixHelper.fixfunc(new int[]{4071, 4072, 4073, 4074, 4075, 4076, 4077, 4078, 4079});
    }

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView regPhoneTvNotice; // 注册手机号信息
    @InjectView
    private TextView userTvQuestion; // 安全问题
    @InjectView
    private CustomEditText userEtAnswer; // 答案
    @InjectView
    private View userBtnChange; // 更换按钮
    @InjectView
    private View userBtnNext; // 下一步按钮

    private ArrayList<SecurityQuestionRes> securityQuestions; // 安全问题表
    /**
     * Set by initViewData from the question on screen, then sent with the answer and passed to the
     * new-password screen.
     */
    private String questionId; // 当前显示的问题id
    /**
     * Set just before the answer request, so openModifyPsw passes on the answer that was checked.
     */
    private String questionAnswer; // 获取的答案
    private String phoneNum; // 电话号码
    private String smsCode; // 短信

    private String accountValue; // 就诊卡号或者身份证号

    private static final String ERROR_CODE_301002 = "301002"; // 该就诊人账号不存在
    /**
     * Index into securityQuestions, saved under "position" so a recreated screen shows the same
     * question.
     */
    private int currentPosition = 0; // 当前安全问题的位置id

    /** 答对：设置新密码 */
    void openModifyPsw() {
        Intent intent = new Intent(this, UserForgetModifyPswActivity.class);
        intent.putExtra(ForgetVerifyFragment.PHONE, phoneNum);
        intent.putExtra(ForgetVerifyFragment.SMS_CODE, smsCode);
        // Passing QUESTION_ID makes the next screen send the question id and answer rather than a
        // patient name.
        intent.putExtra(UserForgetModifyPswActivity.QUESTION_ID, questionId);
        intent.putExtra(UserForgetModifyPswActivity.ANSWER, questionAnswer);
        startActivityForResult(intent, 1);
    }

    /** 改用就诊人姓名核对 */
    void openPatientCheck() {
        Intent intent = new Intent(this, UserForgetPatientActivity.class);
        // Copies every extra of this screen's intent, so the patient screen gets the phone number,
        // SMS code and account under the keys it reads.
        intent.putExtras(getIntent());
        startActivityForResult(intent, 1);
    }

    /** 客服电话列表 */
    void showCallPhones(List<CallPhoneMsgRes> phones, CallPhoneListRequestListener listener) {
        // Each call builds a new adapter for the given list and shows the list view, so a second
        // tap replaces the first list.
        ListView list = (ListView) findViewById(R.id.userLvCallPhone);
        mAdapter = new ListViewDataAdapter<CallPhoneMsgRes>(new CallPhoneViewHolderCreator(listener));
        list.setAdapter(mAdapter);
        mAdapter.setItemList(phones);
        list.setVisibility(View.VISIBLE);
    }

    private ListViewDataAdapter<CallPhoneMsgRes> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_user_activity_forget_security;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wellebexToolBar.setNavigationOnClickListener(v -> finish());
        initViewData();
    }

    /**
     * 从安全问题初始化界面的数据
     *
     * @return
     */
    private boolean getInitData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return false;
        }
        phoneNum = extras.getString(ForgetVerifyFragment.PHONE);
        smsCode = extras.getString(ForgetVerifyFragment.SMS_CODE);
        accountValue = extras.getString(ForgetVerifyFragment.ACCOUNT);
        securityQuestions = extras.getParcelableArrayList(ForgetVerifyFragment.QUESTIONS);
        return true;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The saved position is read only when extras were found; without extras the screen is
        // already closing.
        if (getInitData() && bundle != null) {
            currentPosition = bundle.getInt("position", 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", currentPosition);
    }

    /**
     * 重新显示问题
     */
    private void initViewData() {
        // Keeps the first three digits and everything from index 7 on: "12345678901" shows as
        // "123****8901".
        regPhoneTvNotice.setText("注册手机号：" + phoneNum.substring(0, 3) + "****" + phoneNum.substring(7));
        // securityQuestions must hold at least currentPosition + 1 entries.
        SecurityQuestionRes question = securityQuestions.get(currentPosition);
        questionId = question.getId();
        userTvQuestion.setText(question.getQ());
        // Clears the answer so a new question never shows the last reply.
        userEtAnswer.setText("");
        userBtnChange.setOnClickListener(viewOnClickListener);
        userBtnNext.setOnClickListener(viewOnClickListener);
        findViewById(R.id.userTvCallPhone).setOnClickListener(new SecurityClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both openModifyPsw and openPatientCheck use request code 1, and RESULT_OK from either
        // means the password was reset.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{341, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // Only the change and next buttons use this listener, so any view other than the
            // change button counts as next.
            if (v == userBtnChange) {
                // 换一个问题
                currentPosition = (currentPosition + 1) % securityQuestions.size();
                initViewData();
            } else {
                doResetPswEvent();
            }
        }
    };

    public void getCallPhoneList() {
        MenuRequestManager.getCallPhoneList(this, new CallPhoneListRequestListener(this));
    }

    /**
     * 回答安全问题请求
     */
    private void doResetPswEvent() {
        // Stored trimmed; blank input is refused here and no request is sent.
        questionAnswer = userEtAnswer.getText().trim();
        if (questionAnswer.isEmpty()) {
            CustomToast.makeText(this, "请输入答案", Toast.LENGTH_SHORT).show();
            return;
        }
        UserRequestManager.forgetAnswer(this, phoneNum, smsCode, questionId, questionAnswer, new ResetPswRequestListener(this));
    }
}
