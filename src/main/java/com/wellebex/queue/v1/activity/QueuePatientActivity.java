package com.wellebex.queue.v1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.listener.IPatientSelectListener;

/**
 * 排队管理-》选择预约病人(选择预约病人)
 */
public class QueuePatientActivity extends WellebexBaseActivity implements IPatientSelectListener {

    @InjectView
    private Toolbar wellebexToolBar;

    private FragmentManager fragmentManager;

    static {
        // Runs once at class initialisation with one value for each of the six ids.
        fixHelper.fixfunc(new int[]{8622, 8623, 8624, 8625, 8626, 8627});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * 加载选人Fragment
     */
    private native void initFragment(int containerId, int fragmentIndex);

    /**
     * Text shown as a notice in the patient picker.
     */
    @Override
    public native String getNoticeInfo();

    /**
     * Label for the picker's search button.
     */
    @Override
    public native String getSearchBtnText();

    /**
     * Called with the chosen patient and that patient's card.
     */
    @Override
    public native void onSelectPatient(PatientInfoEntity pat, PatientCardInfoEntity card);
}
