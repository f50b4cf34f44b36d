/*
 * Checks the selections before submitting. Every ReservationSchItemView child of the container
 * from access$5 must have a schedule entity; if one does not, a toast asks for a choice and
 * nothing else happens. Once all are set, a confirmation dialog appears whose buttons are handled
 * by CheckSchedulingListActivity$2$1.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.checkreservation.v1.view.ReservationSchItemView;
import com.wellebex.R;
import android.widget.Toast;
import android.widget.LinearLayout;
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
	public void onClickEffective(View v) {
		LinearLayout container = CheckSchedulingListActivity.access$5(this$0);
		// Children of other types are ignored, and an empty container goes straight to the dialog.
		for (int i = 0; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child instanceof ReservationSchItemView && ((ReservationSchItemView) child).getReservatiuonSchEntity() == null) {
				Toast.makeText(this$0, R.string.check_reservation_choose_sch, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		new MaterialDialog.Builder(this$0).content(R.string.check_reservation_confirm).positiveText("确定").negativeText("取消")
				.callback(new CheckSchedulingListActivity$2$1(this)).show();
	}

	CheckSchedulingListActivity$2(CheckSchedulingListActivity activity) {
		this$0 = activity;
	}
}
