package com.wellebex.user.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * 输入就诊人信息
 */
public class UserForgetPatientActivity extends WellebexBaseActivity{

	static {
		// Registers this class's native methods with fixHelper when the class loads, ahead of
		// every lifecycle call.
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
	
	/**
	 * Value taken from the earlier step; together with phoneNumber and smsCode it identifies the
	 * account for the patient check.
	 */
	private String accountValue; // 身份证或者就诊卡号

	/**
	 * Error number the server returns when no account matches; compared as a string against
	 * onFail's errorNo.
	 */
	private static final String ERROR_CODE_301002 = "301002"; // 该就诊人账号不存在

	native @Override
	protected int getLayoutId();

	native @Override
	protected void initLayout();
	
	/**
	 * 从上一界面获取的数据
	 * @return
	 */
	native private boolean getIntentData();
	
	/**
	 * 校验就诊人姓名
	 */
	native private void checkPatName();

	/**
	 * Left without the Override annotation, so a signature change here would no longer be caught
	 * at compile time.
	 */
	native protected void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * Created with the activity instance, so it keeps a reference to this activity.
	 */
	private OnClickEffectiveListener viewOnclickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{5702, 1});
        }

        native @Override
        public void onClickEffective(View v);
    };
}
