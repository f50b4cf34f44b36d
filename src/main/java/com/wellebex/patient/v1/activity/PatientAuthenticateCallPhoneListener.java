/*
 * Receives the list of call numbers requested from the voice-code link. It wraps the list in a
 * ListViewDataAdapter whose rows come from PatientAuthenticateViewHolderCreator and passes it to
 * PatientAuthenticateActivity.access$3, which lays out one view per entry.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

import java.util.List;

/**
 * 获取呼叫号码
 */
class PatientAuthenticateCallPhoneListener implements IHttpRequestListener<CallPhoneMsgRes> {

    private final PatientAuthenticateActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9409, 9410, 9411});
    }

    PatientAuthenticateCallPhoneListener(PatientAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CallPhoneMsgRes data, List<CallPhoneMsgRes> dataList, String msg) {
        // The creator returns a CallPhoneListViewHolder for every position, so all rows look the
        // same.
        ListViewDataAdapter<CallPhoneMsgRes> adapter = new ListViewDataAdapter<>(new PatientAuthenticateViewHolderCreator(this));
        // A null list gives an empty adapter, which still reaches access$3 and shows an empty but
        // visible container.
        if (dataList != null) {
            adapter.getDataList().addAll(dataList);
        }
        PatientAuthenticateActivity.access$3(activity, adapter);
    }

    @Override
    public void onFail(String exceptionCode, String detailMsg) {
        // On failure the container is not changed.
        WellebexToast.show(detailMsg);
    }
}
