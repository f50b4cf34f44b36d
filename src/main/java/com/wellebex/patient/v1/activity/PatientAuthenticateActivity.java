/*
 * Verifies a patient card with a 6-digit code and then binds it. initBundle reads patId and pcId
 * from saved state, and initLayout refuses to continue unless both are positive, then sends a code
 * at once. The send result goes to access$0, which starts a 60-second resend countdown or
 * re-enables resend and shows the voice-code area. Submitting calls checkAuthCode; a true result
 * leads to bindAuth through access$1, and its success leads through access$2 to refresh events,
 * RESULT_OK and finish. Listener classes in the same package reach the activity's private state
 * only through these access$ methods.
 */
package com.wellebex.patient.v1.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.MenuRequestManager;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.R;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.v1.event.PatientRefreshEvent;
import com.wellebex.patient.v1.event.PatientCardRefreshEvent;
import android.content.Intent;

/**
 * patient authenticate
 */
public class PatientAuthenticateActivity extends WellebexBaseActivity implements IUserStatusListener {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private CustomNoticeView wellebexNoticeView;
	@InjectView
	private TextView patTvAuthenticateTip;
	@InjectView
	private CustomEditText patTvAuthenticateNo;
	@InjectView
	private RoundCornerButton patRcbBinder;
	@InjectView
	private TextView patTvReSend;
	@InjectView
	private TextView patCardAuthVoiceCode;
	@InjectView
	private LinearLayout patVoiceCodeContainer;

	/**
	 * Holds the running countdown so onDestroy can cancel it; it is replaced each time a send
	 * succeeds.
	 */
	private MyCount mc;
	private long patId;
	private long pcId;
	private String phoneNo;

	private boolean identityFlag;

	/**
	 * Keeps the adapter whose views were last put into patVoiceCodeContainer by access$3.
	 */
	private ListViewDataAdapter<CallPhoneMsgRes> mAdapter;

	static {
		fixHelper.fixfunc(new int[]{9504, 9505, 9506, 9507, 9508, 9509, 9510, 9511, 9512, 9513, 9514, 9515});
	}

	/**
	 * onSaveInstanceState
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Both ids are saved so that a recreated activity passes getInitData and does not close
		// itself.
		outState.putLong("patId", patId);
		outState.putLong("pcId", pcId);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.patient_activity_authenticate;
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			patId = savedInstanceState.getLong("patId");
			pcId = savedInstanceState.getLong("pcId");
		}
	}

	@Override
	protected void initLayout() {
		setSupportActionBar(wellebexToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Zero, the default for both ids, fails this check, so the toast is shown and the screen
		// closes before any request is made.
		if (!getInitData()) {
			WellebexToast.show("就诊卡不存在");
			finish();
			return;
		}
		patTvAuthenticateTip.setText("验证码已发送至该卡在医院登记的手机号，请输入6位验证码");
		patTvReSend.setOnClickListener(viewOnClickListener);
		patRcbBinder.setOnClickListener(viewOnClickListener);
		patCardAuthVoiceCode.setOnClickListener(new PatientAuthenticateClickListener(this));
		// Called before sendCode so the bind button starts disabled and the 6-character watcher is
		// in place before any code arrives.
		initSmsListener();
		sendCode();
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
		// Stops the ticks so onTick and onFinish do not write to views after the activity is gone.
		if (mc != null) {
			mc.cancel();
		}
		super.onDestroy();
	}

	/**
	 * onClick
	 */
	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{9525, 1});
		}

		@Override
		public void onClickEffective(View v) {
			if (v.getId() == R.id.patTvReSend) {
				sendCode();
			} else if (v.getId() == R.id.patRcbBinder) {
				String code = patTvAuthenticateNo.getText().trim();
				// Only an empty code is caught here; the bind button itself becomes enabled only
				// when exactly 6 characters are entered.
				if (code.length() == 0) {
					WellebexToast.show("请输入验证码");
					return;
				}
				// The check response decides whether binding goes ahead, through
				// PatientAuthenticateCheckListener and then access$1.
				PatientRequestManager.checkAuthCode(PatientAuthenticateActivity.this, patId, pcId, code,
						new PatientAuthenticateCheckListener(PatientAuthenticateActivity.this));
			}
		}
	};

	/**
	 * Counts down the resend wait on patTvReSend and enables the resend button again when the time
	 * runs out.
	 */
	private class MyCount extends CountDownTimer {
		static {
			fixHelper.fixfunc(new int[]{5800, 5801});
		}

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 59500 ms left shows as "59秒后重发".
			patTvReSend.setText(millisUntilFinished / 1000 + "秒后重发");
		}

		@Override
		public void onFinish() {
			patTvReSend.setText("重新发送");
			// This is what makes resend tappable again after sendCode disabled it.
			patTvReSend.setEnabled(true);
		}
	}


	/**
	 * 初始化传入维值
	 * @return 判断是否传入值
	 */
	// 供请求回调使用
	static void access$0(PatientAuthenticateActivity a, boolean sent) {
		// A confirmed send starts a 60000 ms countdown that ticks every 1000 ms and leaves resend
		// disabled until it ends; any other outcome enables resend at once and shows the
		// voice-code area.
		if (sent) {
			a.mc = a.new MyCount(60000, 1000);
			a.mc.start();
		} else {
			a.patTvReSend.setEnabled(true);
			a.patVoiceCodeContainer.setVisibility(View.VISIBLE);
		}
	}

	static void access$1(PatientAuthenticateActivity a) {
		// The code is read from the field again at this point, so the value bound is whatever is
		// in the field when the check reply arrives.
		PatientRequestManager.bindAuth(a, a.patId, a.pcId, a.patTvAuthenticateNo.getText().trim(), new PatientAuthenticateBindListener(a));
	}

	static void access$2(PatientAuthenticateActivity a) {
		a.doModifyBindVoiceCodeSuccess();
	}

	static void access$3(PatientAuthenticateActivity a, ListViewDataAdapter<CallPhoneMsgRes> adapter) {
		a.mAdapter = adapter;
		// Old rows are cleared first, so asking for the list again does not add duplicate entries.
		a.patVoiceCodeContainer.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built with a null convertView, so every row gets a new view.
			a.patVoiceCodeContainer.addView(adapter.getView(i, null, a.patVoiceCodeContainer));
		}
		a.patVoiceCodeContainer.setVisibility(View.VISIBLE);
	}

	private boolean getInitData() {
		// Both ids must be positive; a negative value fails in the same way as zero.
		return patId > 0 && pcId > 0;
	}

	/**
	 * get call phone list
	 */
	public void getCallPhoneList() {
		// The reply goes to PatientAuthenticateCallPhoneListener, which fills the voice-code area
		// through access$3.
		MenuRequestManager.getCallPhoneList(this, new PatientAuthenticateCallPhoneListener(this));
	}

	private void initSmsListener() {
		// 输满6位才可提交
		patRcbBinder.setEnabled(false);
		patTvAuthenticateNo.setAfterTextChangedListener(new CustomEditText.AfterTextChangedListener() {
			@Override
			public void afterTextChanged(Editable s) {
				// Surrounding spaces are trimmed, so " 123456 " counts as 6 characters and enables
				// the button, while 5 or 7 characters disable it.
				patRcbBinder.setEnabled(s.toString().trim().length() == 6);
			}
		});
	}

	private void sendCode() {
		// Disabled until the send reply arrives, which then either starts the countdown or enables
		// resend again.
		patTvReSend.setEnabled(false);
		PatientRequestManager.sendAuthCode(this, patId, pcId, new PatientAuthenticateSendListener(this));
	}

	private void doModifyBindVoiceCodeSuccess() {
		// Two events are posted so that both card lists and patient lists are refreshed before the
		// screen closes with RESULT_OK.
		EventBus.getDefault().post(new PatientCardRefreshEvent());
		EventBus.getDefault().post(new PatientRefreshEvent());
		WellebexToast.show("验证成功");
		setResult(RESULT_OK);
		finish();
	}
}
