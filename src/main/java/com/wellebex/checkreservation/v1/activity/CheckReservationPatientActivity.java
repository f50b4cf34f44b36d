/*
 * First step of check reservation, where the user picks a patient and a card. initLayout installs
 * the toolbar as the action bar and places a PatientSelectCardFragment in the container.
 * getNoticeInfo and getSearchBtnText supply the notice and button text for that selection.
 * onSelectPatient opens CheckReservationListActivity with the chosen ids.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.patient.v1.fragment.PatientSelectCardFragment;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.R;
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
    private FragmentManager fragmentManager;
    @InjectView
    private Toolbar wellebexToolBar;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{4341, 4342, 4343, 4344, 4345, 4346});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.report_patient_activity;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.check_reservation_title);
        setSupportActionBar(wellebexToolBar);
        fragmentManager = getSupportFragmentManager();
        // The index argument is not used by initFragment; there is only one fragment to show.
        initFragment(R.id.patient_list_container, 0);
    }

    /**
     * Replaces whatever is in the container. commitAllowingStateLoss lets the commit go through
     * even after the activity state has been saved, at the risk of the change being lost on
     * restore.
     */
    private void initFragment(int containerId, int index) {
        // 只有一种：就诊人加就诊卡
        fragmentManager.beginTransaction().replace(containerId, new PatientSelectCardFragment()).commitAllowingStateLoss();
    }

    @Override
    public String getNoticeInfo() {
        return getString(R.string.check_reservation_notice_patient);
    }

    @Override
    public String getSearchBtnText() {
        return getString(R.string.check_reservation_next);
    }

    @Override
    public void onSelectPatient(PatientInfoEntity pi, PatientCardInfoEntity ci) {
        // pcId falls back to the patient's own pcId when no card is chosen; a null ci gives
        // pi.getPcId().
        openNewActivity(CheckReservationListActivity.class, new BaseJSONObject().put("patId", pi.getPatId())
                .put("pcId", ci == null ? pi.getPcId() : ci.getPcId()));
    }

}
