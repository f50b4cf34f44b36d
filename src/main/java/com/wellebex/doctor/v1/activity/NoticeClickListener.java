/*
 * Expands or collapses the department notice each time it is tapped, by calling
 * DeptDetailActivity.toggleNotice.
 */
package com.wellebex.doctor.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 
 * @Description: 点击事件
 * 
 * @ClassName: NoticeClickListener 
 */
class NoticeClickListener extends OnClickEffectiveListener {

	DeptDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{7190, 1});
	}

	/**
	 * @param deptDetailActivity
	 */
	NoticeClickListener(DeptDetailActivity deptDetailActivity) {
		activity = deptDetailActivity;
	}

	/**
	 * @param view
	 * @see com.wellebex.core.listener.OnClickEffectiveListener#onClickEffective(android.view.View)
	 */
	@Override
	public void onClickEffective(View view) {
		// Only the line limit changes; the height stored by NoticeRunnable is not updated by this
		// toggle.
		activity.toggleNotice();
	}

}
