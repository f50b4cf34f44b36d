/*
 * Receives a patient's card list after the card button is pressed and passes it to
 * PatientSelectCardFragment.access$2. That method opens a wheel dialog of cards or, when the
 * filtered list is empty, the bind prompt. On failure the error text is shown as a toast.
 */
package com.wellebex.patient.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;

class PatientSelectCardListListener implements IHttpRequestListener<PatientCardListRes> {

    final PatientSelectCardFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{6338, 6339, 6340});
    }

    PatientSelectCardListListener(PatientSelectCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PatientCardListRes network, List<PatientCardListRes> remoteList, String msg) {
        PatientSelectCardFragment.access$2(fragment, remoteList);
    }

    @Override
    public void onFail(String rspFlag, String errorMsg) {
        android.widget.Toast.makeText(fragment.getActivity(), errorMsg, android.widget.Toast.LENGTH_SHORT).show();
    }

}
