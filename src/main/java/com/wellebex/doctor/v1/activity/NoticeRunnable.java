/*
 * Records the notice view's height once; DeptDetailActivity posts it to that view so that the
 * height is read after layout.
 */
package com.wellebex.doctor.v1.activity;

import com.ali.fixHelper;

/**  
 * @ClassName: NoticeRunnable 
 */
class NoticeRunnable implements Runnable {

	DeptDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{7185, 1});
	}

	/**
	 * @param deptDetailActivity
	 */
	NoticeRunnable(DeptDetailActivity deptDetailActivity) {
		activity = deptDetailActivity;
	}

	@Override
	public void run() {
		activity.resetNoticeHeight();
	}

}
