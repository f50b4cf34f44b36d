/*
 * Lets the user pick a patient and one of that patient's cards, then passes both to the hosting
 * activity through IPatientSelectListener. Choosing a patient starts the patient list for a result
 * and fetches the patient's detail. It then fetches the card list, which auto-selects the default
 * card or offers to bind one. The card button fetches the list again and shows it in a wheel
 * dialog. Request results come back through small listener classes that call the static access
 * methods here, and EventBus events clear a deleted patient or card or mark the card for refresh
 * on the next resume. Subclasses can narrow the card list, show extra patient details and change
 * the bind prompt through protected hooks.
 */
package com.wellebex.patient.v1.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.wellebex.bridge.wigdet.multiWheelDialog.MultiWheelDialog;
import com.wellebex.patient.v1.activity.PatientAuthenticateActivity;
import com.wellebex.patient.v1.activity.PatientCardAddActivity;
import com.wellebex.patient.v1.activity.PatientListForSelectActivity;
import com.wellebex.ui.textview.CustomTextView;

import java.util.List;
import com.wellebex.R;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import de.greenrobot.event.EventBus;
import com.wellebex.netbus.v1.response.patient.PatientListRes;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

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
    /**
     * Read from a string resource in initLayout. Only "1" shows the card row and blocks confirming
     * without a card.
     */
    private String isNeedBindPatCard;
    /**
     * Set by PatientCardRefreshEvent and consumed in onResume, so the refresh waits until the
     * fragment is visible again.
     */
    private boolean shouldRefreshCard = false;

    static {
        fixHelper.fixfunc(new int[]{7692, 7693, 7694, 7695, 7696, 7697, 7698, 7699, 7700, 7701, 7702, 7703, 7704, 7705,
                7706, 7707, 7708, 7709});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.patient_fragment_select_card;
    }

    @Override
    protected void initLayout() {
        // If the host does not implement IPatientSelectListener, the layout is left unwired and
        // the fragment never registers with EventBus.
        if (!getInitData()) {
            return;
        }
        isNeedBindPatCard = getString(R.string.isNeedBindPatCard);
        patSelectContainerCard.setVisibility("1".equals(isNeedBindPatCard) ? View.VISIBLE : View.GONE);
        patSelectTvNotice.setContent(patientSelectListener.getNoticeInfo());
        ((TextView) patSelectBtnSearch).setText(patientSelectListener.getSearchBtnText());
        patSelectBtnSelect.setOnClickListener(viewOnCliclListener);
        patSelectBtnCard.setOnClickListener(viewOnCliclListener);
        patSelectBtnSearch.setOnClickListener(viewOnCliclListener);
        // onDestroy unregisters only when registration happened, so the early return above needs
        // no matching cleanup.
        EventBus.getDefault().register(this);
    }

    OnClickEffectiveListener viewOnCliclListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{6240, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // v 为 null：绑卡对话框确认后去绑卡
            if (v == null) {
                PatientSelectCardFragment.access$4(PatientSelectCardFragment.this);
            } else if (v.getId() == R.id.patSelectBtnSelect) {
                startActivityForResult(new Intent(mParent, PatientListForSelectActivity.class), 1);
            } else if (patientSelected == null) {
                Toast.makeText(mParent, "请选择就诊人", Toast.LENGTH_SHORT).show();
            } else if (v.getId() == R.id.patSelectBtnCard) {
                // Card button: the result goes to access$2, which shows the cards in a wheel
                // dialog or shows the bind prompt.
                PatientRequestManager.getCardList(mParent, patientSelected.getPatId(), new PatientSelectCardListListener(PatientSelectCardFragment.this));
            } else if (patientCardSelected == null && "1".equals(isNeedBindPatCard)) {
                // The callback routes the positive button back into this listener with a null
                // view.
                new MaterialDialog.Builder(mParent).content(getBindingCardDialogContent()).positiveText("去绑卡").negativeText("取消")
                        .callback(new PatientSelectCardBindCallback(this)).show();
            } else {
                patientSelectListener.onSelectPatient(patientSelected, patientCardSelected);
            }
        }
    };

    /**
     * fillNotice becomes the autoFill flag. True lets an empty list open the bind prompt; false
     * only updates the card text.
     */
    protected void loadPatientCardList(long patId, boolean fillNotice) {
        PatientRequestManager.getCardList(mParent, patId, new PatientSelectCardAutoFillListener(this, fillNotice));
    }

    private void loadPatientCardDetail(long patId, long pcId) {
        // If fetching the card detail fails, the listener reloads the card list for the same
        // patient.
        PatientRequestManager.getCardDetail(mParent, patId, pcId, new PatientSelectCardPatIdListener(this, patId));
    }

    private boolean getInitData() {
        if (mParent instanceof IPatientSelectListener) {
            patientSelectListener = (IPatientSelectListener) mParent;
        }
        return patientSelectListener != null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 就诊卡有变动时重新取当前卡
        if (shouldRefreshCard && patientSelected != null) {
            // The flag is cleared before the request so that a later resume does not repeat it.
            // While no patient is selected, the flag stays set.
            shouldRefreshCard = false;
            if (patientCardSelected != null) {
                loadPatientCardDetail(patientSelected.getPatId(), patientCardSelected.getPcId());
            } else {
                loadPatientCardList(patientSelected.getPatId(), false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are not checked. Any returned intent carrying a
        // PatientListRes under "PatientData" selects that patient, and a non-numeric id makes
        // Long.parseLong throw.
        PatientListRes patient = data == null ? null : (PatientListRes) data.getSerializableExtra("PatientData");
        if (patient != null) {
            PatientRequestManager.getPatientDetail(mParent, Long.parseLong(patient.getPatientId()), new PatientSelectCardDetailListener(this));
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void onEventMainThread(PatientCardDeleteEvent event) {
        // Only the card currently shown is cleared; deleting any other card changes nothing here.
        if (patientCardSelected != null && patientCardSelected.getPcId() == event.pcId) {
            patientCardSelected = null;
            patSelectTvCard.setText("");
        }
    }

    public void onEventMainThread(PatientDeleteEvent event) {
        if (patientSelected != null && patientSelected.getPatId() == event.patId) {
            patientSelected = null;
            patientCardSelected = null;
            patSelectTvName.setText("");
            patSelectTvCard.setText("");
        }
    }

    public void onEventMainThread(PatientCardRefreshEvent event) {
        shouldRefreshCard = true;
    }


    /**
     * Maps the wheel dialog's confirmed text back to a card in the list the dialog was built from.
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
        public void onConfirmed(String code, String[] msg) {
            // 文字为 "卡名 卡号"，按卡号找回所选卡
            for (PatientCardListRes card : patCardList) {
                // The leading space forces a whole-number match: text "Clinic 0123" matches card
                // number "0123" but not "123". Each matching card is applied in turn.
                if (code.endsWith(" " + card.getPatCardNo())) {
                    setPatCardInfo(card);
                }
            }
        }
    }

    // 供请求回调使用
    static void access$0(PatientSelectCardFragment fragment, PatientBaseRes patient) {
        // setPatientInfo clears any earlier card before the extra-info hook and the auto-filling
        // list load run.
        fragment.setPatientInfo(patient);
        fragment.initPatientExtraInfo(patient);
        fragment.loadPatientCardList(patient.getPatId(), true);
    }

    static void access$1(PatientSelectCardFragment fragment, List<PatientCardListRes> cards, boolean autoFill) {
        // Filtering runs before the empty check, so a subclass filter that removes every card also
        // leads to the unbound state.
        cards = cards == null ? null : fragment.filterPatientCardList(cards);
        if (cards == null || cards.isEmpty()) {
            fragment.patientCardSelected = null;
            fragment.patSelectTvCard.setText("未绑定就诊卡");
            if (autoFill) {
                fragment.showBindingCardDialog();
            }
            return;
        }
        // The last card whose default flag is "1" wins, and the first card is used if none is
        // flagged. For example, flags 0, 1, 1 select the third card.
        PatientCardListRes card = cards.get(0);
        for (PatientCardListRes c : cards) {
            if ("1".equals(c.getDefaultFlag())) {
                card = c;
            }
        }
        fragment.setPatCardInfo(card);
    }

    static void access$2(PatientSelectCardFragment fragment, List<PatientCardListRes> cards) {
        cards = cards == null ? null : fragment.filterPatientCardList(cards);
        if (cards == null || cards.isEmpty()) {
            fragment.showBindingCardDialog();
            return;
        }
        String[] names = new String[cards.size()];
        for (int i = 0; i < names.length; i++) {
            // Each entry is the card name, a space and the card number. SelectPatCardCallBack
            // relies on this format to find the card again.
            names[i] = cards.get(i).getPatCardName() + " " + cards.get(i).getPatCardNo();
        }
        new MultiWheelDialog(fragment.mParent, names, fragment.new SelectPatCardCallBack(cards)).show();
    }

    static void access$3(PatientSelectCardFragment fragment, PatientCardListRes card) {
        fragment.setPatCardInfo(card);
    }

    /**
     * Reads patientSelected, so a patient must still be selected when the bind prompt is
     * confirmed.
     */
    static void access$4(PatientSelectCardFragment fragment) {
        fragment.startActivity(new Intent(fragment.mParent, PatientCardAddActivity.class)
                .putExtra("patId", fragment.patientSelected.getPatId()).putExtra("patName", fragment.patientSelected.getPatName())
                .putExtra("patIdCard", fragment.patientSelected.getIdCardNo()).putExtra("patPhone", fragment.patientSelected.getPhoneNo()));
    }

    private void showBindingCardDialog() {
        new MaterialDialog.Builder(mParent).content(getBindingCardDialogContent()).positiveText("去绑卡").negativeText("取消")
                .callback(new PatientSelectCardPositiveCallback(this)).show();
    }

    protected String getBindingCardDialogContent() {
        return "该就诊人尚未绑定就诊卡，是否现在绑定？";
    }

    private void setPatientInfo(PatientBaseRes patient) {
        // Any earlier card belongs to another patient, so it is dropped together with its text.
        patientSelected = new PatientInfoEntity(patient);
        patientCardSelected = null;
        patSelectTvName.setText(patient.getPatName());
        patSelectTvCard.setText("");
    }

    protected void initPatientExtraInfo(PatientBaseRes patient) {
        // 基类不显示其他信息，子类按需覆盖
    }

    private void setPatCardInfo(PatientCardListRes patientCardListRes) {
        patientCardSelected = new PatientCardInfoEntity(patientCardListRes);
        patSelectTvCard.setText(patientCardListRes.getPatCardName() + " " + patientCardListRes.getPatCardNo());
        // An identity flag of "0" opens the authentication screen right after the card is shown.
        // patientSelected must be set, because its id is passed.
        if ("0".equals(patientCardListRes.getIdentityFlag())) {
            gotoIdentityAuthenticate(patientCardListRes, patientSelected.getPatId());
        }
    }

    private void gotoIdentityAuthenticate(PatientCardListRes patientCardListRes, long patId) {
        startActivity(new Intent(mParent, PatientAuthenticateActivity.class).putExtra("patId", patId)
                .putExtra("pcId", patientCardListRes.getPcId()));
    }

    /**
     * The default hook returns the same list it was given, unchanged.
     */
    protected List<PatientCardListRes> filterPatientCardList(List<PatientCardListRes> remoteList) {
        return remoteList;
    }
}
