package com.wellebex.main.v1.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.download.FileResultEntity;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;
import com.wellebex.netbus.v1.response.menu.UpgradeMsgRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Side menu showing the app version, the user info and the call-phone items; it also handles
 * upgrade checks and listens for login and logout.
 */
public class MenuFragment extends WellebexBaseFragment implements
		IUserStatusListener {

	@InjectView
	private TextView menuAppVersionTv;
	@InjectView
	private View menuUserContainer;
	@InjectView
	private RoundedImageView menuUserLogoIv;
	@InjectView
	private TextView menuUserNameTv;
	@InjectView
	private LinearLayout menuItemContainer;

	private ListViewDataAdapter<CallPhoneMsgRes> mAdapter;
	/**
	 * Guards against stacking dialogs; it is read and written through access$3 and access$4.
	 */
	private boolean isDialogShow = false;
	private MaterialDialog downloadDialog;
	/**
	 * In milliseconds: 1,800,000 ms is 30 minutes.
	 */
	private static final int UPDATE_INTERVAL = 1800000; // 半小时检查更新一次;
	/**
	 * Time of the last update check, compared with UPDATE_INTERVAL.
	 */
	private long checkUpdateTime;

	private DisplayImageOptions imageOption;

	// 加载 native 方法实现
	static {
		fixHelper.fixfunc(new int[]{720, 721, 722, 723, 724, 725, 726, 727, 728, 729, 730, 731, 732, 733});
	}

	// 供外部回调类访问的方法
	static WellebexBaseActivity access$0(MenuFragment fragment) {
		return fragment.mParent;
	}

	static boolean access$3(MenuFragment fragment) {
		return fragment.isDialogShow;
	}

	static void access$4(MenuFragment fragment, boolean isDialogShow) {
		fragment.isDialogShow = isDialogShow;
	}

	static ListViewDataAdapter access$1(MenuFragment fragment) {
		return fragment.mAdapter;
	}

	/**
	 * Lets a callback replace the adapter once the list arrives.
	 */
	static void access$2(MenuFragment fragment, ListViewDataAdapter adapter) {
		fragment.mAdapter = adapter;
	}

	static void access$5(MenuFragment fragment, UpgradeMsgRes upgradeMsg) {
		fragment.showUpdateDialog(upgradeMsg);
	}

	static void access$6(MenuFragment fragment, String downloadPath, CharSequence content, boolean force,
			String title) {
		fragment.showDownloadDialog(downloadPath, content, force, title);
	}

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	private native void initUserBaseInfo();

	private native void initImageLoaderOption();

	private native void initMenuItem();

	@Override
	public native void onResume();

	/**
	 * isFront is passed on to the upgrade response callback, MenuFragment$3.
	 */
	public native void getUpgradeMsgRes(boolean isFront);

	private native void showUpdateDialog(UpgradeMsgRes upgradeMsg);

	private native void showDownloadDialog(String downloadPath,
			CharSequence content, boolean force, String title);

	OnClickEffectiveListener menuItemClickListener = new OnClickEffectiveListener() {

		static {
			fixHelper.fixfunc(new int[]{3455, 1});
		}

		@Override
		public native void onClickEffective(View v);
	};

	/**
	 * Receives download results as FileResultEntity events on the main thread.
	 */
	public native void onEventMainThread(FileResultEntity entity);

	@Override
	public native void onDestroy();

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();

	public native void getCallPhoneList();
}
