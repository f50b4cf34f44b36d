/*
 * Passes a successfully fetched patient detail to PatientSelectFragment.access$0, which stores the
 * patient and shows the name. Unlike the card version, no card list is loaded afterwards. On
 * failure the error text is shown as a short toast.
 */
package com.wellebex.patient.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;

import java.util.List;

class PatientSelectDetailListener implements IHttpRequestListener<PatientDetailRes> {

    final PatientSelectFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{3438, 3439, 3440});
    }

    PatientSelectDetailListener(PatientSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PatientDetailRes network, List<PatientDetailRes> remoteList, String msg) {
        PatientSelectFragment.access$0(fragment, network);
    }

    @Override
    public void onFail(String rspFlag, String errorMsg) {
        android.widget.Toast.makeText(fragment.getActivity(), errorMsg, android.widget.Toast.LENGTH_SHORT).show();
    }

}
