/*
 * Startup screen: initLayout starts SplashService and two requests, navigation menu and system
 * config, each guarded by a loading flag and reported through a finished flag set by the listener
 * classes. If the package named by wellebex_app_original_package is installed, the config request
 * waits for the user's answer to the uninstall dialog. Once both finished flags are true,
 * doLoadCompleteEvent stores the configs, then shows either a retry dialog or the cached ad with a
 * countdown. When the countdown ends or skip is tapped, the first run opens WelcomeActivity and
 * later runs open the v2 MainActivity.
 */
package com.wellebex.main.v1.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.util.Handler_System;
import com.wellebex.main.v1.config.NaviItemCache;
import com.wellebex.main.v1.service.SplashService;
import com.wellebex.netbus.v1.request.MainRequestManager;
import com.wellebex.netbus.v1.response.main.SysConfigPageRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.List;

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

	/**
	 * Null until loadAdvertisePic runs; it is cancelled in showNextActivity, finish and onDestroy
	 * so it cannot fire after the screen leaves.
	 */
	private CountDownTimer mc;

	private boolean turnFromUnInstall = false;// 如果是从卸载页面跳转过来的

	private MaterialDialog mDialog;

	/**
	 * Milliseconds; replaced only when a cached ad is shown and its stored show time is positive.
	 */
	private int showTime = 2 * 1000;// 默认显示时间

	private boolean hasNaviLoaded = false;// 标识导航请求是否结束
	private boolean hasConfigLoaded = false;// 标识配置请求是否结束
	/**
	 * While a loading flag is set, a second call to the matching request method returns early; the
	 * listeners clear it.
	 */
	private boolean isNaviLoading = false;// 标识导航请求是否进行中
	private boolean isConfigLoading = false;// 标识配置请求是否进行中

	private List<SysConfigPageRes> sysConfigs;// 本次取得的系统配置

	// 系统配置的存放处：键为 module_type_key
	public static final String PREF_SYS_CONFIG = "wellebexSysConfig";
	private static final String PREF_START = "wellebexStart";
	private static final String KEY_WELCOME_SHOWN = "welcomeShown";

	// 下列 native 方法由 fixHelper 在运行时注册实现
	static {
		fixHelper.fixfunc(new int[] { 8767, 8768, 8769, 8770, 8771, 8772, 8773, 8774, 8775, 8776, 8777, 8778,
				8779 });
	}

	/**
	 * Static accessors let the listener classes in this package read views, set flags and call
	 * private methods.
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

	static void access$10(SplashActivity activity, List<SysConfigPageRes> sysConfigs) {
		activity.sysConfigs = sysConfigs;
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
	public void onResume() {
		super.onResume();
		// 从卸载页面返回后继续启动
		if (turnFromUnInstall) {
			turnFromUnInstall = false;
			getAppConfigs();
		}
	}

	@Override
	public void onDestroy() {
		// Stops the countdown so onFinish cannot open the next screen from a destroyed activity,
		// and dismisses any dialog still showing.
		if (mc != null) {
			mc.cancel();
		}
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		super.onDestroy();
	}

	private void getHttpNaviMenu() {
		if (isNaviLoading) {
			return;
		}
		isNaviLoading = true;
		// Clearing the finished flag keeps doLoadCompleteEvent waiting until SplashActivity$2
		// reports back.
		hasNaviLoaded = false;
		MainRequestManager.getNaviMenuRes(this, new SplashActivity$2(this));
	}

	private void getAppConfigs() {
		// Reached from initLayout, the uninstall dialog's negative button, or onResume after the
		// uninstall screen.
		if (isConfigLoading) {
			return;
		}
		isConfigLoading = true;
		hasConfigLoaded = false;
		MainRequestManager.getSysConfigPageRes(this, new SplashActivity$3(this));
	}

	private void startService() {
		startService(new Intent(this, SplashService.class));
	}

	/**
	 * 导航与配置请求都结束后：保存配置，显示广告并倒计时；首次启动又没有导航数据时提示重试
	 */
	private void doLoadCompleteEvent() {
		// Both listeners call this, so the first to finish returns here and the second goes on.
		// Example: navigation ends while hasConfigLoaded is still false, so nothing happens;
		// config ends next, and both flags are true.
		if (!hasNaviLoaded || !hasConfigLoaded || isFinishing()) {
			return;
		}
		updateSysConfig();
		// Checks the cache, not the request result, so a failed request still moves on when an
		// earlier run saved navigation items.
		if (NaviItemCache.load(this).isEmpty()) {
			mDialog = new MaterialDialog.Builder(this).title(R.string.wellebex_main_splash_fail_title)
					.content(R.string.wellebex_main_splash_fail_content)
					.positiveText(R.string.wellebex_main_splash_retry)
					.negativeText(R.string.wellebex_main_splash_exit)
					.cancelable(false).callback(new SplashActivity$4(this)).show();
			return;
		}
		loadAdvertisePic();
	}

	private void showNextActivity() {
		// Skip and the timer's onFinish can both reach this; once finish has run, a second call
		// does nothing.
		if (isFinishing()) {
			return;
		}
		if (mc != null) {
			mc.cancel();
		}
		SharedPreferences preferences = getSharedPreferences(PREF_START, MODE_PRIVATE);
		// The flag is written before WelcomeActivity starts, so the guide appears only once even
		// if the user leaves it early.
		if (!preferences.getBoolean(KEY_WELCOME_SHOWN, false)) {
			// 首次运行先看引导页
			preferences.edit().putBoolean(KEY_WELCOME_SHOWN, true).apply();
			startActivity(new Intent(this, WelcomeActivity.class));
			finish();
			return;
		}
		gotoNextActivity();
	}

	private void gotoNextActivity() {
		startActivity(new Intent(this, com.wellebex.main.v2.activity.MainActivity.class));
		finish();
	}

	/**
	 * 上次启动时后台服务已下载好的广告图才显示，显示时长取广告的设置
	 */
	private void loadAdvertisePic() {
		SharedPreferences preferences = getSharedPreferences(SplashService.PREF_SPLASH_AD, MODE_PRIVATE);
		String adUrl = preferences.getString(SplashService.KEY_AD_URL, null);
		// With no URL, or a URL not yet in the disk cache, only the countdown runs, for the
		// default 2000 ms, and the time label and skip button keep their layout visibility.
		if (!TextUtils.isEmpty(adUrl)
				&& DiskCacheUtils.findInCache(adUrl, ImageLoader.getInstance().getDiskCache()) != null) {
			ImageLoader.getInstance().displayImage(adUrl, splashIvBg);
			int adTime = preferences.getInt(SplashService.KEY_AD_SHOW_TIME, 0);
			if (adTime > 0) {
				showTime = adTime;
			}
			splashTvTime.setVisibility(View.VISIBLE);
			splashBtnSkip.setVisibility(View.VISIBLE);
			splashBtnSkip.setOnClickListener(new SplashActivity$5(this));
		}
		// With showTime 3000, the first tick shows 3 and onFinish follows about three seconds
		// later.
		mc = new SplashActivity$6(this, showTime, 1000);
		mc.start();
	}

	private void updateSysConfig() {
		// Null when the config request failed, so values stored earlier stay as they are.
		if (sysConfigs == null) {
			return;
		}
		SharedPreferences.Editor editor = getSharedPreferences(PREF_SYS_CONFIG, MODE_PRIVATE).edit();
		for (SysConfigPageRes config : sysConfigs) {
			// Each entry is stored under module_type_key; a later entry with the same three parts
			// overwrites an earlier one, and keys not returned this time are kept.
			editor.putString(config.getModule() + "_" + config.getType() + "_" + config.getKey(), config.getValue());
		}
		editor.apply();
		sysConfigs = null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_splash;
	}

	@Override
	protected void initLayout() {
		startService();
		getHttpNaviMenu();
		// 旧版应用还装着时先请用户卸载
		String originalPackage = getString(R.string.wellebex_app_original_package);
		if (!TextUtils.isEmpty(originalPackage) && Handler_System.isAppInstalled(this, originalPackage)) {
			mDialog = new MaterialDialog.Builder(this).title(R.string.wellebex_main_splash_uninstall_title)
					.content(R.string.wellebex_main_splash_uninstall_content)
					.positiveText(R.string.wellebex_main_splash_uninstall)
					.negativeText(R.string.wellebex_main_splash_ignore)
					.cancelable(false).callback(new SplashActivity$1(this, originalPackage)).show();
		} else {
			getAppConfigs();
		}
	}

	@Override
	public void finish() {
		if (mc != null) {
			mc.cancel();
		}
		super.finish();
	}
}
