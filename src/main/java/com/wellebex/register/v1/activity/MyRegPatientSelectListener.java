/*
 * Applies a spinner selection: it shows the picked name in the spinner and makes that patient the
 * current one, which refreshes the registration list. Both lists are indexed alike, so which
 * selects the name and the patient at the same position.
 */
package com.wellebex.register.v1.activity;

import com.wellebex.netbus.v1.response.patient.PatientListRes;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.view.CustomSpinnper;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner选择监听器
 */

class MyRegPatientSelectListener implements CustomSpinnper.OnItemSeletedListener {
    /**
     * 上级对象
     */
    final MyRegPatientListListener listener;
    /**
     * 就诊人名称列表
     */
    private final ArrayList patNameList;
    /**
     * 就诊人信息列表
     */
    private final List dataList;

    static {
        fixHelper.fixfunc(new int[]{2686, 1});
    }

    MyRegPatientSelectListener(MyRegPatientListListener listener, ArrayList patNameList, List dataList) {
        this.listener = listener;
        this.patNameList = patNameList;
        this.dataList = dataList;
    }

    @Override
    public void onItemSeleted(AdapterView<?> adapterView, View view, int which, long id) {
        MyRegListActivity.getPatSpinner(listener.activity).setText((String) patNameList.get(which));
        // An index outside the lists throws IndexOutOfBoundsException.
        MyRegListActivity.selectPatient(listener.activity, Long.valueOf(((PatientListRes) dataList.get(which)).getPatientId()));
    }
}
