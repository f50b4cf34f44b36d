/*
 * Lets the user pick the patient whose queues are managed. It shows PatientSelectFragment in the
 * patient_list_container of the report_patient_activity layout and supplies the fragment's notice
 * and search button texts. On a selection it opens QueueListActivity with the patient's id, name
 * and ID card number.
 */
package com.wellebex.queue.v1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.fragment.PatientSelectFragment;
import com.wellebex.patient.v1.listener.IPatientSelectListener;

/**
 * 排队管理-》选择预约病人(选择预约病人)
 */
public class QueuePatientActivity extends WellebexBaseActivity implements IPatientSelectListener {

    @InjectView
    private Toolbar wellebexToolBar;

    private FragmentManager fragmentManager;

    static {
        fixHelper.fixfunc(new int[]{8622, 8623, 8624, 8625, 8626, 8627});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.report_patient_activity;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.queue_title);
        setSupportActionBar(wellebexToolBar);
        fragmentManager = getSupportFragmentManager();
        // replace swaps out whatever fragment the container holds. commitAllowingStateLoss does
        // not throw if the activity's state was already saved, but the transaction can then be
        // lost on restore.
        initFragment(R.id.patient_list_container, 0);
    }

    /**
     * 加载选人Fragment
     */
    private void initFragment(int containerId, int fragmentIndex) {
        // 排队只需选就诊人
        fragmentManager.beginTransaction().replace(containerId, new PatientSelectFragment()).commitAllowingStateLoss();
    }

    @Override
    public String getNoticeInfo() {
        return getString(R.string.queue_pat_notice);
    }

    @Override
    public String getSearchBtnText() {
        return getString(R.string.queue_pat_btn);
    }

    @Override
    public void onSelectPatient(PatientInfoEntity pat, PatientCardInfoEntity card) {
        // These are the keys that QueueListActivity's initBundle reads; patId must be positive
        // there, or that activity closes at once.
        openNewActivity(QueueListActivity.class, new BaseJSONObject().put("patId", pat.getPatId())
                .put("patName", pat.getPatName()).put("patIdCard", pat.getIdCardNo()));
    }
}
