/*
 * Opens the share panel through the activity's ShareContentManager when the share button is
 * clicked; the button is enabled only after that manager is created.
 */
package com.wellebex.menu.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ShareClickListener extends OnClickEffectiveListener {

	final ShareActivity shareActivity;

	static {
		fixHelper.fixfunc(new int[]{3244, 1});
	}

	ShareClickListener(ShareActivity shareActivity){
		this.shareActivity = shareActivity;
	}

	@Override
	public void onClickEffective(View v) {
		// 打开分享面板
		ShareActivity.access$2(shareActivity).startShare();
	}
}
