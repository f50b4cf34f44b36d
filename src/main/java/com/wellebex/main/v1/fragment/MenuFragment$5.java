package com.wellebex.main.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Button handler for the update dialog. It captures every value the buttons need, so it does not
 * depend on later fragment state.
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
	/**
	 * Spelled as declared; this is the force flag passed from showUpdateDialog.
	 */
	private final boolean isFourceUpdate;
	
	@Override
	public native void onPositive(MaterialDialog dialog);
	
	@Override
	public native void onNegative(MaterialDialog dialog);
}
