/*
 * Serializable holder for one patient card: its id, number, name, a flag and an optional card
 * type. It is filled either from a patient record or from a card-list entry. Both response
 * constructors copy the same four fields. Only the card-list constructor supplies a type, so an
 * entity built from a patient record has a null type until setPatCardType is called.
 */
package com.wellebex.patient.v1.entity;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientBaseRes;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

/**
 * @ClassName: PatientCardInfoEntity
 * @Description: 就诊人就诊卡信息
 */
public class PatientCardInfoEntity implements java.io.Serializable {
    /**
     * Card id. The select-card fragment compares it with PatientCardDeleteEvent.pcId to decide
     * whether to clear its selected card.
     */
    protected long pcId;
    protected String patCardNo;
    protected String patCardName;
    protected String psvFlag;

    static {
        fixHelper.fixfunc(new int[]{3316, 3317, 3318, 3319, 3320, 3321, 3322, 3323});
    }

    public PatientCardInfoEntity() {
    }

    public PatientCardInfoEntity(PatientBaseRes patientInfo) {
        this.pcId = patientInfo.getPcId();
        this.patCardNo = patientInfo.getPatCardNo();
        this.patCardName = patientInfo.getPatCardName();
        this.psvFlag = patientInfo.getPsvFlag();
        this.patCardType = null;
    }

    public PatientCardInfoEntity(PatientCardListRes patientCardInfo) {
        this.pcId = patientCardInfo.getPcId();
        this.patCardNo = patientCardInfo.getPatCardNo();
        this.patCardName = patientCardInfo.getPatCardName();
        this.psvFlag = patientCardInfo.getPsvFlag();
        this.patCardType = patientCardInfo.getPatCardType();
    }

    /**
     * Boxed so that it can hold null, which is what the patient-record constructor leaves in it.
     */
    private Integer patCardType;

    public Integer getPatCardType() {
        return patCardType;
    }

    public void setPatCardType(Integer patCardType) {
        this.patCardType = patCardType;
    }

    public long getPcId() {
        return pcId;
    }

    public void setPcId(long pcId) {
        this.pcId = pcId;
    }

    public String getPatCardNo() {
        return patCardNo;
    }

    public void setPatCardNo(String patCardNo) {
        this.patCardNo = patCardNo;
    }

    public String getPsvFlag() {
        return psvFlag;
    }

    public void setPsvFlag(String psvFlag) {
        this.psvFlag = psvFlag;
    }

    public String getPatCardName() {
        return patCardName;
    }

    public void setPatCardName(String patCardName) {
        this.patCardName = patCardName;
    }
}
