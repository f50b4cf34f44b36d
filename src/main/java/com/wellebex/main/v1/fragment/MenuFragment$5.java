package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Button handler for the update dialog, holding the values from the upgrade message it was built
 * from.
 */
class MenuFragment$5 extends MaterialDialog.ButtonCallback {
	 
	static {
		fixHelper.fixfunc(new int[]{3496, 3497});
	}
	
	MenuFragment$5(MenuFragment menuFragment,String updateType,String updatePath,String title,CharSequence showContent,boolean isFourceUpdate){this.menuFragment = menuFragment;this.updateType = updateType;this.updatePath = updatePath;this.title = title;this.showContent = showContent;this.isFourceUpdate = isFourceUpdate;}
	final MenuFragment menuFragment;
	private final String updateType;
	private final String updatePath;
	private final String title;
	private final CharSequence showContent;
	private final boolean isFourceUpdate;
	
	@Override
	public void onPositive(MaterialDialog dialog) {
		// Update opens the download dialog with the same title and content, passing on whether the
		// update is forced.
		MenuFragment.access$6(menuFragment, updatePath, showContent, isFourceUpdate, title);
	}
	
	@Override
	public void onNegative(MaterialDialog dialog) {
		// 强制更新时不更新就退出
		if (isFourceUpdate) {
			MenuFragment.access$0(menuFragment).finish();
		}
	}
}
