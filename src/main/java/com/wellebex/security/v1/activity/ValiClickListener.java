/*
 * Handles the forget link for SecurityGestureValiActivity. It starts SecurityUserAuthActivity for
 * a result with REQUEST_AUTH, so the activity's onActivityResult runs onVerified when that check
 * succeeds.
 */
package com.wellebex.security.v1.activity;

import android.view.View;
import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ValiClickListener extends OnClickEffectiveListener {
	final SecurityGestureValiActivity activity;

	static {
		fixHelper.fixfunc(new int[]{8507, 1});
	}

	ValiClickListener(SecurityGestureValiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickEffective(View v) {
		activity.startActivityForResult(new Intent(activity, SecurityUserAuthActivity.class),
				SecurityGestureValiActivity.REQUEST_AUTH);
	}
}
