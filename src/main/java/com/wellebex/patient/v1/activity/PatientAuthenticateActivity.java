package com.wellebex.patient.v1.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;
import com.wellebex.ui.edittext.CustomEditText;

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
	 * Countdown for resending the code; it is created in native code and must be cancelled on
	 * destroy so it does not tick after the activity is gone.
	 */
	private MyCount mc;
	/**
	 * patId and pcId are primitives, so 0 means they were never set.
	 */
	private long patId;
	private long pcId;
	private String phoneNo;

	/**
	 * Defaults to false until initBundle or getInitData sets it.
	 */
	private boolean identityFlag;

	/**
	 * Adapter for the list of call numbers that getCallPhoneList fetches.
	 */
	private ListViewDataAdapter<CallPhoneMsgRes> mAdapter;

	static {
		// Runs once at class load; twelve ids are passed unchanged and in this order.
		fixHelper.fixfunc(new int[]{9504, 9505, 9506, 9507, 9508, 9509, 9510, 9511, 9512, 9513, 9514, 9515});
	}

	/**
	 * onSaveInstanceState
	 */
	@Override
	protected native void onSaveInstanceState(Bundle outState);

	@Override
	protected native int getLayoutId();

	/**
	 * savedInstanceState is non-null when the system recreates the activity; its contents are
	 * written by onSaveInstanceState above.
	 */
	@Override
	protected native void initBundle(Bundle savedInstanceState);

	@Override
	protected native void initLayout();

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();

	@Override
	protected native void onDestroy();

	/**
	 * onClick
	 */
	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{9525, 1});
		}

		@Override
		public native void onClickEffective(View v);
	};

	/**
	 * Non-static inner class, so every timer keeps a reference to its activity.
	 */
	private class MyCount extends CountDownTimer {
		static {
			fixHelper.fixfunc(new int[]{5800, 5801});
		}

		/**
		 * Both arguments are in milliseconds; for example (60000, 1000) ticks about once a second
		 * for one minute.
		 */
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public native void onTick(long millisUntilFinished);

		@Override
		public native void onFinish();
	}


	/**
	 * 初始化传入维值
	 * @return 判断是否传入值
	 */
	private native boolean getInitData();

	/**
	 * get call phone list
	 */
	public native void getCallPhoneList();

	private native void initSmsListener();

	private native void sendCode();

	private native void doModifyBindVoiceCodeSuccess();
}
