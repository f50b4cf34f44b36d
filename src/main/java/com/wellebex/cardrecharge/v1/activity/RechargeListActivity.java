/*
 * Shows the recharge history of one patient card. initLayout reads the card id from the launching
 * intent, registers for login and logout events and requests the list. The response listener
 * switches the page between empty, success and fail views and, on success, builds an adapter whose
 * rows come from RechargeListActivity$2. The static access methods let the separate listener
 * classes reach the private members here. A login or logout closes the screen, and onDestroy
 * removes the registration.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.cardrecharge.R;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.netbus.v1.request.RechargeRequestManager;
import com.wellebex.netbus.v1.response.recharge.RechargeListRes;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.pay.v1.constants.PayConstant;

import java.util.List;

/**
 * @desc 充值记录列表界面
 */

public class RechargeListActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView private ListView myRecLvList;
    @InjectView private Toolbar wellebexToolBar;

    /**
     * Card id taken from the intent and sent with every list request, including retries.
     */
    private long pcId;

    static void access$0(RechargeListActivity activity) {
        activity.endProgress();
    }

    static View access$1(RechargeListActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static int access$2() {
        return EMPTY_VIEW;
    }

    static int access$3() {
        return SUCCESS_VIEW;
    }

    static int access$4() {
        return FAIL_VIEW;
    }

    static void access$5(RechargeListActivity activity, List<RechargeListRes> list) {
        activity.doSucccessEvent(list);
    }

    static void access$6(RechargeListActivity activity) {
        activity.loadRechargeList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_recordlist;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        // When card data is missing, getInitData has already called finish, so registration and
        // the request are skipped.
        if (!getInitData()) return;

        NetBus.getInstance().addUserStatusListener(this);
        loadRechargeList();
    }

    @Override
    public void onUserLogin() {
        // A login and a logout both close the screen; the isFinishing check avoids a second finish
        // call.
        if (!isFinishing())
            finish();
    }

    @Override
    public void onUserLogout() {
        if (!isFinishing())
            finish();
    }

    /**
     * 加载充值记录列表
     */
    private void loadRechargeList() {
        startProgress();
        RechargeRequestManager.getRecListRes(mContext, pcId, new RechargeListActivity$1(this));
    }

    /**
     * 成功查询后的处理
     *
     * @param rechargeListRes
     */
    private void doSucccessEvent(List<RechargeListRes> rechargeListRes) {
        // Each success builds a new adapter and replaces the old one, so rows from an earlier load
        // are not kept.
        ListViewDataAdapter<RechargeListRes> adapter = new ListViewDataAdapter<>(new RechargeListActivity$2(this));
        adapter.setItemList(rechargeListRes);
        myRecLvList.setAdapter(adapter);
    }

    private boolean getInitData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return false;
        }

        PatientCardInfoEntity cardInfoEntity = (PatientCardInfoEntity) intent.getSerializableExtra(PayConstant.BUNDLE_PATIENTCARDINFO);
        if (cardInfoEntity == null) {
            finish();
            return false;
        }

        pcId = cardInfoEntity.getPcId();
        return true;
    }


    @Override
    protected void onDestroy() {
        // Undoes the registration made in initLayout, so NetBus stops calling back into this
        // destroyed activity.
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }
}
