/*
 * Shows one bound card of a patient and lets the user unbind it or start SMS verification. Both
 * patId and pcId must be positive or the screen closes. The details come from the patient's full
 * card list, filtered by pcId in a separate listener class. Unbinding goes through a confirmation
 * dialog and a release request whose success posts events and closes the screen; returning from
 * verification re-fetches only the card detail to update the verify button.
 */
package com.wellebex.patient.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;
import com.wellebex.R;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 功能：就诊卡管理
 */

public class PatientCardDetailActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private TextView patTvCardItemNo;
    @InjectView
    private TextView patTvCardItemInsurence;
    @InjectView
    private View patRcbDetailInsurence;
    @InjectView
    private TextView patTvCardItemName;
    @InjectView
    private View patRcbDetailRelease;

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private CustomNoticeView wellebexNoticeView;

    /**
     * Last loaded card, set by the card-list handler and replaced by the single-card detail
     * response.
     */
    private PatientCardListRes cardData;

    /**
     * Both ids must be positive; saved to and restored from the instance-state bundle.
     */
    private long patId,pcId;

    // Method bodies are registered at runtime by the hot-fix helper
    static {
        fixHelper.fixfunc(new int[]{7511, 7512, 7513, 7514, 7515, 7516, 7517, 7518, 7519, 7520});
    }

    static void access$4(PatientCardDetailActivity activity) {
        activity.endProgress();
    }

    static View access$6(PatientCardDetailActivity activity, int i) {
        return activity.setViewByStatus(i);
    }

    /**
     * Status codes for the base view switcher, exposed for the nested listener classes.
     */
    static int access$14() {
        return EMPTY_VIEW;
    }

    static int access$15() {
        return FAIL_VIEW;
    }

    static int access$5() {
        return SUCCESS_VIEW;
    }

    static TextView access$10(PatientCardDetailActivity activity) {
        return activity.patTvCardItemInsurence;
    }

    static TextView access$8(PatientCardDetailActivity activity) {
        return activity.patTvCardItemName;
    }

    static TextView access$9(PatientCardDetailActivity activity) {
        return activity.patTvCardItemNo;
    }

    static View access$11(PatientCardDetailActivity activity) {
        return activity.patRcbDetailInsurence;
    }

    static View access$13(PatientCardDetailActivity activity) {
        return activity.patRcbDetailRelease;
    }

    static PatientCardListRes access$3(PatientCardDetailActivity activity) {
        return activity.cardData;
    }

    static void access$7(PatientCardDetailActivity activity, PatientCardListRes cardData) {
        activity.cardData = cardData;
    }

    static long access$0(PatientCardDetailActivity activity) {
        return activity.patId;
    }

    static long access$1(PatientCardDetailActivity activity) {
        return activity.pcId;
    }

    static void access$16(PatientCardDetailActivity activity) {
        activity.initData();
    }

    static OnClickEffectiveListener access$12(PatientCardDetailActivity activity) {
        return activity.viewOnClickListener;
    }

    static IHttpRequestTimeListener access$2(PatientCardDetailActivity activity) {
        return activity.getCardNewDetailListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.patient_activity_card_detail;
    }

    /**
     * Registers click handlers and loads data only after both ids pass the check; otherwise it
     * shows a card-not-found message and closes.
     */
    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (!getInitData()) {
            WellebexToast.show("就诊卡不存在");
            finish();
            return;
        }
        patRcbDetailRelease.setOnClickListener(viewOnClickListener);
        patRcbDetailInsurence.setOnClickListener(viewOnClickListener);
        initData();
    }

    /**
     * 功能：就诊人数据填充
     */
    private void initData() {
        // The matching endProgress calls are in both result paths of the card-list handler.
        startProgress();
        PatientRequestManager.getCardList(this, patId, new PatientCardDetailActivity$3(this));
    }

    /**
     * Runs for any request code and result, including a cancelled verification, and re-fetches
     * only this card's detail; the name, number and insurance fields are not refreshed by it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PatientRequestManager.getCardDetail(this, patId, pcId, getCardNewDetailListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("patId", patId);
        outState.putLong("pcId", pcId);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Values are read only when a saved bundle exists.
        if (savedInstanceState != null) {
            patId = savedInstanceState.getLong("patId");
            pcId = savedInstanceState.getLong("pcId");
        }
    }

    /**
     * 功能：页面内数据处理
     */
    private boolean getInitData() {
        // Zero, the default for an unset long, fails this check, as does any negative id.
        return patId > 0 && pcId > 0;
    }

    /**
     * Release opens a confirmation dialog; the verify button starts verification for this card
     * with request code 1, and returning from it triggers onActivityResult.
     */
    private OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{795, 1});
        }

        @Override
        public void onClickEffective(View v) {
            if (v.getId() == R.id.patRcbDetailRelease) {
                new MaterialDialog.Builder(PatientCardDetailActivity.this).content("确定解除绑定该就诊卡吗？").positiveText("确定")
                        .negativeText("取消").callback(new PatientCardDetailActivity$1$1(PatientCardDetailActivity.this)).show();
            } else if (v.getId() == R.id.patRcbDetailInsurence) {
                startActivityForResult(new Intent(PatientCardDetailActivity.this, PatientAuthenticateActivity.class)
                        .putExtra("patId", patId).putExtra("pcId", pcId), 1);
            }
        }
    };

    @Override
    public void onUserLogin() {
    }

    /**
     * Updates the stored card and the verify button after verification; on failure it only shows
     * the message and keeps the current state.
     */
    private IHttpRequestTimeListener<PatientCardListRes>  getCardNewDetailListener = new IHttpRequestTimeListener<PatientCardListRes>(){
        static {
            fixHelper.fixfunc(new int[]{916, 917, 918});
        }

        @Override
        public void onSuccess(PatientCardListRes data, List<PatientCardListRes> resList,
                              String msg, String responseTime, String cacheTime) {
            cardData = data;
            // Only an identityFlag of "0" keeps the verify button visible; null or any other value
            // hides it.
            patRcbDetailInsurence.setVisibility("0".equals(data.getIdentityFlag()) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFail(String errorNo, String message) {
            WellebexToast.show(message);
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        finish();
    }
}
