/*
 * Shows the help screen: a toolbar whose back arrow closes the screen, and a web view filled with
 * help content requested from the server as the layout is set up. The request's result goes to a
 * HelpMsgListener, which loads the content into the web view or shows a retry view.
 */
package com.wellebex.menu.v1.activity;

import android.support.v7.widget.Toolbar;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.netbus.v1.request.MenuRequestManager;

/**
 * 帮助引导界面
 */
public class HelpActivity extends WellebexBaseActivity {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private CustomWebView helpContentWebview;

	static {
		fixHelper.fixfunc(new int[]{9820, 9821, 9822, 9823});
	}

	/* (non-Javadoc) 获取布局id */
	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_help;
	}

	/* (non-Javadoc) 初始化Layout */
	@Override
	protected void initLayout() {
		toolBarTitleView = (TextView) wellebexToolBar.findViewById(R.id.wellebexToolBarTitle);
		setTitle(R.string.wellebex_menu_help);
		wellebexToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
		wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Runs last in initLayout, after the toolbar is set up; a retry after failure goes through
		// HelpClickListener, not through this method.
		getHelpMsg();
	}

	/**
	 * 获取使用帮助消息
	 */
	private void getHelpMsg() {
		MenuRequestManager.getHelpMsg(this, new HelpMsgListener(this));
	}

	@Override
	public void onDestroy() {
		// The web view is released first, then the base class's own teardown runs.
		helpContentWebview.onDestroy();
		super.onDestroy();
	}

}
