/*
 * Serializable snapshot of a selected patient's basic details, copied field by field from a
 * patient response. It gives the select fragments their own copy of the id, name, ID-card number,
 * phone, card id and default flag. The select-card fragment reads the id and the contact fields
 * from it to request cards and to fill the card-binding screen.
 */
package com.wellebex.patient.v1.entity;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientBaseRes;

/**
 * @ClassName: PatientInfoEntity
 * @Description: 就诊人基本信息
 */
public class PatientInfoEntity implements java.io.Serializable {
    /**
     * Both select fragments compare this with PatientDeleteEvent.patId to drop a patient who has
     * been deleted.
     */
    protected long     patId;
    protected String   patName;
    protected String   idCardNo;
    protected String   phoneNo;
    protected long     pcId;
    protected String       defaultPatFlag;

    static {
        fixHelper.fixfunc(new int[]{5606, 5607, 5608, 5609, 5610, 5611, 5612, 5613, 5614, 5615, 5616, 5617});
    }

    /**
     * Leaves both ids at 0 and every string null.
     */
    public PatientInfoEntity() {

    }

    public PatientInfoEntity(PatientBaseRes psrPatientInfo) {
        patId = psrPatientInfo.getPatId();
        patName = psrPatientInfo.getPatName();
        idCardNo = psrPatientInfo.getIdCardNo();
        phoneNo = psrPatientInfo.getPhoneNo();
        defaultPatFlag = psrPatientInfo.getDefaultPatFlag();
        pcId = psrPatientInfo.getPcId();
    }

    public long getPatId() {
        return patId;
    }

    public void setPatId(long patId) {
        this.patId = patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getDefaultPatFlag() {
        return defaultPatFlag;
    }

    public void setDefaultPatFlag(String defaultPatFlag) {
        this.defaultPatFlag = defaultPatFlag;
    }

    public long getPcId() {
        return pcId;
    }

    public void setPcId(long pcId) {
        this.pcId = pcId;
    }
}
