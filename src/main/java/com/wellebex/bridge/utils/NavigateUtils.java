/*
 * Opens the department and doctor detail screens by class name string. Each intent carries the
 * entity's id and a type of 0 under the shared Key constants, so the caller needs no compile-time
 * reference to those screens.
 */
package com.wellebex.bridge.utils;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.base.constant.Key;
import com.wellebex.netbus.v1.response.main.DeptSearchRes;
import com.wellebex.netbus.v1.response.main.DocSearchRes;

/**
 * 按类名打开科室、医生详情
 */
public class NavigateUtils {

    /**
     * A single shared instance that holds no state.
     */
    private static final NavigateUtils INSTANCE = new NavigateUtils();
    private static final String DEPT_DETAIL = "com.wellebex.doctor.v1.activity.DeptDetailActivity";
    private static final String DOC_DETAIL = "com.wellebex.doctor.v1.activity.DocDetailActivity";

    public static NavigateUtils getInstance() {
        return INSTANCE;
    }

    /** from：来源标记（统计用） */
    public void jumpDeptDetailActivity(Activity activity, DeptSearchRes dept, String from) {
        Intent intent = new Intent();
        // The class is resolved only at launch, so a class name that does not resolve fails when
        // startActivity runs.
        intent.setClassName(activity, DEPT_DETAIL);
        intent.putExtra(Key.KEY_PARAM_ID_IN_BUNDLE, dept.getDeptId());
        intent.putExtra(Key.KEY_PARAM_TYPE_IN_BUNDLE, 0);
        // Only the department screen also receives the name, under the literal key sectionName.
        intent.putExtra("sectionName", dept.getName());
        activity.startActivity(intent);
    }

    public void jumpDocDetailActivity(Activity activity, DocSearchRes doc, String from) {
        Intent intent = new Intent();
        intent.setClassName(activity, DOC_DETAIL);
        intent.putExtra(Key.KEY_PARAM_ID_IN_BUNDLE, doc.getDocId());
        // 预约类型：0 为预约
        intent.putExtra(Key.KEY_PARAM_TYPE_IN_BUNDLE, 0);
        activity.startActivity(intent);
    }
}
