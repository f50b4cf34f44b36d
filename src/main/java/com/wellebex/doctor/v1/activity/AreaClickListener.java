/*
 * Opens the district picker when the area filter is tapped. It passes itself along so that the
 * picker's AreaSelectListener can reach the same DeptDetailActivity.
 */
package com.wellebex.doctor.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 
 * @Description:院区点击监听
 * @ClassName: AreaClickListener 
 */
class AreaClickListener extends OnClickEffectiveListener {

    /**
     * Package-visible so that AreaSelectListener can read it.
     */
    DeptDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6792, 1});
    }

    /**
     * @param deptDetailActivity
     */
    AreaClickListener(DeptDetailActivity deptDetailActivity) {
        activity = deptDetailActivity;
    }

    @Override
    public void onClickEffective(View v) {
        activity.showAreaDialog(this);
    }

}
