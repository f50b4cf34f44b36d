package com.wellebex.menu.v1.activity;

import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomWebView;

/**
 * 帮助引导界面
 */
public class HelpActivity extends WellebexBaseActivity {

	/**
	 * Filled by the base activity's view injection; null until injection has run.
	 */
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private CustomWebView helpContentWebview;

	static {
		// Must run before any native method below is called, since none of their bodies are in
		// Java.
		fixHelper.fixfunc(new int[]{9820, 9821, 9822, 9823});
	}

	/* (non-Javadoc) 获取布局id */
	@Override
	protected native int getLayoutId();

	/* (non-Javadoc) 初始化Layout */
	@Override
	protected native void initLayout();

	/**
	 * 获取使用帮助消息
	 */
	private native void getHelpMsg();

	@Override
	public native void onDestroy();

}
