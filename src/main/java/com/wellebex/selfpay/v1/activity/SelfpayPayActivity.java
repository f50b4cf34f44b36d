/*
 * Last step of self-pay: choosing a channel and paying. The fee data and amount are read from the
 * intent and the amount is shown; only when there are fees is PayFragment loaded to list channels.
 * The fragment also acts as payOperationListener for the pay button. A reported success triggers a
 * delayed checkStatus that asks whether the fees are still pending. In pendingCallBack, a success
 * means unpaid and any failure except a network error means paid, which leads to
 * SelfpayPaySuccessActivity. The bottom bar and pay button are switched together by
 * setAboutViewStatus.
 */
package com.wellebex.selfpay.v1.activity;

import java.util.ArrayList;
import de.greenrobot.event.EventBus;
import com.wellebex.selfpay.v1.entity.event.SelfPayEvent;
import com.wellebex.selfpay.v1.contants.SelfpayConstant;
import com.wellebex.selfpay.R;
import com.wellebex.pay.v1.fragment.PayFragment;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.pay.v1.activity.PayWebViewActivity;
import com.wellebex.netbus.v1.request.SelfpayProxy;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.netbus.v1.manager.ErrorCode;
import com.wellebex.core.util.CurrencyUtil;
import android.widget.RadioGroup;
import android.widget.RadioButton;
import android.view.View;
import android.text.TextUtils;
import android.os.Bundle;
import android.content.Intent;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.PayRequestManager;
import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingDetailRes;
import com.wellebex.pay.v1.entity.PayResultData;
import com.wellebex.pay.v1.listener.IPayChannelResListener;
import com.wellebex.pay.v1.listener.IPayOperationListener;
import com.wellebex.pay.v1.listener.IPayResponseListener;

import java.util.List;

import org.json.JSONArray;

/**
 * @Description 自助缴费选择支付渠道
 *
 */
public class SelfpayPayActivity extends WellebexBaseActivity implements
        IPayResponseListener, IPayChannelResListener, IUserStatusListener {
    static {
        fixHelper.fixfunc(new int[]{200, 201, 202, 203, 204, 205, 206, 207, 208, 209, 210, 211, 212, 213, 214, 215, 216,
                217, 218, 219});
    }

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private CustomNoticeView wellebexNoticeView;

    private long patId; // 病人ID

    private long pcId; // 病人申请券ID

    private String accessVisitNo; // 门诊登记号

    /**
     * Amount in fen: it is divided by 100 in access$0 for the prepay request and passed as text to
     * CurrencyUtil.changeF2Y2 for display.
     */
    private double cost; // 费用总金额(缴费页面显示的支付金额)

    private long[] feeIdList; // 费用项目列表

    private String patCardNo; // 门诊卡号

    private String payType; // 支付类型

    private int patCardType; // 门诊卡类型

    /**
     * Raw fee JSON used when entered from the list; it is both parsed into feesJsonArray and sent
     * as-is to the status query.
     */
    private String feesJsonStr;

    /**
     * Fees sent in the prepay request; an empty array means there is nothing to pay.
     */
    private JSONArray feesJsonArray;

    @InjectView
    private TextView selfpayTvCost;

    @InjectView
    private RelativeLayout selfpayRlBottom;

    @InjectView
    private RoundCornerButton selfpayBtnPay;

    // 是否有信息提醒
    private boolean hasNotice = false;

    // 是否由列表跳转过来
    private boolean isByList = true;

    // 是否加载支付方式fragment
    private boolean hasSelectChannel = false;

    /**
     * Last result from the pay fragment; its order trade is forwarded to the success screen.
     */
    private PayResultData payResultData;

    // 支付对象
    private IPayOperationListener payOperationListener;

    /**
     * Carries only the delayed status check; it is cleared on dialog cancel and on destroy.
     */
    private Handler mHandler = new Handler();

    /** 供同包的监听器与任务调用：按选中渠道支付这些费用 */
    static void access$0(SelfpayPayActivity activity) {
        // Relies on loadPayFragment having set payOperationListener; the pay button stays disabled
        // until the channel list loads. Dividing by 100 turns fen into yuan, for example 1250
        // becomes 12.5.
        activity.payOperationListener.requestPrePayData(activity, activity.feesJsonArray, activity.pcId, activity.cost / 100, 0.0);
    }

    static void access$1(SelfpayPayActivity activity) {
        // Bridge that lets CheckStatusRunnable in the same package reach the private checkStatus.
        activity.checkStatus();
    }

    // 查询缴费状态回调
    IHttpRequestListener<SelfpayPendingDetailRes> pendingCallBack = new IHttpRequestListener<SelfpayPendingDetailRes>() {
        static {
            fixHelper.fixfunc(new int[]{3245, 3246, 3247});
        }

        // Getting pending detail back means the fees are still unpaid, so the payment has not
        // arrived; the pay button is enabled again for another try.
        @Override
        public void onSuccess(SelfpayPendingDetailRes responseObject,
                                     List<SelfpayPendingDetailRes> responseObjectArray,
                                     String strCmdNo) {
            // 费用仍待缴：支付未到账
            dismissLoadingDialog();
            wellebexNoticeView.setContent(getString(R.string.selfpay_pay_unfinished));
            setAboutViewStatus(true);
        }

        @Override
        public void onFail(String error_code, String error_info) {
            dismissLoadingDialog();
            // A network error only shows the message, because the payment state cannot be inferred
            // from it.
            if (ErrorCode.ERROR_NET.equals(error_code)) {
                showToast(error_info);
                return;
            }
            // 费用已不在待缴之列：已缴费
            EventBus.getDefault().post(new SelfPayEvent(SelfPayEvent.SELFPAY_PENDING_LIST_REFRESH_DATA));
            // Any other failure is read as the fees no longer being pending. The refresh event
            // lets pending screens reload before the success screen opens.
            startPaySuccessActivity();
        }

    };

    private void getBundleData() {
        Intent intent = getIntent();
        patId = intent.getLongExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, 0);
        pcId = intent.getLongExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PC_ID, 0);
        accessVisitNo = intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_ACCESSVISITNO);
        cost = intent.getDoubleExtra(SelfpayConstant.KEY_INTENT_BUNDLE_COSTDATA, 0);
        feeIdList = intent.getLongArrayExtra(SelfpayConstant.KEY_INTENT_BUNDLE_FEEIDLIST);
        patCardNo = intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PATCARDNO);
        patCardType = intent.getIntExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PATCARDTYPE, 0);
        // The EKT flag takes priority; only without it is the pay type read from its own extra.
        payType = intent.getBooleanExtra(SelfpayConstant.KEY_INTENT_BUNDLE_IS_EKT, false) ? SelfpayConstant.TAG_EKT_NAME
                : intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAYTYPE);
        // Defaults to true, so a missing extra selects the fee-JSON path.
        isByList = intent.getBooleanExtra(SelfpayConstant.KEY_INTENT_BUNDLE_IS_BY_LIST, true);
        feesJsonStr = intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_FEEDATA);
        // 费用id：按缴费项目进入时在 feesJsonStr 中，否则为 feeIdList
        try {
            // When entered from the list, the ids are parsed from the fee JSON; otherwise they are
            // wrapped from the long array. Null input or a parse error falls back to an empty
            // array, which initViewData treats as nothing to pay.
            feesJsonArray = isByList ? new JSONArray(feesJsonStr) : new JSONArray(feeIdList);
        } catch (Exception e) {
            feesJsonArray = new JSONArray();
        }
    }

    private void initViewListener() {
        selfpayBtnPay.setOnClickListener(new PayButtonClickListener(this));
    }

    private void initViewData() {
        // The fen amount goes to CurrencyUtil.changeF2Y2 as a string, and the yuan sign is
        // appended.
        selfpayTvCost.setText(CurrencyUtil.changeF2Y2(String.valueOf(cost)) + "元");
        // With no fees, the empty notice is shown and loadPayFragment is skipped in initLayout.
        hasNotice = feesJsonArray.length() == 0;
        wellebexNoticeView.setContent(getString(hasNotice ? R.string.selfpay_pay_empty : R.string.selfpay_pay_notice));
        // The bottom bar and pay button stay hidden until the channels load or a status check
        // re-enables them.
        setAboutViewStatus(false);
    }

    /**
     * @Description 加载支付方式
     * @see
     */
    private void loadPayFragment() {
        Bundle bundle = new Bundle();
        // Tells PayFragment which business this payment belongs to, using the enum name.
        bundle.putString(PayConstant.BUNDLE_PAY_BUS_TYPE, PayRequestManager.PayBusType.Selfpay.name());
        PayFragment payFragment = new PayFragment();
        payFragment.setArguments(bundle);
        payFragment.setPayResponseListener(this);
        payFragment.setPayChannelResListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.selfpayPayChannelContainer, payFragment).commit();
        // The fragment that lists the channels also runs the payment operations used by access$0.
        payOperationListener = payFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfpay_pay;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setNavigationIcon(R.drawable.umeinfo_icon_back);
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBundleData();
        initViewData();
        initViewListener();
        // The channel fragment loads only when there are fees to pay.
        if (!hasNotice) {
            loadPayFragment();
        }
        NetBus.getInstance().addUserStatusListener(this);
    }

    @Override
    public void onPayChannelSelected(PayRequestManager.PayChannel payChannel) {
        // A null channel clears the selection flag.
        hasSelectChannel = payChannel != null;
    }

    /**
     * @Description 设置相关的布局显示状态
     * @param isShow
     */
    private void setAboutViewStatus(boolean isShow) {
        // One switch controls both the bar's visibility and the button's enabled state, so they
        // never disagree.
        selfpayRlBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
        selfpayBtnPay.setEnabled(isShow);
    }

    @Override
    public void onPayChannelSuccess() {
        // If the user has not picked a channel yet, the fragment is asked for its default before
        // paying is enabled.
        if (!hasSelectChannel) {
            payOperationListener.requestDefaultChannel();
        }
        setAboutViewStatus(true);
    }

    @Override
    public void onPayChannelFail() {
        // With no channels available, the notice says so and the pay controls stay hidden.
        wellebexNoticeView.setContent(getString(R.string.selfpay_pay_no_channel));
        setAboutViewStatus(false);
    }

    @Override
    public void onPayResult(boolean result, PayResultData payResultData) {
        this.payResultData = payResultData;
        // Success means result is true and the result data is null, has an empty result, or equals
        // PAY_R0; any other outcome shows the unfinished notice and leaves the controls as they
        // are.
        if (result && (payResultData == null || TextUtils.isEmpty(payResultData.getResult())
                || PayConstant.PAY_R0.equals(payResultData.getResult()))) {
            // 以费用是否仍待缴确认缴费结果
            setAboutViewStatus(false);
            showLoadingDialog();
            // The first status query runs 500 ms later, behind a loading dialog, while the pay
            // controls are disabled.
            mHandler.postDelayed(new CheckStatusRunnable(this), 500);
        } else {
            wellebexNoticeView.setContent(getString(R.string.selfpay_pay_unfinished));
        }
    }

    // 检查缴费状态
    private void checkStatus() {
        // Chooses the query that matches how the fees were given; pendingCallBack only looks at
        // whether the query succeeds or fails.
        if (isByList) {
            SelfpayProxy.queryPendingDetailListByFees(feesJsonStr, 1, 1, pendingCallBack);
        } else {
            List<Long> ids = new ArrayList<Long>();
            // The null check turns a missing id array into an empty list instead of throwing.
            for (int i = 0; feeIdList != null && i < feeIdList.length; i++) {
                ids.add(feeIdList[i]);
            }
            SelfpayProxy.queryPendingDetailListByList(ids, 1, 1, pendingCallBack);
        }
    }

    @Override
    public void onPayWebViewClient(PayResultData payResultData) {
        this.payResultData = payResultData;
        // Web-based channels open PayWebViewActivity with the order trade and use the token as the
        // pay URL.
        Intent intent = new Intent(this, PayWebViewActivity.class);
        intent.putExtra(PayConstant.BUNDLE_ORDER_TRADE, payResultData.getOrderTrade());
        intent.putExtra(PayConstant.BUNDLE_PAY_URL, payResultData.getToken());
        startActivity(intent);
    }

    @Override
    public void onPayWebReset() {
        // Returning from a reset web payment enables paying again.
        setAboutViewStatus(true);
    }

    @Override
    protected void dialogCancelEvent(Context context) {
        // 不再等待缴费结果
        mHandler.removeCallbacksAndMessages(null);
        // Cancelling the loading dialog drops the pending status check and lets the user pay
        // again.
        setAboutViewStatus(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes a pending status check so it does not run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }

    /**
     * @Description 跳转至支付成功页面
     * @see
     */
    private void startPaySuccessActivity() {
        // The channel name is read from a RadioGroup with id payChannelGroup in this activity's
        // view tree. A missing group, or no checked button (id -1 finds no view), leaves the name
        // null.
        RadioGroup channels = (RadioGroup) findViewById(R.id.payChannelGroup);
        View channel = channels == null ? null : channels.findViewById(channels.getCheckedRadioButtonId());
        Intent intent = new Intent(this, SelfpayPaySuccessActivity.class);
        intent.putExtra(PayConstant.BUNDLE_ORDER_TRADE, payResultData == null ? null : payResultData.getOrderTrade());
        intent.putExtra(PayConstant.BUNDLE_PAY_CHANNEL_NAME, channel instanceof RadioButton ? ((RadioButton) channel).getText().toString() : null);
        intent.putExtra(SelfpayConstant.KEY_INTENT_BUNDLE_COSTDATA, cost);
        intent.putExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAYTYPE, payType);
        startActivity(intent);
        // The pay screen is closed so that Back from the success screen does not return to it.
        finish();
    }

    @Override
    public void onUserLogin() {
        // Any change of login state closes the pay screen.
        finish();
    }

    @Override
    public void onUserLogout() {
        finish();
    }
}
