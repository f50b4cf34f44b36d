package com.wellebex.register.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * V1定制：支付成功页面
 */
public class PaySuccessActivity extends WellebexBaseActivity implements IUserStatusListener {

    static {
        // Runs once when the activity class is first loaded.
        fixHelper.fixfunc(new int[]{2566, 2567, 2568, 2569, 2570, 2571});
    }

    /**
     * 预约ID
     */
    private long regId;
    /**
     * 类型
     */
    private int regType = -1;
    /**
     * 支付方式
     */
    private String payType;
    /**
     * 支付流水号
     */
    private String orderId;
    /**
     * 支付渠道名称
     */
    private String payChannelName;
    /**
     * 支付费用
     */
    private double cost;
    /**
     * 支付时间
     */
    private String payTime;

    /**
     * 标题栏容器
     */
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * 自定义消息提示
     */
    @InjectView
    private CustomNoticeView wellebexNoticeView;
    /**
     * Notice text without its own doc comment; it is bound by field name like the others.
     */
    @InjectView
    private TextView regPaySucTvNotice;
    /**
     * 按钮容器
     */
    @InjectView
    private View regPayBtnDetail;
    /**
     * A second button shown beside the detail button.
     */
    @InjectView
    private View regPayBtnSelfReport;

    /**
     * 费用容器
     */
    @InjectView
    private TextView regTvPayFee;
    /**
     * The payment field views below are bound by name from the layout.
     */
    @InjectView
    private TextView regTvPayType;
    @InjectView
    private TextView regTvPayOrder;
    @InjectView
    private TextView regTvPayTime;
    @InjectView
    private TextView regTvPayStyle;

    @Override
    protected native int getLayoutId();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    /**
     * Called by the base activity to set up the views after the layout is inflated.
     */
    @Override
    protected native void initLayout();

    /**
     * 解析函数输入参数
     *
     * @return true 成功、false 失败
     */
    private native boolean getInitData();

    /**
     * Public here, although Activity declares onDestroy as protected.
     */
    @Override
    public native void onDestroy();

}
