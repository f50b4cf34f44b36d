package com.wellebex.cardrecharge.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.cardrecharge.R;
import com.wellebex.core.adapter.CustomViewHolderAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.UserManager;
import com.wellebex.netbus.v1.request.RechargeRequestManager;
import com.wellebex.netbus.v1.response.recharge.RechargeListRes;
import com.wellebex.netbus.v1.response.recharge.RechargePageListRes;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.pay.v1.constants.PayConstant;

import java.util.List;

/**
 * @desc 充值记录列表界面
 */

public class RechargeListActivity extends WellebexBaseActivity implements IUserStatusListener {

    /**
     * Rows come from the server response; the list is only filled once a load succeeds.
     */
    @InjectView private ListView myRecLvList;
    @InjectView private Toolbar wellebexToolBar;

    /**
     * Set only by getInitData from the card passed in the intent, and sent as the query key for
     * the recharge records.
     */
    private long pcId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_recordlist;
    }

    @Override
    protected void initLayout() {
        mQuickUtils.initToolBar(wellebexToolBar, R.string.pay_paymentdetails);
        // Stop here when the intent or card is absent: the activity is already finishing, so no
        // listener is added and no request is sent.
        if (!getInitData()) return;

        // Added only after the intent data is valid, and removed again in onDestroy.
        UserManager.addUserStatusListener(this);
        loadRechargeList();
    }

    /**
     * Any change of login state closes this screen, because its records belong to the card of the
     * session that opened it.
     */
    @Override
    public void onUserLogin() {
        // The isFinishing check keeps a second login or logout event from calling finish twice.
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
        // The callbacks may arrive after the screen is gone, so each one only changes views and
        // starts no new state.
        RechargeRequestManager.getRechargeList(mContext, pcId, new IHttpRequestListener<RechargePageListRes>() {
            @Override
            public void onSuccess(RechargePageListRes parsedData, List<RechargePageListRes> totalDataList, String errorNo) {
                endProgress();
                // A null response, a null list and an empty list all show the same empty view
                // instead of an empty adapter.
                if (parsedData == null || parsedData.getList() == null || parsedData.getList().isEmpty()) {
                    setViewByStatus(EMPTY_VIEW);
                    return;
                }
                setViewByStatus(SUCCESS_VIEW);
                doSucccessEvent(parsedData.getList());
            }

            @Override
            public void onFail(String notice, String errorNo) {
                endProgress();
                // The fail view can be null, and then no retry is offered.
                View failView = setViewByStatus(FAIL_VIEW);
                if (failView != null) {
                    // 点击失败页面重新加载
                    failView.setOnClickListener(new OnClickEffectiveListener() {
                        @Override
                        public void onClickEffective(View view) {
                            // Retrying reruns the whole load, including the progress indicator and
                            // the status views.
                            loadRechargeList();
                        }
                    });
                }
            }
        });
    }

    /**
     * 成功查询后的处理
     *
     * @param rechargeListRes
     */
    private void doSucccessEvent(List<RechargeListRes> rechargeListRes) {
        // Each success sets a new adapter, so a reload replaces the rows instead of adding to
        // them.
        myRecLvList.setAdapter(new CustomViewHolderAdapter<>(mContext, rechargeListRes, new ViewHolderCreator<RechargeListRes>() {
            @Override
            public ViewHolderBase<RechargeListRes> createViewHolder(int position) {
                // Every row uses the same generic holder and layout whatever the position.
                CustomViewHolderAdapter.GenericViewHolder<RechargeListRes> genericViewHolder = new CustomViewHolderAdapter.GenericViewHolder<RechargeListRes>(R.layout.list_item_recharge_method, mContext);
                return genericViewHolder;
            }
        }));
    }

    /**
     * Returns false, after the activity has already been asked to finish, when there is no intent
     * or no card extra; callers must return at once.
     */
    private boolean getInitData() {
        Intent intent = getIntent();
        if (intent == null) {
            finishCurrentActivity();
            return false;
        }

        PatientCardInfoEntity cardInfoEntity = intent.getParcelableExtra(PayConstant.BUNDLE_PATIENTCARDINFO);
        if (cardInfoEntity == null) {
            finishCurrentActivity();
            return false;
        }

        pcId = cardInfoEntity.getPcId();
        return true;
    }


    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so that no login change reaches a destroyed activity.
        UserManager.removeUserStatusListener(this);
        super.onDestroy();
    }
}
