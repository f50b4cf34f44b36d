package com.wellebex.main.v1.fragment;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Clears the fragment's dialog-showing flag when the update dialog closes, so a later check may
 * show a new dialog.
 */
class MenuFragment$4 implements DialogInterface.OnDismissListener {

	static {
		fixHelper.fixfunc(new int[]{3561, 1});
	}
	
	MenuFragment$4(MenuFragment menuFragment){this.menuFragment = menuFragment;}
	final MenuFragment menuFragment;


	@Override
	public void onDismiss(DialogInterface dialog) {
		MenuFragment.access$4(menuFragment, false);
	}
}
