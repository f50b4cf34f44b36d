/*
 * Lets the user pick a patient and card before a recharge. initLayout sets up the toolbar with an
 * up button and places a RechargePatientSelectCardFragment in the search container. This activity
 * answers the listener's notice and button-label queries. Through onSelectPatient it opens
 * RechargeActivity with the chosen patient and card entities.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.cardrecharge.R;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.fragment.RechargePatientSelectCardFragment;
import com.wellebex.patient.v1.listener.IPatientSelectListener;
import com.wellebex.pay.v1.constants.PayConstant;

/**
 * @desc 充值挂号换卡界面
 */

public class RechargePatientActivity extends WellebexBaseActivity implements IPatientSelectListener {

    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_patient;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fragmentManager = getSupportFragmentManager();

        // The container id also serves as the lookup key for an existing fragment. initFragment
        // does not use the type argument 0.
        initFragment(R.id.patientSearchLayout, 0);
    }

    /**
     * 加载患者选择fragment
     *
     * @param patientId
     * @param fragmentType
     */
    private void initFragment(int patientId, int fragmentType) {
        // When the fragment manager already holds a fragment in that container, as after
        // re-creation, it is shown again instead of adding a second copy.
        Fragment patientSearchFragment = fragmentManager.findFragmentById(patientId);
        if (patientSearchFragment != null) {
            fragmentManager.beginTransaction().show(patientSearchFragment).commit();
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        RechargePatientSelectCardFragment searchPatientFragment = new RechargePatientSelectCardFragment();
        // 选择卡片段从宿主(IPatientSelectListener)取得回调
        ft.add(patientId, searchPatientFragment);
        ft.commit();
    }

    @Override
    public String getNoticeInfo() {
        // No notice text is supplied; the method always returns an empty string.
        return "";
    }

    @Override
    public String getSearchBtnText() {
        // The fragment's search button is labelled with the recharge string.
        return getString(R.string.pay_recharge);
    }

    /**
     * Both entities go on in the bundle to the balance screen (RechargeActivity), which passes
     * them on to the records and the recharge screens.
     */
    @Override
    public void onSelectPatient(PatientInfoEntity patientInfoEntity, PatientCardInfoEntity patientCardInfoEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PayConstant.BUNDLE_PATIENTINFO, patientInfoEntity);
        bundle.putSerializable(PayConstant.BUNDLE_PATIENTCARDINFO, patientCardInfoEntity);
        startActivity(new Intent(this, RechargeActivity.class).putExtras(bundle));
    }
}
