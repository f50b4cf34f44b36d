/*
 * Final registration screen: reads the phone number and password passed on by RegSetPswFragment
 * and wires four views to one listener. Of these, only the questionnaire entry acts, by finishing
 * the host activity; the other cases do nothing.
 */
package com.wellebex.user.v1.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.user.R;

public class RegSucFragment extends WellebexBaseFragment {

	static final String PageTag = "RegSucFragment";

	/**
	 * 密码
	 */
	private String userPsw;

	/**
	 * phone
	 */
	private String userPhone;

	/**
	 * 完成,开始使用
	 */
	@InjectView
	private View userRegBtnAddAfter;

	/**
	 * 填写代码
	 */
	@InjectView
	private TextView userRegTvAddPat;

	/**
	 * 填写问卷
	 */
	@InjectView
	private TextView userRegTvAddQue;

	/**
	 * 填写资料
	 */
	@InjectView
	private TextView userRegTvAddInfo;

	private boolean getInitData() {
		Bundle args = getArguments();
		if (args != null) {
			// These keys are written by RegSetPswFragment.autoLogin; without arguments both fields
			// stay null.
			userPhone = args.getString(RegConstantUtils.regPhoneNumber);
			userPsw = args.getString(RegConstantUtils.regPassword);
			return true;
		}
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_reg_fragment_success;
	}

	@Override
	protected void initLayout() {
		// The result is not checked, so the screen is built even without arguments.
		getInitData();
		((BaseActivity) mParent).initHeaderBar(R.drawable.back_btn, R.string.user_reg_success_title, 0, R.string.title_cancel, null, null);
		((BaseActivity)mParent).showHead(false);
		// All four views share viewOnClickListener, which picks the action by view id.
		userRegTvAddQue.setOnClickListener(viewOnClickListener);
		userRegTvAddInfo.setOnClickListener(viewOnClickListener);
		userRegTvAddPat.setOnClickListener(viewOnClickListener);
		userRegBtnAddAfter.setOnClickListener(viewOnClickListener);
	}

	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		@Override
		public void onClickEffective(View v) {
			// Ids not listed reach default and do nothing.
			switch (v.getId()) {
			/**
			 * 填写问卷
			 */
			case R.id.userRegTvAddQue:
				// 客户风险问卷
				mParent.finish();
				break;

			/**
			 * 填写资料
			 */
			case R.id.userRegTvAddInfo:
				// TODO 未对接
				break;

			/**
			 * 填写代码
			 */
			case R.id.userRegTvAddPat:
				// TODO 未对接
				break;
			/**
			 * 完成,开始使用
			 */
			case R.id.userRegBtnAddAfter:
				// TODO 未对接
				break;
			default:
				break;
			}
		}
	};

}
