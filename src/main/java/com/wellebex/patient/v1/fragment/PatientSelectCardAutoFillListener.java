/*
 * Receives a patient's card list and passes the list, not the single response object, to
 * PatientSelectCardFragment.access$1. It also passes the autoFill flag chosen by the caller, which
 * decides whether an empty list opens the bind-card prompt. On failure it only shows the server's
 * error text as a short toast.
 */
package com.wellebex.patient.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;

class PatientSelectCardAutoFillListener implements IHttpRequestListener<PatientCardListRes> {

    final PatientSelectCardFragment fragment;
    private final boolean autoFill;

    static {
        fixHelper.fixfunc(new int[]{6310, 6311, 6312});
    }

    PatientSelectCardAutoFillListener(
            PatientSelectCardFragment fragment,
            boolean autoFill) {
        this.fragment = fragment;
        this.autoFill = autoFill;
    }

    @Override
    public void onSuccess(PatientCardListRes network, List<PatientCardListRes> remoteList, String msg) {
        PatientSelectCardFragment.access$1(fragment, remoteList, autoFill);
    }

    @Override
    public void onFail(String rspFlag, String errorMsg) {
        android.widget.Toast.makeText(fragment.getActivity(), errorMsg, android.widget.Toast.LENGTH_SHORT).show();
    }

}
