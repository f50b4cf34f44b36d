package com.wellebex.user.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.ArrayList;

/**
 * 忘记密码-开始界面
 */
public class UserForgetSecurityActivity extends WellebexBaseActivity {
    static {
        // Registers this activity's native method bodies with fixHelper when the class loads.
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

    /**
     * Questions offered to the user; currentPosition indexes this list, so it must stay below its
     * size.
     */
    private ArrayList<SecurityQuestionRes> securityQuestions; // 安全问题表
    /**
     * Paired with the answer typed in userEtAnswer when the reset request is sent.
     */
    private String questionId; // 当前显示的问题id
    private String questionAnswer; // 获取的答案
    private String phoneNum; // 电话号码
    private String smsCode; // 短信

    private String accountValue; // 就诊卡号或者身份证号

    /**
     * Same account-not-found code as in the patient screen; both must match the server's errorNo
     * string.
     */
    private static final String ERROR_CODE_301002 = "301002"; // 该就诊人账号不存在
    /**
     * Starts at the first question; the change button moves it through securityQuestions.
     */
    private int currentPosition = 0; // 当前安全问题的位置id

    /**
     * Adapter for the contact phone numbers loaded by getCallPhoneList.
     */
    private ListViewDataAdapter<CallPhoneMsgRes> mAdapter;

    native @Override
    protected int getLayoutId();

    native @Override
    protected void initLayout();

    /**
     * 从安全问题初始化界面的数据
     *
     * @return
     */
    native private boolean getInitData();

    native @Override
    protected void initBundle(Bundle bundle);

    /**
     * The question id, answer and phone data should survive recreation here so initBundle can
     * restore them.
     */
    native @Override
    protected void onSaveInstanceState(Bundle outState);

    /**
     * 重新显示问题
     */
    native private void initViewData();

    native @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Captures this activity when it is created.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{341, 1});
        }

        native @Override
        public void onClickEffective(View v);
    };

    /**
     * Public, unlike the other loaders, so code outside this class can call it.
     */
    native public void getCallPhoneList();

    /**
     * 回答安全问题请求
     */
    native private void doResetPswEvent();
}
