package com.wellebex.patient.v1.entity;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientBaseRes;

/**
 * @ClassName: PatientInfoEntity
 * @Description: 就诊人基本信息
 */
public class PatientInfoEntity {
    protected long     patId;
    protected String   patName;
    protected String   idCardNo;
    protected String   phoneNo;
    protected long     pcId;
    protected String       defaultPatFlag;

    static {
        // Runs once when the class initializes, before any native accessor can be called.
        fixHelper.fixfunc(new int[]{5606, 5607, 5608, 5609, 5610, 5611, 5612, 5613, 5614, 5615, 5616, 5617});
    }

    /**
     * Leaves patId and pcId at 0 and the strings null until setters are called.
     */
    public PatientInfoEntity() {

    }

    /**
     * Copies the six fields straight from the response, with no null check on psrPatientInfo.
     */
    public PatientInfoEntity(PatientBaseRes psrPatientInfo) {
        patId = psrPatientInfo.getPatId();
        patName = psrPatientInfo.getPatName();
        idCardNo = psrPatientInfo.getIdCardNo();
        phoneNo = psrPatientInfo.getPhoneNo();
        defaultPatFlag = psrPatientInfo.getDefaultPatFlag();
        pcId = psrPatientInfo.getPcId();
    }

    public native long getPatId();

    public native void setPatId(long patId);

    public native String getPatName();

    public native void setPatName(String patName);

    public native String getIdCardNo();

    public native void setIdCardNo(String idCardNo);

    public native String getPhoneNo();

    public native void setPhoneNo(String phoneNo);

    public native String getDefaultPatFlag();

    public native void setDefaultPatFlag(String defaultPatFlag);

    public native long getPcId();

    public native void setPcId(long pcId);
}
