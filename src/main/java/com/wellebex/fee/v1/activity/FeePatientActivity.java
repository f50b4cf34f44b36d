package com.wellebex.fee.v1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.listener.IPatientSelectListener;

/**
 * 缴费选择就诊人界面
 *
 */
public class FeePatientActivity extends WellebexBaseActivity implements IPatientSelectListener {

    @InjectView
    private Toolbar wellebexToolBar;

    private android.support.v4.app.FragmentManager fragmentManager;

    static {
        fixHelper.fixfunc(new int[]{7075, 7076, 7077, 7078, 7079, 7080, 7081});
    }

    @Override
    protected native void initLayout();

    /**
     * Places the fragment given by fragResId into the container given by fragmentManagerId.
     */
    private native void initFragment(int fragmentManagerId, int fragResId);

    @Override
    public native void onSelectPatient(PatientInfoEntity patInfo, PatientCardInfoEntity card);

    @Override
    protected native int getLayoutId();

    /**
     * Adds one key and value to a parameter string that is being built. The same builder is passed
     * on every call.
     */
    private native void jointParam(StringBuilder builder, String key, Object object);

    @Override
    public native String getNoticeInfo();

    @Override
    public native String getSearchBtnText();
}
