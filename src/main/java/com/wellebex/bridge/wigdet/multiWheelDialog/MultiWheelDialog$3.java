/*
 * Change listener attached to one wheel of MultiWheelDialog. It records that wheel's position and
 * adapter, and hands each change to the adapter together with the dialog's full adapter list and
 * wheel container.
 */
package com.wellebex.bridge.wigdet.multiWheelDialog;

import com.ali.fixHelper;
import com.wellebex.bridge.wigdet.multiWheelDialog.adapter.base.MultiWheelBaseAdapter;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;

class MultiWheelDialog$3 implements OnWheelChangedListener{

	final MultiWheelDialog this$0;
	private final int val$index;
	private final MultiWheelBaseAdapter val$adapter;

	static {
		fixHelper.fixfunc(new int[]{1032, 1});
	}

	MultiWheelDialog$3(final MultiWheelDialog this$0, int index, MultiWheelBaseAdapter adapter) {
		this.this$0 = this$0;
		this.val$index = index;
		this.val$adapter = adapter;
	}
	
	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		// Index 0 is the leftmost wheel, matching the order in which the dialog added them.
		val$adapter.onChanged(wheel, oldValue, newValue, val$index, MultiWheelDialog.access$3(this$0),
				MultiWheelDialog.access$4(this$0));
	}
	
}
