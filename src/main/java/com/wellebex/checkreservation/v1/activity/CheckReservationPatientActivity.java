package com.wellebex.checkreservation.v1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.listener.IPatientSelectListener;

/**
 * @title 检查预约 - 选择就诊人
 */
public class CheckReservationPatientActivity extends WellebexBaseActivity implements IPatientSelectListener {
    /**
     * Patient picker for check reservation; the selection arrives through the
     * IPatientSelectListener callbacks below.
     */
    private FragmentManager fragmentManager;
    @InjectView
    private Toolbar wellebexToolBar;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{4341, 4342, 4343, 4344, 4345, 4346});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * Adds the patient fragment to the view with id containerId; index selects which fragment to
     * add.
     */
    private native void initFragment(int containerId, int index);

    @Override
    public native String getNoticeInfo();

    @Override
    public native String getSearchBtnText();

    /**
     * Called with the chosen patient and card; ci is the card that goes with pi.
     */
    @Override
    public native void onSelectPatient(PatientInfoEntity pi, PatientCardInfoEntity ci);

}
