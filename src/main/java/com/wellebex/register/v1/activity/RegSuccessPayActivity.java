/*
 * Lets the user pay for one registration before its deadline. The registration id, type and access
 * id come from the intent. DetailListener then fills in the fee and notice. If the registration is
 * still unpaid, it starts a countdown to the deadline and adds a PayFragment that supplies the
 * payment channels. The pay button has two routes: a medical-card payment returns through
 * onActivityResult, and other channels are handed to the fragment. Both routes end in onPayResult,
 * which confirms the status through RegSuccessPayActivity$5 before PaySuccessActivity opens.
 * countDown and shouldBackConfirm are shared between the timer, the pay button, back handling and
 * the menu.
 */
package com.wellebex.register.v1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.cardrecharge.v1.activity.RechargeCardPayActivity;
import com.wellebex.cardrecharge.v1.config.RechargePayByConfig;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.netbus.v1.request.RegisterRequestManager;
import com.wellebex.netbus.v1.response.register.RegisterDetailRes;
import com.wellebex.pay.v1.activity.PayWebViewActivity;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.pay.v1.fragment.PayFragment;
import com.wellebex.register.v1.contants.RegContants;
import com.wellebex.register.v1.enums.MyRegisterEnum;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.PayRequestManager;
import com.wellebex.pay.v1.entity.PayResultData;
import com.wellebex.pay.v1.listener.IPayChannelResListener;
import com.wellebex.pay.v1.listener.IPayOperationListener;
import com.wellebex.pay.v1.listener.IPayResponseListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RegSuccessPayActivity extends WellebexBaseActivity implements IPayResponseListener, IPayChannelResListener, IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView regTvFee;

    @InjectView
    private RoundCornerButton regBtnPay;

    @InjectView
    private RelativeLayout regPayRlBottom;

    @InjectView
    private CustomNoticeView wellebexNoticeView;

    //支付相关
    @InjectView
    private TextView regTvPayCountDown;
    /**
     * Created only for an unpaid registration, so it can be null when cancelled.
     */
    private MyCount mc;
    /**
     * Milliseconds left to pay. Each tick updates it, and it becomes 0 when the timer finishes.
     * startPay refuses to pay at 0 or below.
     */
    private long countDown;

    /**
     * Set only by loadPayFragment, so it stays null for registrations that are not payable.
     */
    private IPayOperationListener payOperationListener;

    private String pcName;
    private String pcNum;
    private long patId;
    private String patName;
    private long pcId;
    /**
     * Amount shown and charged. It is 0 when the detail carries no cost.
     */
    private double cost;
    /**
     * Comes from the intent and may be null. It is passed on to both the PayFragment and the card
     * payment.
     */
    private String regAccessId;

    private long regId;

    private boolean hasNotice = false;
    /**
     * Starts true. It is cleared when the registration is not unpaid, when time runs out, or when
     * payment succeeds. While true, back and the menu ask for confirmation first.
     */
    private boolean shouldBackConfirm = true;

    /**
     * Makes sure the default channel is requested only once, even if the channel list is reported
     * more than once.
     */
    private boolean hasSelectChannel = false;

    private int regType = -1;

    /**
     * Null until a channel is selected. startPay refuses to pay while it is null.
     */
    private PayRequestManager.PayChannel payChannel;

    private static final int REQUEST_CARD_PAY = 1;
    /**
     * Carries the delayed status check. onDestroy clears it so a pending check cannot run after
     * the screen is gone.
     */
    private Handler mHandler = new Handler();

    static {
        fixHelper.fixfunc(new int[]{6994, 6995, 6996, 6997, 6998, 6999, 7000, 7001, 7002, 7003, 7004, 7005, 7006, 7007,
                7008, 7009, 7010, 7011, 7012, 7013, 7014, 7015});
    }

    /**
     * Static helpers that let the separately declared listener classes and the timer read and
     * update this activity's private state.
     */
    static TextView access$1(RegSuccessPayActivity activity) {
        return activity.regTvPayCountDown;
    }

    static RoundCornerButton access$7(RegSuccessPayActivity activity) {
        return activity.regBtnPay;
    }

    static boolean access$4(RegSuccessPayActivity activity) {
        return activity.shouldBackConfirm;
    }

    static void access$0(RegSuccessPayActivity activity, long countDown) {
        activity.countDown = countDown;
    }

    static long access$2(RegSuccessPayActivity activity) {
        return activity.countDown;
    }

    static IPayOperationListener access$6(RegSuccessPayActivity activity) {
        return activity.payOperationListener;
    }

    static void access$5(RegSuccessPayActivity activity, MaterialDialog.ButtonCallback callback) {
        activity.showConfirmDialog(callback);
    }

    static String access$3(RegSuccessPayActivity activity, long millisUntilFinished) {
        return activity.convertCountDown(millisUntilFinished);
    }

    static void access$8(RegSuccessPayActivity activity, PayResultData payResultData) {
        activity.checkRegStatus(payResultData);
    }

    static void access$9(RegSuccessPayActivity activity, PayResultData payResultData) {
        activity.turnToPaySucActivity(payResultData);
    }

    static void access$10(RegSuccessPayActivity activity) {
        activity.startPay();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_success_pay_activity;
    }

    @Override
    protected void initLayout() {
        if (!getInitData()) {
            finish();
            return;
        }
        // Registered only after validation passes. onDestroy removes it.
        NetBus.getInstance().addUserStatusListener(this);
        wellebexToolBar.setTitle(R.string.reg_pay_title);
        wellebexToolBar.inflateMenu(R.menu.reg_off_list_menu);
        wellebexToolBar.setOnMenuItemClickListener(new RegSuccessPayActivity$1(this));
        regBtnPay.setOnClickListener(new RegSuccessPayActivity$3(this));
        // The pay area stays hidden and the button disabled until DetailListener confirms the
        // registration is unpaid and time is left.
        setAboutViewStatus(false);
        initViewData();
    }

    private boolean getInitData() {
        Intent intent = getIntent();
        // Read from the intent extras with a default of 0, which makes getInitData fail.
        regId = intent.getLongExtra(RegContants.BUNDLE_DATA_REG_REGID, 0);
        regType = intent.getIntExtra(RegContants.BUNDLE_DATA_REGISTER_TYPE, -1);
        regAccessId = intent.getStringExtra(RegContants.BUNDLE_DATA_REG_ACCESSREGID);
        return regId > 0;
    }

    private void initViewData() {
        // The registration must be loaded before anything else on the screen becomes active.
        RegisterRequestManager.getDetail(this, regId, new DetailListener());
    }

    /**
     * 挂号单：费用、就诊人与卡、支付截止时间
     */
    private class DetailListener implements IHttpRequestListener<RegisterDetailRes> {
        @Override
        public void onSuccess(RegisterDetailRes res, List<RegisterDetailRes> list, String msg) {
            if (res == null) {
                return;
            }
            patId = res.getPatId();
            patName = res.getPatName();
            pcId = res.getPcId();
            pcNum = res.getCardNumber();
            // A null cost becomes 0.
            cost = res.getCost() == null ? 0 : res.getCost();
            // For example, a cost of 12.5 shows as "12.50元".
            regTvFee.setText(String.format(Locale.CHINA, "%.2f元", cost));
            wellebexNoticeView.setContent(getString(R.string.reg_pay_notice, patName, pcNum, res.getDeptName(), res.getDocName(), res.getTime()));
            // For any status other than REG_NOT_PAY, the method stops here. No timer or fragment
            // is created, and the pay button stays disabled.
            if (res.getStatus() != MyRegisterEnum.REG_NOT_PAY) {
                // 已支付或已取消
                shouldBackConfirm = false;
                regTvPayCountDown.setText(res.getRegText());
                return;
            }
            // For example, a deadline 90,000 ms away gives countDown 90000 and a timer ticking
            // every second. A past deadline gives countDown 0, and a zero-length CountDownTimer
            // finishes at once, so the timeout text shows and the pay views stay hidden.
            long left = res.getPayEndTimeLong() - System.currentTimeMillis();
            countDown = Math.max(left, 0);
            mc = new MyCount(countDown, 1000);
            mc.start();
            if (left > 0) {
                setAboutViewStatus(true);
                loadPayFragment();
            }
        }

        @Override
        public void onFail(String code, String msg) {
            showToast(msg);
        }
    }

    private void startPay() {
        // For example, countDown 0 shows the timeout toast whatever the channel is. With countDown
        // above 0 and no channel, it asks the user to pick one.
        if (countDown <= 0 || payChannel == null) {
            showToast(getString(countDown <= 0 ? R.string.reg_pay_timeout : R.string.reg_pay_select));
            return;
        }
        // The card screen receives the card, patient, register bus code (parsed to an int),
        // registration and access ids, amount and the current countdown. Its result comes back
        // under REQUEST_CARD_PAY.
        if (payChannel == PayRequestManager.PayChannel.Medcard) {
            // 就诊卡余额支付，结果由 onActivityResult 带回
            startActivityForResult(new Intent(this, RechargeCardPayActivity.class).putExtra(PayConstant.BUNDLE_PCID, pcId)
                    .putExtra(PayConstant.BUNDLE_PATIENTID, patId)
                    .putExtra(PayConstant.BUNDLE_PAY_CALLER, Integer.parseInt(PayRequestManager.PayBusType.Register.getCode()))
                    .putExtra(PayConstant.BUNDLE_BUSSINESS_ID, regId).putExtra(PayConstant.BUNDLE_ACC_BIZ_ID, regAccessId)
                    .putExtra(PayConstant.BUNDLE_AMOUNT, cost).putExtra(PayConstant.BUNDLE_COUNT_DOWN, countDown), REQUEST_CARD_PAY);
        } else {
            // Channels other than the medical card go through the PayFragment, with the card id
            // and cost.
            payOperationListener.requestPrePayData(this, null, pcId, cost, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data counts. A cancel does nothing. The order id defaults to 0.
        // The result is built with PAY_R0 and flag true, so onPayResult schedules the delayed
        // status check.
        if (requestCode == REQUEST_CARD_PAY && resultCode == RESULT_OK && data != null) {
            onPayResult(true, new PayResultData(data.getLongExtra(PayConstant.BUNDLE_ORDER_ID, 0),
                    data.getStringExtra(PayConstant.BUNDLE_ORDER_TRADE), PayConstant.PAY_R0, null));
        }
    }

    @Override
    protected void backConfirmEvent() {
        // Back during an unpaid, unexpired payment opens the confirmation, and its positive button
        // finishes the screen.
        if (shouldBackConfirm) {
            showConfirmDialog(new RegSuccessPayActivity$2(this));
        } else {
            super.backConfirmEvent();
        }
    }

    @Override
    protected void dialogCancelEvent(Context context) {
        super.dialogCancelEvent(context);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks from touching views after destroy. Removing the handler
        // callbacks drops any pending delayed status check.
        if (mc != null) {
            mc.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled only when the activity is finishing. A screen that is merely
        // paused keeps counting, so the deadline stays accurate.
        if (isFinishing() && mc != null) {
            mc.cancel();
        }
    }

    /**
     * Counts down to the payment deadline, with the interval given in loadPayFragment's caller set
     * to 1000 ms.
     */
    private class MyCount extends CountDownTimer {
        static {
            fixHelper.fixfunc(new int[]{6714, 6715});
        }

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 支付时间已到：不能再支付
            access$0(RegSuccessPayActivity.this, 0);
            // After the deadline, back no longer asks for confirmation. The pay area is hidden and
            // the button disabled, so startPay cannot be reached.
            shouldBackConfirm = false;
            access$1(RegSuccessPayActivity.this).setText(R.string.reg_pay_timeout);
            setAboutViewStatus(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps countDown current so startPay and the card payment use the real remaining
            // time.
            access$0(RegSuccessPayActivity.this, millisUntilFinished);
            access$1(RegSuccessPayActivity.this).setText(getString(R.string.reg_pay_count_down, access$3(RegSuccessPayActivity.this, millisUntilFinished)));
        }
    }

    private String convertCountDown(long millisUntilFinished) {
        // For example, 125,900 ms becomes 125 s, shown as "02:05". Minutes are not capped, so
        // 3,600,000 ms shows as "60:00".
        long seconds = millisUntilFinished / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void loadPayFragment() {
        Bundle bundle = new Bundle();
        // The fragment receives the register bus type name, the registration id and the access id.
        // It reports back through the listener calls set below.
        bundle.putString(PayConstant.BUNDLE_PAY_BUS_TYPE, PayRequestManager.PayBusType.Register.name());
        bundle.putLong(PayConstant.BUNDLE_BUSSINESS_ID, regId);
        bundle.putString(PayConstant.BUNDLE_ACC_BIZ_ID, regAccessId);
        PayFragment payFragment = new PayFragment();
        payFragment.setArguments(bundle);
        payFragment.setPayResponseListener(this);
        payFragment.setPayChannelResListener(this);
        // The fragment is added, not replaced, into frgPayFoot. It also serves as the
        // IPayOperationListener that startPay and onPayChannelSuccess use.
        getSupportFragmentManager().beginTransaction().add(R.id.frgPayFoot, payFragment).commit();
        payOperationListener = payFragment;
    }

    /**
     * The bottom pay area and the pay button are always shown or hidden together.
     */
    private void setAboutViewStatus(boolean flag) {
        regPayRlBottom.setVisibility(flag ? View.VISIBLE : View.GONE);
        regBtnPay.setEnabled(flag);
    }

    @Override
    public void onUserLogin() {
        // Both login and logout close this screen.
        finish();
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onPayResult(boolean flag, PayResultData payResultData) {
        if (payResultData == null) {
            return;
        }
        // A payment counts as successful if flag is true or the result is PAY_R0, and it is
        // checked after a one-second delay. A failure that already has an order trade is checked
        // at once. Any other failure is dropped without a message.
        if (flag || PayConstant.PAY_R0.equals(payResultData.getResult())) {
            // 稍候再查挂号状态，等医院收到支付通知
            mHandler.postDelayed(new RegSuccessPayActivity$4(this, payResultData), 1000);
        } else if (!TextUtils.isEmpty(payResultData.getOrderTrade())) {
            // 订单已建而未付成：以挂号状态为准
            checkRegStatus(payResultData);
        }
    }

    private void checkRegStatus(PayResultData payResultData) {
        // RegSuccessPayActivity$5 opens the success screen only when the registration shows
        // REG_DONE.
        RegisterRequestManager.getDetail(this, regId, new RegSuccessPayActivity$5(this, payResultData));
    }

    @Override
    public void onPayChannelSelected(PayRequestManager.PayChannel pc) {
        // The value chosen in the fragment is what startPay and turnToPaySucActivity read.
        payChannel = pc;
    }

    //获取列表
    @Override
    public void onPayChannelSuccess() {
        // Only the first successful channel list triggers the default-channel request. Later
        // successes do not request it again.
        if (!hasSelectChannel) {
            payOperationListener.requestDefaultChannel();
            hasSelectChannel = true;
        }
    }

    @Override
    public void onPayChannelFail() {
        showToast(getString(R.string.reg_pay_no_channel));
        // The button is disabled, but the bottom area stays visible.
        regBtnPay.setEnabled(false);
    }

    @Override
    public void onPayWebReset() {
        // 网页支付未发起，停留在本页
    }

    @Override
    public void onPayWebViewClient(PayResultData payResultData) {
        // The payment web page receives the order trade and uses the result's token as its URL.
        startActivity(new Intent(this, PayWebViewActivity.class).putExtra(PayConstant.BUNDLE_ORDER_TRADE, payResultData.getOrderTrade())
                .putExtra(PayConstant.BUNDLE_PAY_URL, payResultData.getToken()));
    }

    private void turnToPaySucActivity(PayResultData payResultData) {
        // Cleared first, so the screen no longer asks to confirm leaving. The channel name is the
        // card text for the medical card, null when no channel is set, and a config lookup by code
        // otherwise.
        shouldBackConfirm = false;
        String channelName = payChannel == PayRequestManager.PayChannel.Medcard ? getString(R.string.reg_pay_medcard)
                : payChannel == null ? null : RechargePayByConfig.getPayBy(payChannel.getCode());
        // The pay time is the device's current time formatted as yyyy-MM-dd HH:mm, not a time
        // taken from the payment result.
        openNewActivity(PaySuccessActivity.class, new BaseJSONObject()
                .put(RegContants.BUNDLE_DATA_REG_REGID, regId).put(RegContants.BUNDLE_DATA_REGISTER_TYPE, regType)
                .put(RegContants.BUNDLE_DATA_REG_PAY_TYPE, payChannel == null ? null : payChannel.getCode())
                .put(RegContants.BUNDLE_DATA_REG_ORDERID, payResultData.getOrderTrade())
                .put(RegContants.BUNDLE_DATA_REG_PAY_CHANNELNAME, channelName).put(RegContants.BUNDLE_DATA_REG_COST, cost)
                .put(RegContants.BUNDLE_DATA_REG_PAY_TIME, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
        finish();
    }

    private void showConfirmDialog(MaterialDialog.ButtonCallback callback) {
        // The caller's callback decides what the positive button does: opening the registration
        // list, or just finishing.
        new MaterialDialog.Builder(this).content(R.string.reg_pay_back_confirm).positiveText(R.string.reg_ok)
                .negativeText(R.string.reg_cancel).callback(callback).show();
    }
}
