/*
 * Keeps the stored amount and the pay button's enabled state in step with the amount field after
 * every text change.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.text.Editable;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.wellebex.ui.edittext.CustomEditText;

class RechargePayActivity$2 implements CustomEditText.AfterTextChangedListener {
	final RechargePayActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{9154, 1});
	}
	
	RechargePayActivity$2(RechargePayActivity activity) {
		this$0 = activity;
	}
	
	// CustomEditText 的回调是 afterTextChanged(Editable)，转给本类的 onTextChanged
	@Override
	public void afterTextChanged(Editable s) {
		onTextChanged(s.toString());
	}

	public void onTextChanged(final String text) {
		// 空内容禁用支付按钮并清零金额
		if (TextUtils.isEmpty(text) || ".".equals(text)) {
		    RechargePayActivity.access$0(this$0).setEnabled(false);
		    RechargePayActivity.access$1(this$0, 0);
		} else {
		    // A trailing point still parses; for example "12." gives 12.0 and enables the button.
		    RechargePayActivity.access$1(this$0, Double.parseDouble(text));
		    RechargePayActivity.access$0(this$0).setEnabled(true);
		}
	}
}
