package com.wellebex.menu.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;
import com.wellebex.umeng.manager.ShareContentManager;

/**
 * 推荐有奖
 */
public class ShareActivity extends WellebexBaseActivity {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private View shareInviteLabel;
	@InjectView
	private TextView shareInviteCode;
	@InjectView
	private View shareTvLabel;
	@InjectView
	private ImageView shareQRIv;
	@InjectView
	private View shareFriBtn;

	/**
	 * Not injected, so it stays null until native code assigns it.
	 */
	private ShareContentManager shareContentManager;

	static {
		// Runs on class load, before any native method of this activity is called.
		fixHelper.fixfunc(new int[]{1922, 1923, 1924, 1925, 1926, 1927});
	}

	/* (non-Javadoc) 获取layoutId */
	@Override
	protected native int getLayoutId();

	/* (non-Javadoc) 初始化页面 */
	@Override
	protected native void initLayout();

	/**
	 * 分享消息
	 */
	private native void getShareMsg();

	/**
	 * Called with the share response after a successful request.
	 */
	private native void doSuccessEvent(MenuShareRes menuShareRes);

	/**
	 * Failure path of the share request; takes no argument, so error details are not passed in.
	 */
	private native void doFailEvent();

	/**
	 * Field initializer, so it exists before initLayout runs and can be attached to views there.
	 */
	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{3300, 1});
		}

		@Override
		public native void onClickEffective(View view);
	};

	/**
	 * Body is native; the share flow may depend on results delivered here.
	 */
	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);
}
