/*
 * Handles the result of the first schedule-list request for CheckSchedulingListActivity and
 * reaches the activity only through its access$ methods. Both paths first call
 * setRefreshing(false) on what access$12 returns. On failure, the view that access$2 returns for
 * access$8's value gets a click listener and the error is toasted. On success, access$2 is called
 * with access$1's value for an empty list or with access$3's value otherwise; then the list is
 * handed to access$7 and the view from access$4 is animated in.
 */
package com.wellebex.checkreservation.v1.activity;

import com.nineoldandroids.animation.ObjectAnimator;
import android.widget.Toast;
import android.view.View;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationSchedulingListRes;

import java.util.List;

/**
 * 初始化数据回调（initLoadCallBack）
 */
class CheckSchedulingListActivity$1 implements IHttpRequestListener<CheckReservationSchedulingListRes> {
	final CheckSchedulingListActivity this$0;

	static {
		// Binds this listener's native methods at class load, before any callback can run. The
		// ids must match the methods declared below.
		fixHelper.fixfunc(new int[]{699, 700, 701});
	}

	// Called when the initial schedule request fails. The body is native.
	@Override
	public void onFail(String errorNo, String errorInfo) {
		CheckSchedulingListActivity.access$12(this$0).setRefreshing(false);
		// The view returned here may be null; then no click listener is attached, but the toast
		// still shows.
		View fail = CheckSchedulingListActivity.access$2(this$0, CheckSchedulingListActivity.access$8());
		if (fail != null) {
			fail.setOnClickListener(new CheckSchedulingListActivity$1$3(this));
		}
		Toast.makeText(this$0, errorInfo, Toast.LENGTH_SHORT).show();
	}

	// Typed success overload.
	@Override
	public void onSuccess(CheckReservationSchedulingListRes res, List<CheckReservationSchedulingListRes> list,
			String message) {
		CheckSchedulingListActivity.access$12(this$0).setRefreshing(false);
		// A null list is treated like an empty one, and neither res nor message is read.
		if (list == null || list.isEmpty()) {
			CheckSchedulingListActivity.access$2(this$0, CheckSchedulingListActivity.access$1());
			return;
		}
		CheckSchedulingListActivity.access$2(this$0, CheckSchedulingListActivity.access$3());
		CheckSchedulingListActivity.access$7(this$0, list);
		// 刷新提示滑入，10 秒后滑出
		View notice = CheckSchedulingListActivity.access$4(this$0);
		notice.setVisibility(View.VISIBLE);
		// The view starts access$6's value above its resting place and animates translationY to 0,
		// while CheckSchedulingListActivity$1$1 receives the animation events.
		ObjectAnimator in = ObjectAnimator.ofFloat(notice, "translationY", -CheckSchedulingListActivity.access$6(this$0), 0);
		in.addListener(new CheckSchedulingListActivity$1$1(this));
		in.start();
	}


	CheckSchedulingListActivity$1(CheckSchedulingListActivity activity) {
		this$0 = activity;
	}
}
