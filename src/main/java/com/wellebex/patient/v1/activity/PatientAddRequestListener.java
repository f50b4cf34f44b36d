/*
 * Handles the result of the add-member request from PatientAddActivity. On success it posts a
 * PatientRefreshEvent on the default EventBus and then asks whether to view the new member's card,
 * handing the answer to PatientAddDialogCallback. On failure it shows the server message in a
 * dialog.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.patient.v1.event.PatientRefreshEvent;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;

import java.util.List;

/**
 * add Callback
 */

class PatientAddRequestListener implements IHttpRequestListener<PatientDetailRes> {

    /**
     * PatientAddDialogCallback reads this field to start the next screen and to finish the add
     * screen.
     */
    final PatientAddActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9070, 9071, 9072});
    }

    PatientAddRequestListener(PatientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PatientDetailRes data, List<PatientDetailRes> dataList, String msg) {
        // Posted before the dialog, so other screens can refresh while the user is still deciding.
        EventBus.getDefault().post(new PatientRefreshEvent());
        // cancelable(false) makes the user pick "查看" or "完成", and both choices finish the activity
        // through the callback.
        new MaterialDialog.Builder(activity).content("添加成功，是否现在查看其就诊卡？").positiveText("查看")
                .negativeText("完成").cancelable(false).callback(new PatientAddDialogCallback(this, data)).show();
    }

    @Override
    public void onFail(String exceptionCode, String detailMsg) {
        // The add screen stays open so the user can correct the input and submit again.
        new MaterialDialog.Builder(activity).content(detailMsg).positiveText("确定").show();
    }
}
