/*
 * First registration step: collects a phone number, an agreement checkbox and an optional invite
 * code, and opens RegCheckCodeFragment with the number once all checks pass. State lives in view
 * tags: a null tag on userIvNotice means the agreement is accepted, and a non-null tag on
 * userIvInviteNotice means the invite field is shown and its text is sent. The agreement URL is
 * fetched in the background when the layout is built and kept in regProtocol for the agreement
 * link. Tapping next checks the number and the agreement locally, then asks the server to check
 * the invite code, and only a true answer moves on.
 */
package com.wellebex.user.v1.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.RegisterProRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.user.R;
import com.wellebex.user.v1.activity.UserNewsScreenManager;
import com.wellebex.user.v1.activity.UserRegisterProtocolActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.regex.Pattern;

public class RegFillInNumFragment extends WellebexBaseFragment {
	/**
	 * 手机号码输入控件
	 */
	@InjectView
	private CustomEditText userEtPhone;
	/**
	 * 协议勾选框
	 */
	@InjectView
	private View userIvNotice;
	/**
	 * 协议内容textview
	 */
	@InjectView
	private TextView userTvDeal;

	/**
	 * 确认按钮
	 */
	@InjectView
	private View userBtnNext;

	/**
	 * 手机号
	 */
	private String phoneNumber;

	/**
	 * 协议
	 */
	private String regProtocol;

	/**
	 * 邀请码显示开关
	 */
	@InjectView
	private View userIvInviteNotice;

	/**
	 * 邀请码输入控件
	 */
	@InjectView
	private CustomEditText userEtInviteCode;

	@Override
	protected int getLayoutId() {
		return R.layout.user_reg_fragment_fillinnum;
	}

	@Override
	protected void initLayout() {
		((BaseActivity) mParent).initHeaderBar(R.drawable.back_btn, R.string.user_reg_frist_step, 0, R.string.title_cancel, null, null);
		((BaseActivity) mParent).showHead(false);
		// All three views share one listener, which dispatches on view id.
		userBtnNext.setOnClickListener(viewOnClickListener);
		userIvNotice.setOnClickListener(viewOnClickListener);
		userIvInviteNotice.setOnClickListener(viewOnClickListener);
		String userTvDealString = getResources().getString(R.string.user_reg_sinup_deal);
		SpannableString sps = new SpannableString(userTvDealString);
		// Only the text between 《 and 》 is colored. The string must contain both, with 《 first, or
		// the computed range is invalid and setSpan throws.
		sps.setSpan(new ForegroundColorSpan(Color.RED), userTvDealString.indexOf("《") + 1, userTvDealString.indexOf("》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		userTvDeal.setText(sps);
		userTvDeal.setOnClickListener(viewOnClickListener);
		// 获取协议
		updateRegPotocol(true);
	}

	/**
	 * 监听器
	 */
	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {

		@Override
		public void onClickEffective(View pView) {
			switch (pView.getId()) {
			case R.id.userIvNotice:
				// 切换协议勾选状态，未勾选时禁用下一步
				if (userIvNotice.getTag() == null) {
					// A null tag means accepted, so a tap from that state clears the check, dims
					// the button to half opacity, disables it and sets a non-null tag.
					userIvNotice.setBackgroundResource(R.drawable.default_checkbox_selector);
					userBtnNext.setAlpha(0.5f);
					userBtnNext.setEnabled(false);
					userIvNotice.setTag(true);
				} else {
					userIvNotice.setBackgroundResource(R.drawable.default_checkbox_pressed);
					userBtnNext.setAlpha(1.0f);
					userBtnNext.setEnabled(true);
					userIvNotice.setTag(null);
				}
				break;
			// regProtocol stays null until the updateRegPotocol response arrives, so a tap before
			// then passes null as the link.
			case R.id.userTvDeal:
				// 打开注册协议
				openRegPotocolActivity(regProtocol);
				break;
			case R.id.userIvInviteNotice:
				// 显示邀请码
				if (userIvInviteNotice.getTag() == null) {
					userEtInviteCode.setVisibility(View.VISIBLE);
					// The tag is the only record of visibility; doNextStepEvent reads it to decide
					// whether the field's text is sent.
					userIvInviteNotice.setTag("true");
				} else {
					userEtInviteCode.setVisibility(View.GONE);
					userIvInviteNotice.setTag(null);
				}
				break;
			case R.id.userBtnNext:
				// 验证手机号码
				phoneNumber = userEtPhone.getText().toString();
				if (isPhoneNumCorrect(phoneNumber)) {
					// 下一步
					doNextStepEvent();
				}
				break;
			}
		}
	};

	/**
	 * 方法描述：启动注册协议
	 *
	 * @param protocolUrl
	 */
	private void openRegPotocolActivity(String protocolUrl) {
		Intent intent = new Intent(mParent, UserRegisterProtocolActivity.class);
		intent.putExtra(UserNewsScreenManager.PARAM_LINK, protocolUrl);
		startActivity(intent);
	}

	/**
	 * 方法描述：验证手机号码是否有效
	 *
	 * @return
	 */
	private boolean isPhoneNumCorrect(String phoneNumber) {
		// Eleven digits starting with 1, then 3x, 5x except 54, 8x or 47, then eight more:
		// "13812345678" and "14712345678" match, while "15412345678" and the ten-digit
		// "1381234567" do not.
		String regex = "^1(3[0-9]|5[0-3,5-9]|8[0-9]|47)\\d{8}$";
		if (StringUtils.isEmpty(phoneNumber) || !Pattern.matches(regex, phoneNumber)) {
			ToastUtils.getInstance().showToast("手机号格式不正确，请重新输入。");
			return false;
		}

		// The agreement is checked after the number format, so a bad number gets only the number
		// toast.
		if (userIvNotice.getTag() != null) {
			// 协议没有勾选
			ToastUtils.getInstance().showToast("请仔细阅读《注册协议》, 并同意本协议后注册。");
			return false;
		}

		return true;
	}

	/**
	 * 方法描述：请求注册前邀请码
	 *
	 */
	private void checkInviteCodeValidity(String inviteCode) {
		HttpRequestBusiness request = new HttpRequestBusiness();
		JSONObject requestData = new JSONObject();
		try {
			requestData.put("invitejson", inviteCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request.doRequest(HttpRequestConstant.USER_URL + WsdlConstant.CHEK_INVITE_CODE, requestData.toString(), new IHttpRequestListener<Boolean>() {
			public void onSuccess(Boolean status, List<Boolean> boolList, String pk) {
				// True opens the code step with the phoneNumber field read at tap time.
				if (status) {
					// goto checkcode
					openCheckCode(phoneNumber);
				} else {

					// 邀请码无效
					DialogUtils.getInstance().getDoubleButtonDialog(mParent, new MaterialDialog.ButtonCallback() {
						@Override
						public void onPositive(MaterialDialog dialog) {
							// The positive button only clears the invite field; the user stays on
							// this page.
							userEtInviteCode.setText("");
						}
					}, "邀请码无效", 1, false).show();
				}
			}

			public void onFail(String code, String msg) {
				ToastUtils.getInstance().showToast(msg);
			}
		}, Boolean.class);
	}

	/**
	 * 方法描述：下一步
	 *
	 */
	private void doNextStepEvent() {
		// With the invite field hidden the value stays null, and org.json drops a null value, so
		// the request body is an empty object; both branches still send the request.
		String inviteCode = null;
		// 校验输入的邀请码
		if (userIvInviteNotice.getTag()!=null) {
			inviteCode = userEtInviteCode.getText().toString();
			checkInviteCodeValidity(inviteCode);
		} else {
			checkInviteCodeValidity(inviteCode);
		}
	}

	/**
	 * 获取协议地址
	 */
	private void updateRegPotocol(final boolean isBackGround) {
		HttpRequestBusiness request = new HttpRequestBusiness();
		JSONObject requestData = new JSONObject();
		try {
			// initLayout passes true, so the response only stores the URL; false would also open
			// the agreement page at once.
			requestData.put("regui", "zc_xy");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request.doRequest(HttpRequestConstant.USER_URL + WsdlConstant.GET_REG_PROTOCOL, requestData.toString(), new IHttpRequestListener<RegisterProRes>() {
			public void onSuccess(RegisterProRes regProtocolRes, List<RegisterProRes> regProtocolResList, String pk) {
				// A null response leaves regProtocol unchanged.
				if (regProtocolRes == null) {
					return;
				}
				regProtocol = regProtocolRes.getUrl();
				if (!isBackGround) {
					openRegPotocolActivity(regProtocol);
				}
			}

			public void onFail(String code, String msg) {
				ToastUtils.getInstance().showToast(msg);
			}
		}, RegisterProRes.class);
	}

	/**
	 * 方法描述：进入验证码页面
	 *
	 * @param phoneNumber
	 */
	private void openCheckCode(String phoneNumber) {
		RegCheckCodeFragment btnCheckFragment = new RegCheckCodeFragment();
		Bundle bundle = new Bundle();
		// The key matches the one RegCheckCodeFragment.getInitData reads.
		bundle.putString(RegConstantUtils.regPhoneNumber, phoneNumber);
		btnCheckFragment.setArguments(bundle);
		SwitchUtils.getInstance().switchFragment(mParent, btnCheckFragment, RegCheckCodeFragment.PageTag, R.id.user_fl_reg_content);
	}

	/**
	 * 方法描述：传递手机号码
	 *
	 * @param phoneNumber
	 */
	private void transmitPhoneNum(String phoneNumber) {
	}

}
