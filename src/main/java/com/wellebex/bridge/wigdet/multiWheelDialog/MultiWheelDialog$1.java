/*
 * Cancel handler for MultiWheelDialog: it closes the dialog without calling the selection
 * listener, so a cancel reports nothing.
 */
package com.wellebex.bridge.wigdet.multiWheelDialog;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class MultiWheelDialog$1 extends OnClickEffectiveListener {

	final MultiWheelDialog this$0;

	static {
		fixHelper.fixfunc(new int[]{988, 1});
	}

	MultiWheelDialog$1(final MultiWheelDialog this$0) {
		super();
		this.this$0 = this$0;
	}
	
	@Override
	public void onClickEffective(View v) {
		this$0.dismiss();
	}

}
