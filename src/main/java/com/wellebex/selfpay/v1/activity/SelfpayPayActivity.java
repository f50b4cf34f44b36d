package com.wellebex.selfpay.v1.activity;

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
        // Runs once, at class initialisation, before any instance exists or any method below runs.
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
     * This is a double, so amounts like 0.1 are not held exactly. Sums and equality checks on cost
     * can be off in the last digits.
     */
    private double cost; // 费用总金额(缴费页面显示的支付金额)

    /**
     * This is a primitive array. Null and zero-length are separate states that each need a check.
     */
    private long[] feeIdList; // 费用项目列表

    private String patCardNo; // 门诊卡号

    private String payType; // 支付类型

    private int patCardType; // 门诊卡类型

    /**
     * The fee data is held as text and as a parsed array in two separate fields. Changing one
     * never updates the other.
     */
    private String feesJsonStr;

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
     * In onPayResult and onPayWebViewClient, a parameter with this same name hides this field.
     * Inside those methods, the bare name means the argument.
     */
    private PayResultData payResultData;

    // 支付对象
    private IPayOperationListener payOperationListener;

    /**
     * This Handler is built with no arguments, so it posts to the looper of the thread that
     * creates the activity. Runnables queued on it keep the activity reachable until they run or
     * are removed.
     */
    private Handler mHandler = new Handler();

    // 查询缴费状态回调
    IHttpRequestListener<SelfpayPendingDetailRes> pendingCallBack = new IHttpRequestListener<SelfpayPendingDetailRes>() {
        static {
            fixHelper.fixfunc(new int[]{3245, 3246, 3247});
        }

        @Override
        public native void onSuccess(SelfpayPendingDetailRes responseObject,
                                     List<SelfpayPendingDetailRes> responseObjectArray,
                                     String strCmdNo) ;

        @Override
        public native void onFail(String error_code, String error_info) ;

    };

    private native void getBundleData() ;

    private native void initViewListener() ;

    private native void initViewData() ;

    /**
     * @Description 加载支付方式
     * @see
     */
    private native void loadPayFragment() ;

    @Override
    protected native int getLayoutId() ;

    @Override
    protected native void initLayout() ;

    @Override
    public native void onPayChannelSelected(PayRequestManager.PayChannel payChannel) ;

    /**
     * @Description 设置相关的布局显示状态
     * @param isShow
     */
    private native void setAboutViewStatus(boolean isShow) ;

    @Override
    public native void onPayChannelSuccess() ;

    @Override
    public native void onPayChannelFail() ;

    @Override
    public native void onPayResult(boolean result, PayResultData payResultData) ;

    // 检查缴费状态
    private native void checkStatus() ;

    @Override
    public native void onPayWebViewClient(PayResultData payResultData) ;

    @Override
    public native void onPayWebReset() ;

    @Override
    protected native void dialogCancelEvent(Context context) ;

    @Override
    public native void onPause() ;

    @Override
    public native void onDestroy() ;

    /**
     * @Description 跳转至支付成功页面
     * @see
     */
    private native void startPaySuccessActivity() ;

    @Override
    public native void onUserLogin() ;

    @Override
    public native void onUserLogout() ;
}
