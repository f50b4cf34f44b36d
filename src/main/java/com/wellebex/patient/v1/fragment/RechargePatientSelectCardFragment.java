/*
 * Card-selection fragment for recharging. It keeps only cards whose type is 1, shows the chosen
 * patient's name in the notice view, and words the bind prompt for the case of having no
 * rechargeable card. Because filtering happens before the empty check, a patient who has only
 * other card types is treated as having no card.
 */
package com.wellebex.patient.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientBaseRes;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.ArrayList;
import java.util.List;

public class RechargePatientSelectCardFragment extends PatientSelectCardFragment {

    static {
        fixHelper.fixfunc(new int[]{6716, 6717, 6718});
    }

    @Override
    protected List<PatientCardListRes> filterPatientCardList(List<PatientCardListRes> remoteList) {
        // 只有就诊卡（类型 1）可充值
        List<PatientCardListRes> list = new ArrayList<>();
        for (PatientCardListRes card : remoteList) {
            // A card with a null type is skipped before its type is unboxed.
            if (card.getPatCardType() != null && card.getPatCardType() == 1) {
                list.add(card);
            }
        }
        return list;
    }

    @Override
    protected void initPatientExtraInfo(PatientBaseRes patient) {
        patSelectTvNotice.setContent("充值就诊人：" + patient.getPatName());
    }

    @Override
    protected String getBindingCardDialogContent() {
        return "该就诊人没有可充值的就诊卡，是否现在绑定？";
    }
}
