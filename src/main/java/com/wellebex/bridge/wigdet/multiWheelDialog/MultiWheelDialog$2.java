package com.wellebex.bridge.wigdet.multiWheelDialog;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Second click handler bound to the outer dialog, separate from MultiWheelDialog$1.
 */
class MultiWheelDialog$2 extends OnClickEffectiveListener{

	final MultiWheelDialog this$0;

	static {
		fixHelper.fixfunc(new int[]{1018, 1});
	}

	MultiWheelDialog$2(final MultiWheelDialog this$0) {
		super();
		this.this$0 = this$0;
	}
	
	@Override
	public native void onClickEffective(View v);

	
}
