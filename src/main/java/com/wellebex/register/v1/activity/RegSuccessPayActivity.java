package com.wellebex.register.v1.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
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

/**
 * Payment step after registration: it runs a countdown, takes the channel choice and pay results,
 * and asks for confirmation on back.
 */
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
     * Countdown timer; its ticks write the remaining time into regTvPayCountDown.
     */
    private MyCount mc;
    /**
     * Last remaining time in milliseconds, written from the timer through access$0.
     */
    private long countDown;

    private IPayOperationListener payOperationListener;

    private String pcName;
    private String pcNum;
    private long patId;
    private String patName;
    private long pcId;
    private double cost;
    private String regAccessId;

    private long regId;

    private boolean hasNotice = false;
    /**
     * Starts true, so backing out asks for confirmation until this is cleared.
     */
    private boolean shouldBackConfirm = true;

    private boolean hasSelectChannel = false;

    private int regType = -1;
    /**
     * Created with the thread that builds the activity, so posted Runnables run on that thread.
     */
    private Handler mHandler = new Handler();

    static {
        fixHelper.fixfunc(new int[]{6994, 6995, 6996, 6997, 6998, 6999, 7000, 7001, 7002, 7003, 7004, 7005, 7006, 7007,
                7008, 7009, 7010, 7011, 7012, 7013, 7014, 7015});
    }

    static TextView access$1(RegSuccessPayActivity activity) {
        return activity.regTvPayCountDown;
    }

    static RoundCornerButton access$7(RegSuccessPayActivity activity) {
        return activity.regBtnPay;
    }

    static boolean access$4(RegSuccessPayActivity activity) {
        return activity.shouldBackConfirm;
    }

    /**
     * Timer callbacks store the remaining time here so it outlives the timer.
     */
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

    /**
     * Turns milliseconds into countdown text; every tick formats through this.
     */
    static String access$3(RegSuccessPayActivity activity, long millisUntilFinished) {
        return activity.convertCountDown(millisUntilFinished);
    }

    /**
     * After a pay result, the registration status is checked before moving on.
     */
    static void access$8(RegSuccessPayActivity activity, PayResultData payResultData) {
        activity.checkRegStatus(payResultData);
    }

    static void access$9(RegSuccessPayActivity activity, PayResultData payResultData) {
        activity.turnToPaySucActivity(payResultData);
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getInitData();

    private native void initViewData();

    /**
     * Back presses come here, and shouldBackConfirm decides whether a dialog appears.
     */
    @Override
    protected native void backConfirmEvent();

    @Override
    protected native void dialogCancelEvent(Context context);

    @Override
    public native void onDestroy();

    @Override
    public native void onPause();

    /**
     * Counts down from millisInFuture in countDownInterval steps, calling onTick each step and
     * onFinish at the end.
     */
    private class MyCount extends CountDownTimer {
        static {
            fixHelper.fixfunc(new int[]{6714, 6715});
        }

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public native void onFinish();

        @Override
        public native void onTick(long millisUntilFinished);
    }

    private native String convertCountDown(long millisUntilFinished);

    private native void loadPayFragment();

    private native void setAboutViewStatus(boolean flag);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    /**
     * flag reports success; payResultData goes on to the status check and the success screen.
     */
    @Override
    public native void onPayResult(boolean flag, PayResultData payResultData);

    private native void checkRegStatus(PayResultData payResultData);

    @Override
    public native void onPayChannelSelected(PayRequestManager.PayChannel pc);

    //获取列表
    @Override
    public native void onPayChannelSuccess();

    @Override
    public native void onPayChannelFail();

    @Override
    public native void onPayWebReset();

    @Override
    public native void onPayWebViewClient(PayResultData payResultData);

    private native void turnToPaySucActivity(PayResultData payResultData);

    private native void showConfirmDialog(MaterialDialog.ButtonCallback callback);
}
