/*
 * Password step of registration: reads the phone number, SMS code and invite code from its
 * arguments, checks the two password entries and sends the signup request. A successful signup
 * triggers a login through WellebexUserManager.singleLogin with the same number and password. Only
 * a true login status switches to RegSucFragment with phone and password in its arguments, marks
 * the app as logged in and runs the EmSchedulerManager push setup. A failure at either request
 * shows the server message as a toast and leaves the user on this page.
 */
package com.wellebex.user.v1.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserSignupRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class RegSetPswFragment extends WellebexBaseFragment {

	/**
	 * Tag given to SwitchUtils.switchFragment by RegCheckCodeFragment.gotoNext.
	 */
	static final String PageTag = "RegSetPswFragment";
	/**
	 * 密码
	 */
	@InjectView
	private CustomEditText userEtPsw;

	/**
	 * 确认密码
	 */
	@InjectView
	private CustomEditText userEtConfirmPsw;

	/**
	 * 完成按钮
	 */
	@InjectView
	private View userBtnFin;

	/**
	 * 手机号码
	 */
	private String phoneNum;

	/**
	 * 用户密码
	 */
	private String userPsw;

	/**
	 * 邀请码
	 */
	private String inviteCode;

	/**
	 * smscode
	 */
	private String smsCode;

	/**
	 * 获取上一步传递过来的数据
	 *
	 * @return 是否获取成功
	 */
	private boolean getInitData() {
		Bundle args = getArguments();
		if (args != null) {
			// These keys are written by RegCheckCodeFragment.gotoNext; a missing key gives null.
			phoneNum = args.getString(RegConstantUtils.regPhoneNumber);
			smsCode = args.getString(RegConstantUtils.regSmscode);
			inviteCode = args.getString(RegConstantUtils.regInviteCode);
			return true;
		}
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_reg_fragment_resetpwd;
	}

	@Override
	protected void initLayout() {
		// The result is not checked; without arguments all three values stay null.
		getInitData();
		((BaseActivity) mParent).initHeaderBar(R.drawable.back_btn, R.string.user_reg_thrid_step, 0, R.string.title_cancel, null, null);
		((BaseActivity) mParent).showHead(false);
		userBtnFin.setOnClickListener(viewOnClickListener);
	}

	/**
	 * 按钮监听
	 */
	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {

		@Override
		public void onClickEffective(View v) {
			switch (v.getId()) {
			case R.id.userBtnFin: {
				// 密码设置确定按钮
				userPsw = userEtPsw.getText().toString();
				String confirmPsw = userEtConfirmPsw.getText().toString();
				if (isInputCorrect(userPsw, confirmPsw)) {
					doRegistener();
				}
				break;
			}
			}
		}
	};

	/**
	 * 方法描述：输入框是否有效的判断
	 *
	 * @param psw1
	 * @param psw2
	 *
	 */
	private boolean isInputCorrect(String psw1, String psw2) {

		// Empty entries are rejected first. passwordValidString returns a message for invalid
		// input and an empty string when valid, and any comparison of the two entries happens
		// inside it.
		if (TextUtils.isEmpty(psw1) || TextUtils.isEmpty(psw2)) {
			ToastUtils.getInstance().showToast("请填入有效的密码。");
			return false;
		}
		String passwordValidString = StringUtils.passwordValidString(new String[]{psw1,psw2});
		if(!TextUtils.isEmpty(passwordValidString)){
			ToastUtils.getInstance().showToast(passwordValidString);
			return false;
		}
		return true;
	}

	/**
	 * 方法描述：执行注册操作
	 *
	 */
	private void doRegistener() {
		HttpRequestBusiness request = new HttpRequestBusiness();
		JSONObject requestData = new JSONObject();
		try {
			// The body combines the number and code from earlier steps, fixed literal account
			// fields, and the first password entry in both optpwd and optpwd_double.
			requestData.put("moblie", phoneNum);
			requestData.put("smscode", smsCode);
			requestData.put("corp_code", "1");
			requestData.put("groupcode", "1");
			requestData.put("accttype", "1");
			requestData.put("acctno", "1");
			requestData.put("orgcode", "avcvg");
			requestData.put("filedid", "dfd");
			requestData.put("optcode", "");
			requestData.put("optpwd", userPsw);
			requestData.put("optpwd_double", userPsw);
			// The invite code received from the previous step is sent; an empty string when absent.
			requestData.put("invite", inviteCode == null ? "" : inviteCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request.doRequest(HttpRequestConstant.USER_URL + WsdlConstant.DO_USER_SINUP, requestData.toString(), new IHttpRequestListener<UserSignupRes>() {
			public void onSuccess(UserSignupRes userSignupRes, List<UserSignupRes> userSignupResList, String pk) {
				// The response body is not read; any success goes straight to login with the
				// number and password just registered.
				autoLogin(phoneNum, userPsw);
			}

			public void onFail(String code, String msg) {
				ToastUtils.getInstance().showToast(msg);
			}
		}, UserSignupRes.class);
	}

	/**
	 * 方法描述：自动登陆
	 *
	 * @param phoneNum
	 * @param userPsw
	 */
	private void autoLogin(final String phoneNum, final String userPsw) {
		HttpRequestBusiness.getInstance().setContext(mParent);
		HttpRequestBusiness request = new HttpRequestBusiness();
		JSONObject requestData = new JSONObject();
		try {
			requestData.put("cust_num", phoneNum);
			requestData.put("password", userPsw);
			requestData.put("accttype", "1");
			requestData.put("issign", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		WellebexUserManager.singleLogin(mParent, phoneNum, userPsw, "", new IHttpRequestListener<Boolean>() {
			public void onSuccess(Boolean status, List<Boolean> listStatus, String pk) {
				// The switch happens only when status is true. The login flag is set after the
				// page switch.
				if (!Boolean.TRUE.equals(status)) {
					return;
				}
				RegSucFragment regSucFragment = new RegSucFragment();
				Bundle bundle = new Bundle();
				bundle.putString(RegConstantUtils.regPhoneNumber, phoneNum);
				// The password travels onward under regPassword, which RegSucFragment.getInitData
				// reads.
				bundle.putString(RegConstantUtils.regPassword, userPsw);
				regSucFragment.setArguments(bundle);
				SwitchUtils.getInstance().switchFragment(mParent, regSucFragment, RegSucFragment.PageTag, R.id.user_fl_reg_content);
				SystemConfig.setBoolean(SystemConfig.KEY_LOGIN, true);
				EmSchedulerManager.getInstance().initEMPush();
			}

			public void onFail(String code, String msg) {
				// A login failure comes after a successful signup, so the account already exists
				// while the user stays on this page.
				ToastUtils.getInstance().showToast(msg);
			}
		});

	}

}
