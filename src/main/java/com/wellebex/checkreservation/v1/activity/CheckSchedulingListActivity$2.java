package com.wellebex.checkreservation.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 提交按钮处理（submitBtnOnClickListener）
 */
class CheckSchedulingListActivity$2 extends OnClickEffectiveListener {
	final CheckSchedulingListActivity this$0;

	static {
		// Binds onClickEffective at class load. The body is native.
		fixHelper.fixfunc(new int[]{691, 1});
	}

	@Override
	public native void onClickEffective(View v);

	CheckSchedulingListActivity$2(CheckSchedulingListActivity activity) {
		this$0 = activity;
	}
}
