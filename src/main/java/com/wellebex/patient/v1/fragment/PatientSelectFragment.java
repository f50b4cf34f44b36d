/*
 * Patient-only counterpart of the card fragment. The select button opens the patient list for a
 * result, and the returned patient's detail is fetched and shown. The search button then hands
 * that patient to the hosting IPatientSelectListener with a null card. A PatientDeleteEvent for
 * the shown patient clears the selection, so the search button asks for a patient again.
 */
package com.wellebex.patient.v1.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.patient.PatientBaseRes;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.event.PatientDeleteEvent;
import com.wellebex.patient.v1.listener.IPatientSelectListener;
import com.wellebex.patient.v1.activity.PatientListForSelectActivity;
import com.wellebex.ui.textview.CustomTextView;
import com.wellebex.R;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import de.greenrobot.event.EventBus;
import com.wellebex.netbus.v1.response.patient.PatientListRes;

public class PatientSelectFragment extends WellebexBaseFragment {
    @InjectView
    private RoundCornerButton patSelectBtnSearch;
    @InjectView
    private CustomTextView patSelectTvName;
    @InjectView
    private TextView patSelectBtnSelect;
    @InjectView
    private CustomNoticeView patSelectTvNotice;

    private PatientInfoEntity patientSelected;
    private IPatientSelectListener patientSelectListener;

    static {
        fixHelper.fixfunc(new int[]{3628, 3629, 3630, 3631, 3632, 3633, 3634});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.patient_fragment_select;
    }

    @Override
    protected void initLayout() {
        // When the host lacks the listener interface, the method returns with nothing wired and
        // nothing registered.
        if (!getInitData()) {
            return;
        }
        patSelectTvNotice.setContent(patientSelectListener.getNoticeInfo());
        patSelectBtnSearch.setButtonText(patientSelectListener.getSearchBtnText());
        patSelectBtnSelect.setOnClickListener(viewOnCliclListener);
        patSelectBtnSearch.setOnClickListener(viewOnCliclListener);
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    OnClickEffectiveListener viewOnCliclListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{3444, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // Only the select and search buttons are given this listener, so any other click with
            // a patient set comes from the search button.
            if (v.getId() == R.id.patSelectBtnSelect) {
                startActivityForResult(new Intent(mParent, PatientListForSelectActivity.class), 1);
            } else if (patientSelected == null) {
                Toast.makeText(mParent, "请选择就诊人", Toast.LENGTH_SHORT).show();
            } else {
                // No card is chosen on this screen, so null is always passed as the card.
                patientSelectListener.onSelectPatient(patientSelected, null);
            }
        }
    };

    private boolean getInitData() {
        // 宿主界面须实现 IPatientSelectListener
        if (mParent instanceof IPatientSelectListener) {
            patientSelectListener = (IPatientSelectListener) mParent;
        }
        return patientSelectListener != null;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void onEventMainThread(PatientDeleteEvent event) {
        if (patientSelected != null && patientSelected.getPatId() == event.patId) {
            patientSelected = null;
            patSelectTvName.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are ignored. The patient comes from the "PatientData"
        // extra, and its string id must parse as a long.
        PatientListRes patient = data == null ? null : (PatientListRes) data.getSerializableExtra("PatientData");
        if (patient != null) {
            PatientRequestManager.getPatientDetail(mParent, Long.parseLong(patient.getPatientId()), new PatientSelectDetailListener(this));
        }
    }

    static void access$0(PatientSelectFragment fragment, PatientBaseRes patient) {
        fragment.setPatientInfo(patient);
    }

    private void setPatientInfo(PatientBaseRes patient) {
        // A new entity is built on each selection and replaces the earlier patient.
        patientSelected = new PatientInfoEntity(patient);
        patSelectTvName.setText(patient.getPatName());
    }
}
