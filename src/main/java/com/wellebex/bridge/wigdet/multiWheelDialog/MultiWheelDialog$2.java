/*
 * Confirm handler for MultiWheelDialog: it reads each wheel's current text, closes the dialog, and
 * then reports the texts and parameters to the selection listener if one was given.
 */
package com.wellebex.bridge.wigdet.multiWheelDialog;

import android.view.View;

import com.ali.fixHelper;
import android.text.TextUtils;
import android.widget.LinearLayout;
import com.wellebex.bridge.wigdet.multiWheelDialog.listener.IWheelDialogSelectListener;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.core.listener.OnClickEffectiveListener;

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
	public void onClickEffective(View v) {
		// 选中文字以空格相连；只有一个滚轮且有输入数据时参数为该数据项按逗号拆开，否则为各滚轮的选中文字
		LinearLayout wheels = MultiWheelDialog.access$4(this$0);
		String[] texts = new String[wheels.getChildCount()];
		int first = 0;
		for (int i = 0; i < texts.length; i++) {
			AbstractWheel wheel = (AbstractWheel) wheels.getChildAt(i);
			texts[i] = String.valueOf(wheel.getViewAdapter().getText(wheel.getCurrentItemIndex()));
			// Only the first wheel's index is kept, for looking up the raw input item.
			first = i == 0 ? wheel.getCurrentItemIndex() : first;
		}
		String[] input = MultiWheelDialog.access$2(this$0);
		// Example: one wheel, input {"A1,Red","B2,Blue"} and index 1 selected give paras
		// {"B2","Blue"}. With two or more wheels, or no input data, paras is the text array
		// itself. The first wheel's index must be valid in the input array.
		String[] paras = texts.length == 1 && input != null ? input[first].split(",") : texts;
		this$0.dismiss();
		IWheelDialogSelectListener listener = MultiWheelDialog.access$0(this$0);
		if (listener != null) {
			listener.onConfirmed(TextUtils.join(" ", texts), paras);
		}
	}

	
}
