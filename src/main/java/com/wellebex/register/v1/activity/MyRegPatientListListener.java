/*
 * Receives the patient list for MyRegListActivity and fills the spinner with patient names. It
 * attaches a selection listener over the same lists and selects the first patient so that the
 * registration list loads.
 */
package com.wellebex.register.v1.activity;

import android.widget.ArrayAdapter;
import com.wellebex.base.view.CustomSpinnper;
import java.util.ArrayList;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientListRes;

import java.util.List;

/**
 * 就诊人获取异步回调，用于将获取下来的名单设置到Spinner备选列表中
 */

class MyRegPatientListListener implements IHttpRequestListener<PatientListRes> {
    /**
     * 活动对象
     */
    final MyRegListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3493, 3494, 3495});
    }

    MyRegPatientListListener(MyRegListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String s, String s1) {
        activity.showToast(s1);
    }


    public void onSuccess(PatientListRes patientListRes, List<PatientListRes> list, String s) {
        if (list == null || list.isEmpty()) {
            // With no patients, the list is marked finished with no more pages and the spinner is
            // left without an adapter.
            MyRegListActivity.getListView(activity).loadComplete(true, 0);
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (PatientListRes pat : list) {
            // names and list share indices, which MyRegPatientSelectListener relies on to map a
            // picked row back to its patient.
            names.add(pat.getPatientName());
        }
        CustomSpinnper spinner = MyRegListActivity.getPatSpinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        spinner.setOnItemClickListener(new MyRegPatientSelectListener(this, names, list));
        // 默认第一个就诊人
        MyRegListActivity.selectPatient(activity, Long.valueOf(list.get(0).getPatientId()));
    }
}
