package com.wellebex.main.v1.fragment;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Watches the download progress dialog so that, under a forced update, the hosting activity ends
 * once that dialog goes away.
 */
class MenuFragment$6 implements DialogInterface.OnDismissListener {
	
	static {
		fixHelper.fixfunc(new int[]{3409, 1});
	}
	
	MenuFragment$6(MenuFragment menuFragment,String downloadPath,boolean isFource){this.menuFragment = menuFragment;this.downloadPath = downloadPath;this.isFource = isFource;}

	final MenuFragment menuFragment;
	private final String downloadPath;
	private final boolean isFource;

	@Override
	public void onDismiss(DialogInterface dialog) {
		// 强制更新时下载框关闭即退出（下载完成后由安装界面接手）
		if (isFource) {
			MenuFragment.access$0(menuFragment).finish();
		}
	}
	
}
