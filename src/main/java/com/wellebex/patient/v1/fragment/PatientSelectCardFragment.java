package com.wellebex.patient.v1.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.wigdet.multiWheelDialog.listener.IWheelDialogSelectListener;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.patient.PatientBaseRes;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.event.PatientCardDeleteEvent;
import com.wellebex.patient.v1.event.PatientCardRefreshEvent;
import com.wellebex.patient.v1.event.PatientDeleteEvent;
import com.wellebex.patient.v1.listener.IPatientSelectListener;
import com.wellebex.ui.textview.CustomTextView;

import java.util.List;

public class PatientSelectCardFragment extends WellebexBaseFragment {
    @InjectView
    protected View patSelectContainerCard;
    @InjectView
    protected View patSelectBtnCard;
    @InjectView
    protected CustomNoticeView patSelectTvNotice;
    @InjectView
    private CustomTextView patSelectTvName;
    @InjectView
    protected TextView patSelectBtnSelect;
    @InjectView
    protected TextView patSelectTvCard;
    @InjectView
    protected View patSelectBtnSearch;

    protected PatientInfoEntity patientSelected;
    protected PatientCardInfoEntity patientCardSelected;
    private IPatientSelectListener patientSelectListener;
    private String isNeedBindPatCard;
    /**
     * Starts false; when it is set, the card list is meant to be reloaded, not kept.
     */
    private boolean shouldRefreshCard = false;

    static {
        fixHelper.fixfunc(new int[]{7692, 7693, 7694, 7695, 7696, 7697, 7698, 7699, 7700, 7701, 7702, 7703, 7704, 7705,
                7706, 7707, 7708, 7709});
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
            fixHelper.fixfunc(new int[]{6240, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    /**
     * Loads the cards of the patient with this patId; fillNotice selects whether the notice view
     * is also filled.
     */
    protected native void loadPatientCardList(long patId, boolean fillNotice);

    private native void loadPatientCardDetail(long patId, long pcId);

    private native boolean getInitData();

    @Override
    public native void onResume();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onDestroy();

    public native void onEventMainThread(PatientCardDeleteEvent event);

    public native void onEventMainThread(PatientDeleteEvent event);

    public native void onEventMainThread(PatientCardRefreshEvent event);


    /**
     * Keeps the card list that was shown in the wheel dialog, so a confirmed choice can be matched
     * back to a PatientCardListRes.
     */
    private class SelectPatCardCallBack implements IWheelDialogSelectListener {

        private List<PatientCardListRes> patCardList;

        static {
            fixHelper.fixfunc(new int[]{6205, 1});
        }

        private SelectPatCardCallBack(List<PatientCardListRes> patCardList) {
            this.patCardList = patCardList;
        }

        @Override
        public native void onConfirmed(String code, String[] msg);
    }

    private native void showBindingCardDialog();

    /**
     * Overridable text for the bind-card prompt.
     */
    protected native String getBindingCardDialogContent();

    private native void setPatientInfo(PatientBaseRes patient);

    /**
     * Overridable hook for extra patient details beyond name and card.
     */
    protected native void initPatientExtraInfo(PatientBaseRes patient);

    private native void setPatCardInfo(PatientCardListRes patientCardListRes);

    private native void gotoIdentityAuthenticate(PatientCardListRes patientCardListRes, long patId);

    /**
     * Overridable filter applied to the cards the server returns; subclasses narrow the list here.
     */
    protected native List<PatientCardListRes> filterPatientCardList(List<PatientCardListRes> remoteList);
}
