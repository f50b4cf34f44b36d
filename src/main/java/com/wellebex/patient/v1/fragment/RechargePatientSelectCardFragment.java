package com.wellebex.patient.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientBaseRes;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;

/**
 * Recharge variant: it changes only the card filter, the extra patient info and the bind-prompt
 * text.
 */
public class RechargePatientSelectCardFragment extends PatientSelectCardFragment {

    static {
        fixHelper.fixfunc(new int[]{6716, 6717, 6718});
    }

    /**
     * Replaces the parent's filter, so the cards offered here can differ from those on the plain
     * selection screen.
     */
    @Override
    protected native List<PatientCardListRes> filterPatientCardList(List<PatientCardListRes> remoteList);

    @Override
    protected native void initPatientExtraInfo(PatientBaseRes patient);

    @Override
    protected native String getBindingCardDialogContent();
}
