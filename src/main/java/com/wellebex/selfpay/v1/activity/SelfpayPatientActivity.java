/*
 * Entry screen of self-pay. It hosts PatientSelectCardFragment and serves as that fragment's
 * IPatientSelectListener: it supplies the notice text and search button label, and receives the
 * chosen patient and card. A selection opens SelfpayPendingListActivity with the patient id and a
 * card id.
 */
package com.wellebex.selfpay.v1.activity;

import com.wellebex.selfpay.v1.contants.SelfpayConstant;
import com.wellebex.selfpay.R;
import com.wellebex.patient.v1.fragment.PatientSelectCardFragment;
import android.content.Intent;
import android.view.View;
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
    private void initFragment(int containerId, int fragmentType) {
        // 只有一种：就诊人加就诊卡
        if (fragmentManager.findFragmentById(containerId) == null) {
            // Adding only when the container is empty keeps a fragment that the fragment manager
            // has already restored from being added a second time.
            fragmentManager.beginTransaction().add(containerId, new PatientSelectCardFragment()).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.selfpay_activity_frame;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.selfpay_title);
        wellebexToolBar.setNavigationIcon(R.drawable.umeinfo_icon_back);
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragmentManager = getSupportFragmentManager();
        // 0 is passed for the fragment type because only one fragment kind exists.
        initFragment(R.id.selfpayContainer, 0);
    }

    /*
         * (non-Javadoc)
         * 
         * @see
         * com.wellebex.patient.v1.listener.IPatientSelectListener#onSelectPatient
         * (com.wellebex.patient.v1.entity.PatientInfoEntity,
         * com.wellebex.patient.v1.entity.PatientCardInfoEntity)
         */
    @Override
    public void onSelectPatient(PatientInfoEntity entity,
                                PatientCardInfoEntity entity2) {
        // A null patient is ignored and nothing opens.
        if (entity == null) {
            return;
        }
        Intent intent = new Intent(this, SelfpayPendingListActivity.class);
        intent.putExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, entity.getPatId());
        // Uses the chosen card's pcId when a card was picked, otherwise the patient's own pcId.
        intent.putExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PC_ID, entity2 == null ? entity.getPcId() : entity2.getPcId());
        startActivity(intent);
    }

    @Override
    public String getNoticeInfo() {
        // Notice text given to the patient selection fragment through IPatientSelectListener.
        return getString(R.string.selfpay_patient_notice);
    }

    @Override
    public String getSearchBtnText() {
        // Search button label given through the same interface.
        return getString(R.string.selfpay_patient_search);
    }
}
