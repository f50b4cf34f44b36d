package com.wellebex.main.v1.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 程序启动界面
 */
public class SplashActivity extends WellebexBaseActivity {

	@InjectView
	private ImageView splashIvBg;
	@InjectView
	private TextView splashTvTime;
	@InjectView
	private View splashBtnSkip;

	private CountDownTimer mc;

	private boolean turnFromUnInstall = false;// 如果是从卸载页面跳转过来的

	private MaterialDialog mDialog;

	private int showTime = 2 * 1000;// 默认显示时间

	/**
	 * Loading marks a request in flight and loaded marks it ended; nested classes change these
	 * through the static accessors below.
	 */
	private boolean hasNaviLoaded = false;// 标识导航请求是否结束
	private boolean hasConfigLoaded = false;// 标识配置请求是否结束
	private boolean isNaviLoading = false;// 标识导航请求是否进行中
	private boolean isConfigLoading = false;// 标识配置请求是否进行中

	// 下列 native 方法由 fixHelper 在运行时注册实现
	static {
		// Runs once at class initialisation, so it precedes every call to the native methods
		// below, including the lifecycle overrides.
		fixHelper.fixfunc(new int[] { 8767, 8768, 8769, 8770, 8771, 8772, 8773, 8774, 8775, 8776, 8777, 8778,
				8779 });
	}

	/**
	 * Static accessors let the nested listener and timer classes reach private members; renaming a
	 * field means updating its accessor.
	 */
	static View access$9(SplashActivity activity) {
		return activity.splashBtnSkip;
	}

	static TextView access$8(SplashActivity activity) {
		return activity.splashTvTime;
	}

	static void access$0(SplashActivity activity, boolean turnFromUnInstall) {
		activity.turnFromUnInstall = turnFromUnInstall;
	}

	static void access$2(SplashActivity activity, boolean hasNaviLoaded) {
		activity.hasNaviLoaded = hasNaviLoaded;
	}

	static void access$3(SplashActivity activity, boolean isNaviLoading) {
		activity.isNaviLoading = isNaviLoading;
	}

	static void access$5(SplashActivity activity, boolean hasConfigLoaded) {
		activity.hasConfigLoaded = hasConfigLoaded;
	}

	static void access$6(SplashActivity activity, boolean isConfigLoading) {
		activity.isConfigLoading = isConfigLoading;
	}

	static void access$1(SplashActivity activity) {
		activity.getAppConfigs();
	}

	static void access$4(SplashActivity activity) {
		activity.doLoadCompleteEvent();
	}

	static void access$7(SplashActivity activity) {
		activity.showNextActivity();
	}

	@Override
	public native void onResume();

	@Override
	public native void onDestroy();

	private native void getHttpNaviMenu();

	private native void getAppConfigs();

	private native void startService();

	private native void doLoadCompleteEvent();

	private native void showNextActivity();

	private native void gotoNextActivity();

	private native void loadAdvertisePic();

	private native void updateSysConfig();

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	@Override
	public native void finish();
}
