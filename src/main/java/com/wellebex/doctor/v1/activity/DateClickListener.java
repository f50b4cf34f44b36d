/*
 * Opens the clinic date picker when the date filter is tapped. It hands itself to the activity so
 * that DateSelectListener can later reach the same DeptDetailActivity.
 */
package com.wellebex.doctor.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**  
 * @Description: 日期选择监听
 * @ClassName: DateClickListener
 */
class DateClickListener extends OnClickEffectiveListener {

    DeptDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6791, 1});
    }

    /**
     * @param deptDetailActivity
     */
    DateClickListener(DeptDetailActivity deptDetailActivity) {
        activity = deptDetailActivity;
    }

    //日期选择
    @Override
    public void onClickEffective(View v) {
        // If no dates are loaded yet, showDateDialog requests them instead of showing a dialog.
        activity.showDateDialog(this);
    }
}
