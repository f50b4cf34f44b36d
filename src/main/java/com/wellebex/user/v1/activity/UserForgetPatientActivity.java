/*
 * Identity check in password recovery that uses a patient name instead of a security question. The
 * user types a name, and checkPatName sends it with the phone number and SMS code from the intent.
 * CheckPatientListener then either calls openModifyPsw or reports the error. When the new-password
 * screen returns RESULT_OK, this screen passes that result up and closes.
 */
package com.wellebex.user.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.os.Bundle;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.user.R;
import com.wellebex.user.v1.fragment.ForgetVerifyFragment;

/**
 * 输入就诊人信息
 */
public class UserForgetPatientActivity extends WellebexBaseActivity{

	static {
		fixHelper.fixfunc(new int[]{713, 714, 715, 716, 717});
	}

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private CustomEditText userTvPat; // 就诊人姓名
	@InjectView
	private RoundCornerButton userBtnNext;
	
	private String phoneNumber; // 手机号码
	private String smsCode; // 验证码
	
	private String accountValue; // 身份证或者就诊卡号

	/**
	 * Server error code for a patient account that does not exist; isNoPatient lets
	 * CheckPatientListener choose a retry dialog over a plain toast.
	 */
	private static final String ERROR_CODE_301002 = "301002"; // 该就诊人账号不存在

	static boolean isNoPatient(String errorNo) {
		return ERROR_CODE_301002.equals(errorNo);
	}

	/** 核对通过：设置新密码 */
	void openModifyPsw() {
		Intent intent = new Intent(this, UserForgetModifyPswActivity.class);
		intent.putExtra(ForgetVerifyFragment.PHONE, phoneNumber);
		intent.putExtra(ForgetVerifyFragment.SMS_CODE, smsCode);
		// Sent under PAT_NAME and not QUESTION_ID, which makes the next screen send the name in
		// place of an answer.
		intent.putExtra(UserForgetModifyPswActivity.PAT_NAME, userTvPat.getText().trim());
		startActivityForResult(intent, 1);
	}

	void clearPatName() {
		userTvPat.setText("");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ui_user_activity_forget_patient;
	}

	@Override
	protected void initLayout() {
		setSupportActionBar(wellebexToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		wellebexToolBar.setNavigationOnClickListener(v -> finish());
		// The intent data is read before the button is wired, so every click already has the phone
		// number and code.
		getIntentData();
		userBtnNext.setOnClickListener(viewOnclickListener);
	}
	
	/**
	 * 从上一界面获取的数据
	 * @return
	 */
	private boolean getIntentData() {
		Bundle extras = getIntent().getExtras();
		phoneNumber = extras.getString(ForgetVerifyFragment.PHONE);
		smsCode = extras.getString(ForgetVerifyFragment.SMS_CODE);
		accountValue = extras.getString(ForgetVerifyFragment.ACCOUNT);
		return true;
	}
	
	/**
	 * 校验就诊人姓名
	 */
	private void checkPatName() {
		// Trimmed, so input of only spaces counts as empty and the name is sent without
		// surrounding spaces.
		String name = userTvPat.getText().trim();
		if (name.isEmpty()) {
			CustomToast.makeText(this, "请输入就诊人姓名", Toast.LENGTH_SHORT).show();
			return;
		}
		UserRequestManager.forgetPatient(this, phoneNumber, smsCode, name, new CheckPatientListener(this));
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code is accepted: RESULT_OK means the password was reset, so it is forwarded
		// to whoever opened this screen.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	private OnClickEffectiveListener viewOnclickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{5702, 1});
        }

        @Override
        public void onClickEffective(View v) {
            checkPatName();
        }
    };
}
