/*
 * Drives the side menu: user header, version text, menu entries from a resource array, a phone
 * list, and the app update flow. initLayout builds the views, registers for login changes and
 * EventBus events, and requests the phone list; onResume runs a throttled update check. An update
 * response opens showUpdateDialog, whose Update button opens a download dialog and starts
 * FileDownloader. The download result arrives as a FileResultEntity event and opens the system
 * installer. Callback classes reach private state through the static access methods.
 */
package com.wellebex.main.v1.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.download.FileDownloader;
import com.wellebex.core.download.FileResultEntity;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.MenuRequestManager;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;
import com.wellebex.netbus.v1.response.menu.UpgradeMsgRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;

import de.greenrobot.event.EventBus;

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
	 * True from showUpdateDialog until MenuFragment$4 sees the dialog dismissed; MenuFragment$3
	 * reads it so update dialogs do not stack.
	 */
	private boolean isDialogShow = false;
	/**
	 * Kept so onEventMainThread can tell whether a download started here is still waiting for its
	 * result.
	 */
	private MaterialDialog downloadDialog;
	private static final int UPDATE_INTERVAL = 1800000; // 半小时检查更新一次;
	/**
	 * Time of the last check in milliseconds; it starts at 0, so the first automatic check always
	 * runs.
	 */
	private long checkUpdateTime;

	private DisplayImageOptions imageOption;
	/**
	 * Update type meaning a forced update; MenuFragment$3 treats 0 as no update.
	 */
	private static final String UPDATE_FORCE = "2";
	private static final String MENU_UPGRADE = "upgrade";
	/**
	 * Name of the file written inside the external cache directory.
	 */
	private static final String DOWNLOAD_FILE = "upgrade.apk";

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
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_menu;
	}

	@Override
	protected void initLayout() {
		initImageLoaderOption();
		// getVersionName can return null, and the format then receives null.
		menuAppVersionTv.setText(getString(R.string.wellebex_main_menu_version, getVersionName()));
		menuUserContainer.setOnClickListener(menuItemClickListener);
		initMenuItem();
		initUserBaseInfo();
		// Both registrations are undone in onDestroy; EventBus delivers FileResultEntity events to
		// onEventMainThread.
		WellebexUserManager.getInstance().register(this);
		EventBus.getDefault().register(this);
		getCallPhoneList();
	}

	private void initUserBaseInfo() {
		// 已登录显示头像和昵称，否则提示登录
		if (WellebexUserManager.isUserRealLogined()) {
			WellebexUserManager user = WellebexUserManager.getInstance();
			// An empty nickname falls back to the phone number.
			menuUserNameTv.setText(TextUtils.isEmpty(user.getNickName()) ? user.getPhoneNo() : user.getNickName());
			ImageLoader.getInstance().displayImage(user.getHeadPhoto(), menuUserLogoIv, imageOption);
		} else {
			menuUserNameTv.setText(R.string.wellebex_main_menu_login);
			menuUserLogoIv.setImageResource(R.drawable.wellebex_app_default_user_avatar);
		}
	}

	private void initImageLoaderOption() {
		imageOption = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.wellebex_app_default_user_avatar)
				.showImageForEmptyUri(R.drawable.wellebex_app_default_user_avatar)
				.showImageOnFail(R.drawable.wellebex_app_default_user_avatar)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	private void initMenuItem() {
		// 每项 "名称|界面类名"，类名为 upgrade 时检查更新
		for (String item : getResources().getStringArray(R.array.wellebex_main_menu_items)) {
			// split takes a regular expression, so the bar is escaped. An entry without a bar has
			// no parts[1] and throws ArrayIndexOutOfBoundsException. Example: Check|upgrade shows
			// Check and is tagged upgrade, which triggers a manual update check.
			String[] parts = item.split("\\|");
			// attachToRoot is false because the view is added by hand below, and the item layout's
			// root must be a TextView for the cast.
			TextView itemView = (TextView) inflater.inflate(R.layout.wellebex_item_main_menu, menuItemContainer, false);
			itemView.setText(parts[0]);
			itemView.setTag(parts[1]);
			itemView.setOnClickListener(menuItemClickListener);
			menuItemContainer.addView(itemView);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Automatic check, throttled by UPDATE_INTERVAL.
		getUpgradeMsgRes(false);
	}

	public void getUpgradeMsgRes(boolean isFront) {
		// 自动检查至多每半小时一次，手动检查不限
		long now = System.currentTimeMillis();
		// Example: a resume 10 minutes after the last check gives 600000 < 1800000 and returns
		// early; a manual check ignores the gap.
		if (!isFront && now - checkUpdateTime < UPDATE_INTERVAL) {
			return;
		}
		// The time is recorded before the request, so an automatic check that fails still waits
		// the full interval.
		checkUpdateTime = now;
		MenuRequestManager.getUpgradeMsg(mParent, getVersionName(), new MenuFragment$3(this, isFront));
	}

	private void showUpdateDialog(UpgradeMsgRes upgradeMsg) {
		// Type 2 forces the update: the negative button becomes Exit, the dialog cannot be
		// canceled, and MenuFragment$5 finishes the activity on that button.
		boolean force = UPDATE_FORCE.equals(upgradeMsg.getUpdateType());
		// Set before show, so a response arriving in the meantime already sees a dialog as open.
		isDialogShow = true;
		MaterialDialog dialog = new MaterialDialog.Builder(mParent).title(upgradeMsg.getTitle())
				.content(upgradeMsg.getContent()).positiveText(R.string.wellebex_main_menu_update)
				.negativeText(force ? R.string.wellebex_main_menu_exit : R.string.wellebex_main_menu_later)
				.cancelable(!force)
				.callback(new MenuFragment$5(this, upgradeMsg.getUpdateType(), upgradeMsg.getUpdatePath(),
						upgradeMsg.getTitle(), upgradeMsg.getContent(), force)).build();
		dialog.setOnDismissListener(new MenuFragment$4(this));
		dialog.show();
	}

	private void showDownloadDialog(String downloadPath,
			CharSequence content, boolean force, String title) {
		downloadDialog = new MaterialDialog.Builder(mParent).title(title).content(content)
				.progress(true, 0).cancelable(!force).build();
		downloadDialog.setOnDismissListener(new MenuFragment$6(this, downloadPath, force));
		downloadDialog.show();
		// The download starts only after the dialog is shown; its result comes back as a
		// FileResultEntity event.
		FileDownloader.start(downloadPath, new File(mParent.getExternalCacheDir(), DOWNLOAD_FILE));
	}

	OnClickEffectiveListener menuItemClickListener = new OnClickEffectiveListener() {

		static {
			fixHelper.fixfunc(new int[]{3455, 1});
		}

		@Override
		public void onClickEffective(View v) {
			// A click on the user header does something only when the user is not logged in; other
			// items are dispatched by their tag.
			if (v.getId() == R.id.menuUserContainer) {
				if (!WellebexUserManager.isUserRealLogined()) {
					mParent.openLoginActivity();
				}
			} else if (MENU_UPGRADE.equals(v.getTag())) {
				getUpgradeMsgRes(true);
			} else {
				// Any other tag is treated as an activity name for the parent to open.
				mParent.openNewActivity((String) v.getTag());
			}
		}
	};

	public void onEventMainThread(FileResultEntity entity) {
		// Ignores results when no download dialog from this fragment is open, such as events from
		// other downloads or after the dialog was closed.
		if (downloadDialog == null || !downloadDialog.isShowing()) {
			return;
		}
		// Dismissing fires MenuFragment$6, so under a forced update the activity is finished while
		// the installer is being launched.
		downloadDialog.dismiss();
		if (!entity.isSuccess()) {
			Toast.makeText(mParent, R.string.wellebex_main_menu_download_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// 下载完成，打开安装界面
		Intent install = new Intent(Intent.ACTION_VIEW);
		// 安装界面属于另一个应用，交给它 FileProvider 的地址并授予读权限
		install.setDataAndType(FileProvider.getUriForFile(mParent, mParent.getPackageName() + ".fileprovider",
				new File(entity.getFilePath())), "application/vnd.android.package-archive");
		// The read grant is what lets the installer open the content URI; the authority must match
		// a FileProvider declared for the app, or getUriForFile throws.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(install);
	}

	@Override
	public void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onUserLogin() {
		initUserBaseInfo();
	}

	@Override
	public void onUserLogout() {
		initUserBaseInfo();
	}

	/**
	 * Returns null when the package info cannot be found.
	 */
	private String getVersionName() {
		try {
			return mParent.getPackageManager().getPackageInfo(mParent.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public void getCallPhoneList() {
		MenuRequestManager.getCallPhoneList(mParent, new MenuFragment$2(this));
	}
}
