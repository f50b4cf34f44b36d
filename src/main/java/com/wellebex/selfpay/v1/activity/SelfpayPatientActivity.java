package com.wellebex.selfpay.v1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.listener.IPatientSelectListener;

/**
 * @Description 自助缴费患者列表
 *
 */
public class SelfpayPatientActivity extends WellebexBaseActivity implements
        IPatientSelectListener {
    static {
        // Runs once, at class initialisation, before the first instance is built or any method
        // here is called.
        fixHelper.fixfunc(new int[]{776, 777, 778, 779, 780, 781});
    }

    private FragmentManager fragmentManager;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * @Description 初始化Fragment
     * @param containerId
     * @param fragmentType
     * @see
     */
    private native void initFragment(int containerId, int fragmentType) ;

    @Override
    protected native int getLayoutId() ;

    @Override
    protected native void initLayout() ;

    /*
         * (non-Javadoc)
         * 
         * @see
         * com.wellebex.patient.v1.listener.IPatientSelectListener#onSelectPatient
         * (com.wellebex.patient.v1.entity.PatientInfoEntity,
         * com.wellebex.patient.v1.entity.PatientCardInfoEntity)
         */
    @Override
    public native void onSelectPatient(PatientInfoEntity entity,
                                PatientCardInfoEntity entity2) ;

    @Override
    public native String getNoticeInfo() ;

    /**
     * This overrides a declared method, so its signature has to stay in step with the type it
     * comes from.
     */
    @Override
    public native String getSearchBtnText() ;
}
