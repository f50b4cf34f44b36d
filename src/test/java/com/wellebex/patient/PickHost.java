/*
 * Test host activity that embeds the patient-and-card picker fragment and keeps whatever the
 * picker reports, so tests can drive the picker on its own.
 */
package com.wellebex.patient;

import android.view.View;
import android.widget.FrameLayout;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.fragment.PatientSelectCardFragment;
import com.wellebex.patient.v1.listener.IPatientSelectListener;

/** A screen (payments, queue) hosting the patient and card picker. */
public class PickHost extends WellebexBaseActivity implements IPatientSelectListener {

    /**
     * Last patient and card passed to onSelectPatient, null until the first report;
     * package-private so tests in this package can read them.
     */
    PatientInfoEntity patient;
    PatientCardInfoEntity card;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initLayout() {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(View.generateViewId());
        setContentView(frame);
        // commitNow attaches the fragment before initLayout returns, so its views exist as soon as
        // the activity is set up.
        getSupportFragmentManager().beginTransaction().add(frame.getId(), new PatientSelectCardFragment()).commitNow();
    }

    @Override
    public void onSelectPatient(PatientInfoEntity patInfo, PatientCardInfoEntity card) {
        this.patient = patInfo;
        this.card = card;
    }

    @Override
    public String getNoticeInfo() {
        return "请选择缴费的就诊人";
    }

    @Override
    public String getSearchBtnText() {
        return "查询费用";
    }
}
