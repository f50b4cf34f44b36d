/*
 * Recharge payment screen for one patient card. initLayout reads the card number, name, id and
 * current balance from the intent, shows the card, embeds a PayFragment and wires up the amount
 * field. The fragment reports channel choices and pay results back through the listener methods
 * here. This activity starts payment through the fragment, held as IPayOperationListener. A
 * success-like pay result opens the success screen after a one-second delay, and other results
 * trigger a balance check to see whether money arrived. Pause and destroy clear the chosen channel
 * and any pending delayed task; a login or logout closes the screen.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.cardrecharge.R;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.cardrecharge.v1.config.RechargePayByConfig;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.netbus.v1.request.PayRequestManager;
import com.wellebex.netbus.v1.request.RechargeRequestManager;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.pay.v1.activity.PayWebViewActivity;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.pay.v1.entity.PayResultData;
import com.wellebex.pay.v1.fragment.PayFragment;
import com.wellebex.pay.v1.listener.IPayChannelResListener;
import com.wellebex.pay.v1.listener.IPayOperationListener;
import com.wellebex.pay.v1.listener.IPayResponseListener;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.Locale;

/**
 * @desc 充值支付界面
 */

public class RechargePayActivity extends WellebexBaseActivity implements IPayChannelResListener, IPayResponseListener, IUserStatusListener {

    @InjectView private View payBtnPay, rechargeCardContainer;
    @InjectView private CustomEditText cardtreamentEditInput;
    @InjectView private Toolbar wellebexToolBar;
    @InjectView private TextView rechargeCardNumTv, rechargeCardTypeTv;

    private String cardNum;
    private String cardName;
    private long patId;
    /**
     * Inclusive bounds for the entered amount, checked by the pay button handler; the input filter
     * limits only the decimals.
     */
    private double min = 0,max = 5000;
    /**
     * Balance before paying, read from the intent (0 if absent). The post-payment balance check
     * compares the new balance against it.
     */
    private double balance;
    private long pcId;

    /**
     * Last parsed value of the amount field, 0 when the field is empty or holds only a point. It
     * is both the amount sent for payment and the fee shown on the success screen.
     */
    private double amount;

    /**
     * Channel reported by the pay fragment; it is cleared in onPause and onDestroy.
     */
    private PayRequestManager.PayChannel payChannel;
    /**
     * The embedded PayFragment, set in loadPayFragment. The pay button and the first channel
     * success call through it.
     */
    private IPayOperationListener payOperationListener;

    /**
     * Makes sure the default channel is requested only once, even when the fragment reports
     * channel success several times.
     */
    private boolean hasSelectChannel = false; //是否选择过渠道

    static View access$0(RechargePayActivity activity) {
        return activity.payBtnPay;
    }

    static void access$1(RechargePayActivity activity, double amount) {
        activity.amount = amount;
    }

    static double access$2(RechargePayActivity activity) {
        return activity.amount;
    }

    static double access$3(RechargePayActivity activity) {
        return activity.min;
    }

    static double access$4(RechargePayActivity activity) {
        return activity.max;
    }

    static IPayOperationListener access$5(RechargePayActivity activity) {
        return activity.payOperationListener;
    }

    static long access$6(RechargePayActivity activity) {
        return activity.pcId;
    }

    static void access$7(RechargePayActivity activity, PayResultData data) {
        activity.turnToSucActivity(data);
    }

    static double access$8(RechargePayActivity activity) {
        return activity.balance;
    }

    static void access$9(RechargePayActivity activity, PayResultData data) {
        activity.checkRegStatus(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_pay;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        // When card data is missing, getBundleData has already finished the activity, so nothing
        // else is set up.
        if (!getBundleData())  return;

        NetBus.getInstance().addUserStatusListener(this);

        rechargeCardNumTv.setText(cardNum);
        rechargeCardTypeTv.setText(cardName);

        // The fragment is loaded before the listeners, so payOperationListener is already set when
        // the pay button gets its handler.
        loadPayFragment();
        initViewListener();

    }

    /**
     * 设置其他功能块是否显示（过滤银行卡等功能块）
     *
     * @param isVisible
     */
    private void setOtherViewVisible(boolean isVisible) {
        rechargeCardContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化界面监听器
     *
     */
    private void initViewListener() {

        //金额限制
        cardtreamentEditInput.setFilters(new InputFilter[]{new RechargePayActivity$1(this)});
        cardtreamentEditInput.setAfterTextChangedListener(new RechargePayActivity$2(this));
        payBtnPay.setOnClickListener(new RechargePayActivity$3(this));
        //禁用输入系统键盘，取消系统键盘弹出
        cardtreamentEditInput.setDisableTextEditorStatus(true);
    }

    /**
     * Runs the delayed hand-off to the success screen; its queue is emptied in onPause and
     * onDestroy.
     */
    private Handler mHandler = new Handler();

    /**
     * 获取界面跳转传递的数据
     *
     * @return
     */
    private boolean getBundleData() {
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
        cardNum = cardInfoEntity.getPatCardNo();
        cardName = cardInfoEntity.getPatCardName();
        // The balance defaults to 0 when the extra is missing.
        balance = intent.getDoubleExtra(PayConstant.BUNDLE_BALANCE, 0);
        pcId = cardInfoEntity.getPcId();
        return true;
    }

    @Override
    protected void dialogCancelEvent(Context context) {
        finish();
    }

    /**
     * 加载支付fragment
     */
    private void loadPayFragment() {
        // Both flags go to the fragment as arguments to hide patient and card info; this screen
        // shows the card number and type itself.
        Bundle bundle = new Bundle();

        // 数据传递
        bundle.putBoolean(PayConstant.BUNDLE_PAY_IS_HIDE_PATIENT_INFO, true);
        bundle.putBoolean(PayConstant.BUNDLE_PAY_IS_HIDE_CARDINFO, true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        PayFragment payFragment = new PayFragment();
        payFragment.setArguments(bundle);

        payFragment.setPayResponseListener(this);
        payFragment.setPayChannelResListener(this);

        fragmentTransaction.add(R.id.frgPayFoot, payFragment);
        fragmentTransaction.commit();

        // The reference is assigned right after commit, and commit only schedules the fragment to
        // be added.
        payOperationListener = payFragment;
    }

    @Override
    protected void onDestroy() {
        if (payChannel != null)
            payChannel = null;
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);

        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }

    /**
     * 处理支付结果
     *
     * @param isSuccess
     * @param payResultData
     */
    @Override
    public void onPayResult(boolean isSuccess, final PayResultData payResultData) {
        // Example: isSuccess false with result PAY_R0 still takes this branch, and so does an
        // empty result. A null result also lands here but posts nothing. Only a non-null result
        // with a non-empty code other than PAY_R0, and isSuccess false, goes on to the balance
        // check.
        if (isSuccess || payResultData == null || TextUtils.isEmpty(payResultData.getResult()) || TextUtils.equals(payResultData.getResult(), PayConstant.PAY_R0)) {

            if (payResultData != null) {
                // Waits 1000 ms before the success screen; the wait is dropped if the activity
                // pauses first.
                mHandler.postDelayed(new RechargePayActivity$4(this, payResultData), 1000);
            }

        } else if (null != payResultData) {
            // 通过余额判断充值是否到账
            RechargeRequestManager.getRecBalanceRes(mContext, pcId, new RechargePayActivity$5(this, payResultData));
        }

    }

    /**
     * 选择了银联或者h5支付时，跳转web界面进行支付
     *
     * @param payResultData
     */
    @Override
    public void onPayWebViewClient(PayResultData payResultData) {
        Intent intent = new Intent(mContext, PayWebViewActivity.class);
        intent.putExtra(PayConstant.BUNDLE_ORDER_TRADE, payResultData.getOrderTrade());
        // The result's token is passed as the payment page URL for the web view.
        intent.putExtra(PayConstant.BUNDLE_PAY_URL, payResultData.getToken());
        startActivity(intent);
    }

    /**
     * 跳转成功页面
     *
     * @param payResultData
     */
    private void turnToSucActivity(PayResultData payResultData) {
        Bundle bundle = new Bundle();

        bundle.putLong(PayConstant.BUNDLE_PATIENTID, patId);
        // The fee always has two decimals, e.g. amount 12.5 becomes "12.50"; Locale.CHINA uses a
        // point as the decimal separator.
        bundle.putString(PayConstant.BUNDLE_ORDER_FEE, String.format(Locale.CHINA, "%.2f", amount));
        bundle.putString(PayConstant.BUNDLE_PATIENT_CARD, cardNum);
        bundle.putString(PayConstant.BUNDLE_CARD_NAME, cardName);
        // Appending "" turns the order id into text whatever its type.
        bundle.putString(PayConstant.BUNDLE_ORDER_ID, payResultData.getOrderId() + "");
        // Without a selected channel, the pay channel name is left out of the bundle.
        if (payChannel != null)
            bundle.putString(PayConstant.BUNDLE_PAY_CHANNEL_NAME, RechargePayByConfig.getPayBy(payChannel.getCode()));
        startActivity(new Intent(this, RechargePaySucessActivity.class).putExtras(bundle));

        // The pay screen closes after starting the success screen, so going back does not return
        // to it.
        finish();
    }

    /**
     * 充值到账后跳转成功页面
     * @param payResultData
     */
    private void checkRegStatus(PayResultData payResultData){
        // Reached only from the balance check. It forwards straight to turnToSucActivity, without
        // the delay used on the direct success path.
        turnToSucActivity(payResultData);
    }

    @Override
    public void onPayChannelSelected(PayRequestManager.PayChannel paychannel) {
        this.payChannel = paychannel;
        Log.d(mTag, "选择了支付渠道:" + paychannel.name());
    }

    @Override
    public void onPayChannelSuccess() {
        Log.d(mTag, "选择支付渠道成功");
        if(!hasSelectChannel){  //首次选择
            payOperationListener.requestDefaultChannel();
            hasSelectChannel = true;
        }
    }

    @Override
    public void onPayChannelFail() {
        Log.d(mTag, "选择支付渠道失败");
    }

    @Override
    public void onPayWebReset() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on every pause, together with any pending success hand-off.
        payChannel = null;
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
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
}
