/*
 * Lets the user bind a hospital card to an existing patient. On layout it loads the card types
 * into a spinner and prefetches the help URL; choosing a type clears the number field, and the
 * icon beside it fetches, caches per type and lists the numbers the hospital holds for that
 * patient. The add button sends the chosen type and number; on success it posts refresh events,
 * fetches the new card's detail and shows either a verification prompt or a success dialog, whose
 * positive buttons end the screen. Anonymous classes and the numbered helper classes reach private
 * state through the static access$ methods.
 */
package com.wellebex.patient.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.CustomSpinnper;
import com.wellebex.bridge.wigdet.multiWheelDialog.MultiWheelDialog;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.patient.PatientCardAddRes;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import com.wellebex.netbus.v1.response.patient.PatientCardTypeListRes;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;
import com.wellebex.R;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.v1.event.PatientRefreshEvent;
import com.wellebex.patient.v1.event.PatientCardRefreshEvent;
import android.content.Intent;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 功能：就诊卡管理
 */

public class PatientCardAddActivity extends WellebexBaseActivity implements CustomSpinnper.OnItemSeletedListener,IUserStatusListener{

    @InjectView
    private CustomSpinnper patSpnAddCardType;
    @InjectView
    private CustomEditText patTvAddCardNo;
    @InjectView
    private ImageView patIvAddCardNo;
    @InjectView
    private RoundCornerButton patRcbAddCard;
    @InjectView
    private TextView patTvAddCardSettedLabel;
    @InjectView
    private View patTvDetailLLBuild;
    @InjectView
    private TextView patTvgotoCardHandler;
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private CustomNoticeView wellebexNoticeView;

    @InjectView
    private TextView patTvCardAddGetAcount;

    /**
     * Card types in the same order as the spinner adapter; onItemSeleted indexes it by position.
     */
    private List<PatientCardTypeListRes> cardTypeList;
    /**
     * Currently chosen card type; null until types load, and both the add button and the number
     * icon check it before use.
     */
    private PatientCardTypeListRes selectedCard;

    private ArrayAdapter<String> typeAdapter;
    private String[] selectArray = new String[2];
    /**
     * Card numbers fetched per card type, keyed by the type's int code; any entry, even an empty
     * list, means that type was already queried.
     */
    private SparseArray<List<PatientCardAddRes>> cardNoMap = new SparseArray<>();
    /**
     * Must be positive or initLayout closes the screen; saved to and restored from the
     * instance-state bundle.
     */
    private long patId;
    /**
     * helpProtocol holds the help-page URL once fetched and stays null until a fetch succeeds; the
     * other three are saved and restored together with patId.
     */
    private String helpProtocol,patName,patIdCard,patPhone;
    // 刚绑定的卡，需短信认证时用
    private long addedPcId;

    // Method bodies are registered at runtime by the hot-fix helper
    static {
        fixHelper.fixfunc(new int[]{6560, 6561, 6562, 6563, 6564, 6565, 6566, 6567, 6568, 6569, 6570, 6571, 6572, 6573,
                6574});
    }

    static void access$13(PatientCardAddActivity activity) {
        activity.endProgress();
    }

    /**
     * Returns the view that the base class shows for the given status, one of the EMPTY_VIEW, SUCCESS_VIEW
     * or FAIL_VIEW codes exposed below.
     */
    static View access$15(PatientCardAddActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    /**
     * These three return the base-class view codes so nested classes can pass them to access$15.
     */
    static int access$14() {
        return EMPTY_VIEW;
    }

    static int access$16() {
        return SUCCESS_VIEW;
    }

    static int access$28() {
        return FAIL_VIEW;
    }

    static CustomSpinnper access$19(PatientCardAddActivity activity) {
        return activity.patSpnAddCardType;
    }

    static CustomEditText access$7(PatientCardAddActivity activity) {
        return activity.patTvAddCardNo;
    }

    static ImageView access$24(PatientCardAddActivity activity) {
        return activity.patIvAddCardNo;
    }

    static TextView access$25(PatientCardAddActivity activity) {
        return activity.patTvCardAddGetAcount;
    }

    static TextView access$26(PatientCardAddActivity activity) {
        return activity.patTvgotoCardHandler;
    }

    static RoundCornerButton access$27(PatientCardAddActivity activity) {
        return activity.patRcbAddCard;
    }

    static View access$17(PatientCardAddActivity activity) {
        return activity.patTvDetailLLBuild;
    }

    static long access$3(PatientCardAddActivity activity) {
        return activity.patId;
    }

    static String access$4(PatientCardAddActivity activity) {
        return activity.patPhone;
    }

    static String access$5(PatientCardAddActivity activity) {
        return activity.patIdCard;
    }

    static String access$6(PatientCardAddActivity activity) {
        return activity.patName;
    }

    static void access$20(PatientCardAddActivity activity, ArrayAdapter typeAdapter) {
        activity.typeAdapter = typeAdapter;
    }

    static ArrayAdapter access$21(PatientCardAddActivity activity) {
        return activity.typeAdapter;
    }

    static void access$22(PatientCardAddActivity activity, PatientCardTypeListRes selectedCard) {
        activity.selectedCard = selectedCard;
    }

    static PatientCardTypeListRes access$8(PatientCardAddActivity activity) {
        return activity.selectedCard;
    }

    static void access$18(PatientCardAddActivity activity, List cardTypeList) {
        activity.cardTypeList = cardTypeList;
    }

    static String access$0(PatientCardAddActivity activity) {
        return activity.helpProtocol;
    }

    static void access$12(PatientCardAddActivity activity, String helpProtocol) {
        activity.helpProtocol = helpProtocol;
    }

    static void access$32(PatientCardAddActivity activity, String[] selectArray) {
        activity.selectArray = selectArray;
    }

    /**
     * Returns the live cache so the card-number response handler can add entries to it.
     */
    static SparseArray access$31(PatientCardAddActivity activity) {
        return activity.cardNoMap;
    }

    /**
     * isBackground is passed on to updateCardAddPotocol.
     */
    static void access$2(PatientCardAddActivity activity, boolean isBackground) {
        activity.updateCardAddPotocol(isBackground);
    }

    static void access$29(PatientCardAddActivity activity) {
        activity.getCardType();
    }

    static void access$23(PatientCardAddActivity activity) {
        activity.queryCardListHttp();
    }

    static void access$30(PatientCardAddActivity activity, PatientCardTypeListRes res) {
        activity.setCardNoListSelectViewStatus(res);
    }

    static void access$10(PatientCardAddActivity activity) {
        activity.showCardListDialog();
    }

    static IHttpRequestListener access$9(PatientCardAddActivity activity) {
        return activity.addCardResultListener;
    }

    static IHttpRequestTimeListener access$11(PatientCardAddActivity activity) {
        return activity.getCardNewDetailListener;
    }

    /**
     * Holds the id from the last successful add response; zero before any.
     */
    static long access$33(PatientCardAddActivity activity) {
        return activity.addedPcId;
    }

    static void access$1(PatientCardAddActivity activity, String s) {
        activity.openAddCardHelpActvity(s);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.patient_activity_card_add;
    }

    /**
     * Sets up the toolbar, then closes the screen with a patient-not-found message when patId is
     * not positive, before any listener or request is set up.
     */
    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (!getInitData()) {
            WellebexToast.show("就诊人不存在");
            finish();
            return;
        }
        patTvAddCardSettedLabel.setText("就诊人：" + patName);
        patSpnAddCardType.setOnItemClickListener(this);
        patRcbAddCard.setOnClickListener(viewOnClickListener);
        patIvAddCardNo.setOnClickListener(viewOnClickListener);
        patTvgotoCardHandler.setOnClickListener(viewOnClickListener);
        // Card types load with a progress indicator; the help URL is fetched in background mode,
        // so it is only stored, not opened.
        getCardType();
        updateCardAddPotocol(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the patient fields are written; card types, the number cache, helpProtocol and
     * addedPcId are not saved here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("patId", patId);
        outState.putString("patName", patName);
        outState.putString("patIdCard", patIdCard);
        outState.putString("patPhone", patPhone);
    }

    /**
     * Fields are read back only when a saved bundle exists; otherwise they keep the values they
     * already hold.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            patId = savedInstanceState.getLong("patId");
            patName = savedInstanceState.getString("patName");
            patIdCard = savedInstanceState.getString("patIdCard");
            patPhone = savedInstanceState.getString("patPhone");
        }
    }


    /**
     * 功能：页面内数据处理
     */
    private boolean getInitData() {
        // A patient id of zero or less, including the default 0, counts as missing.
        return patId > 0;
    }

    /**
     * Single click handler for the add button, the card-number icon and the help link, told apart
     * by view id.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener(){
        static {
            fixHelper.fixfunc(new int[]{9238, 1});
        }

        @Override
        public void onClickEffective(View v) {
            int id = v.getId();
            if (id == R.id.patRcbAddCard) {
                // Leading and trailing spaces are dropped, so a number made only of spaces counts
                // as empty.
                String cardNo = patTvAddCardNo.getText().trim();
                // The type is checked before the number, so with neither set only the choose-type
                // message appears.
                if (selectedCard == null) {
                    WellebexToast.show("请选择就诊卡类型");
                } else if (cardNo.length() == 0) {
                    WellebexToast.show("请输入就诊卡号");
                } else {
                    // The result goes to addCardResultListener, which records the new card id and
                    // goes on to the detail request.
                    PatientRequestManager.addCard(PatientCardAddActivity.this, patId, selectedCard.getCardType(), cardNo, addCardResultListener);
                }
            } else if (id == R.id.patIvAddCardNo && selectedCard != null) {
                if (cardNoMap.get(selectedCard.getCardType()) != null) {
                    showCardListDialog();
                } else {
                    queryCardListHttp();
                }
            } else if (id == R.id.patTvgotoCardHandler) {
                // A stored URL opens at once; otherwise the URL is requested in foreground mode,
                // which opens the page when it arrives or shows the error.
                if (helpProtocol != null) {
                    openAddCardHelpActvity(helpProtocol);
                } else {
                    updateCardAddPotocol(false);
                }
            }
        }
    };


    /**
     * 功能：添加就诊卡请求接口
     */
    private void queryCardListHttp() {
        // Requires selectedCard to be set; the icon branch checks this before calling.
        PatientRequestManager.getHospitalCards(this, patId, selectedCard.getCardType(), new PatientCardAddActivity$6(this));
    }

    /**
     * Handles the add-card response: the new card id is kept for the verification screen, other
     * screens are told through the event bus to refresh, and the card detail is fetched to decide
     * which dialog follows.
     */
    private IHttpRequestListener<PatientCardAddRes> addCardResultListener = new IHttpRequestListener<PatientCardAddRes>() {
        static {
            fixHelper.fixfunc(new int[]{9226, 9227, 9228});
        }

        @Override
        public void onSuccess(PatientCardAddRes data, List<PatientCardAddRes> resList, String message) {
            // Stored before the detail request because the verification dialog's button reads it
            // later.
            addedPcId = data.getPcId();
            EventBus.getDefault().post(new PatientCardRefreshEvent());
            EventBus.getDefault().post(new PatientRefreshEvent());
            PatientRequestManager.getCardDetail(PatientCardAddActivity.this, patId, data.getPcId(), getCardNewDetailListener);
        }

        @Override
        public void onFail(String errorNo, String message) {
            // On failure the screen stays open with the entered type and number, so the user can
            // correct them and try again.
            WellebexToast.show(message);
        }
    };

    /**
     * 功能：设置就诊卡编号下拉列表状态
     * @param cardTypeRes
     */
    private void setCardNoListSelectViewStatus(PatientCardTypeListRes cardTypeRes) {
        // Clearing the number keeps a number chosen for the previous type from being sent with the
        // new one.
        patTvAddCardNo.setText("");
        // The hint names the chosen type, telling the user the icon lists cards the hospital has
        // registered under this patient for it.
        patTvCardAddGetAcount.setText("点击右侧图标，可选医院登记在该就诊人名下的" + cardTypeRes.getCardTypeName());
    }

    @Override
    public void onItemSeleted(AdapterView<?> parent, View view, int position, long id) {
        // position indexes cardTypeList directly, which works because the adapter was filled from
        // that list in the same order.
        selectedCard = cardTypeList.get(position);
        setCardNoListSelectViewStatus(selectedCard);
    }

    /**
     * 功能：显示选择就诊卡的编号
     */
    private void showCardListDialog() {
        // The list is looked up by the current type, so it must already have been stored by the
        // card-number response, or the not-found message shows.
        List<PatientCardAddRes> list = cardNoMap.get(selectedCard.getCardType());
        if (list == null || list.isEmpty()) {
            WellebexToast.show("未查到该就诊人可绑定的" + selectedCard.getCardTypeName());
            return;
        }
        // The picker shows only the card numbers, in list order; two records give a two-entry
        // wheel.
        String[] cardNos = new String[list.size()];
        for (int i = 0; i < cardNos.length; i++) {
            cardNos[i] = list.get(i).getPatCardNo();
        }
        new MultiWheelDialog(this, cardNos, new PatientCardAddActivity$7(this, list)).show();
    }

    /**
     * 功能：显示选择就诊卡的协议详情
     */
    private void updateCardAddPotocol(boolean isBackground) {
        // The flag only decides whether the response handler opens the page and shows errors; the
        // URL is stored in both modes.
        PatientRequestManager.getCardAddHelp(this, new PatientCardAddActivity$4(this, isBackground));
    }

    /**
     * 功能：打开就诊卡的协议详情事件
     */
    private void openAddCardHelpActvity(String helpUrl) {
        // The help screen closes itself when its URL is null or empty.
        startActivity(new Intent(this, PatientCardAddHelpActivity.class).putExtra("helpUrl", helpUrl));
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    /**
     * 功能：获取当前登陆用户旗下就诊卡类型
     */
    private void getCardType() {
        // Progress is started here and ended by the card-type handler on both success and failure.
        startProgress();
        PatientRequestManager.getCardTypes(this, new PatientCardAddActivity$5(this));
    }

    /**
     * Decides what follows a successful add, based on the new card's detail.
     */
    private IHttpRequestTimeListener<PatientCardListRes> getCardNewDetailListener = new IHttpRequestTimeListener<PatientCardListRes>() {
        static {
            fixHelper.fixfunc(new int[]{9183, 9184, 9185});
        }

        @Override
        public void onSuccess(PatientCardListRes data, List<PatientCardListRes> resList,
                                     String msg, String responseTime, String cacheTime) {
            // An identityFlag of exactly "0" means the hospital's phone number for the card
            // differs from the patient's, so SMS verification is offered; any other value,
            // including null, shows the success message with the card name and number.
            if ("0".equals(data.getIdentityFlag())) {
                new MaterialDialog.Builder(PatientCardAddActivity.this).content("该卡在医院登记的手机号与就诊人不同，需短信验证后使用。现在验证？")
                        .positiveText("验证").negativeText("以后").cancelable(false)
                        .callback(new PatientCardAddActivity$3$2(PatientCardAddActivity.this)).show();
            } else {
                new MaterialDialog.Builder(PatientCardAddActivity.this).content(data.getPatCardName() + " " + data.getPatCardNo() + " 绑定成功")
                        .positiveText("确定").cancelable(false).callback(new PatientCardAddActivity$3$1(PatientCardAddActivity.this)).show();
            }
        }

        @Override
        public void onFail(String errorNo, String message) {
            // If the detail cannot be loaded the screen just closes; the card was already added
            // and the refresh events were already posted.
            finish();
        }
    };
}
