/*
 * The host receives the chosen patient and card, and supplies the notice text and the search
 * button label.
 */
package com.wellebex.patient.v1.listener;

import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;

/**
 * 嵌入就诊人/就诊卡选择的界面
 */
public interface IPatientSelectListener {
    void onSelectPatient(PatientInfoEntity patInfo, PatientCardInfoEntity card);

    String getNoticeInfo();

    String getSearchBtnText();
}
