package com.wellebex.patient.v1.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.wellebex.ui.textview.CustomTextView;

/**
 * Patient-only selection screen: it shows a patient without any card.
 */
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
        // Runs once when the class initializes, before any native method can be called.
        fixHelper.fixfunc(new int[]{3628, 3629, 3630, 3631, 3632, 3633, 3634});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * Shared click handler for the fragment's views; it is built when the instance is created, so
     * it exists before initLayout runs.
     */
    OnClickEffectiveListener viewOnCliclListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{3444, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    private native boolean getInitData();

    @Override
    public native void onDestroy();

    /**
     * Lets the screen react when a patient is deleted elsewhere.
     */
    public native void onEventMainThread(PatientDeleteEvent event);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    private native void setPatientInfo(PatientBaseRes patient);
}
