/*
 * Shows the result of a successful registration payment using values passed in the launching
 * Intent: amount, visit type, order number, payment time and payment method. initLayout reads the
 * extras first and closes the screen when no valid registration ID is present. Otherwise it
 * registers for user-status changes, sets up the toolbar menu and fills the fields. The buttons
 * and the menu open other screens and finish this one, and the user listener registered here is
 * removed in onDestroy.
 */
package com.wellebex.register.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.register.v1.contants.RegContants;

import java.util.Locale;

/**
 * V1定制：支付成功页面
 */
public class PaySuccessActivity extends WellebexBaseActivity implements IUserStatusListener {

    static {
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
    @InjectView
    private TextView regPaySucTvNotice;
    /**
     * 按钮容器
     */
    @InjectView
    private View regPayBtnDetail;
    @InjectView
    private View regPayBtnSelfReport;

    /**
     * 费用容器
     */
    @InjectView
    private TextView regTvPayFee;
    @InjectView
    private TextView regTvPayType;
    @InjectView
    private TextView regTvPayOrder;
    @InjectView
    private TextView regTvPayTime;
    @InjectView
    private TextView regTvPayStyle;

    @Override
    protected int getLayoutId() {
        return R.layout.reg_pay_success_activity;
    }

    @Override
    public void onUserLogin() {
        // 登录后无需刷新
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected void initLayout() {
        // Without a positive regId the screen finishes before any listener is registered or any
        // view is filled.
        if (!getInitData()) {
            finish();
            return;
        }
        // Removed again in onDestroy; a logout in between closes this screen through onUserLogout.
        NetBus.getInstance().addUserStatusListener(this);
        wellebexToolBar.setTitle(R.string.reg_pay_success_title);
        wellebexToolBar.inflateMenu(R.menu.reg_off_list_menu);
        wellebexToolBar.setOnMenuItemClickListener(new PaySuccessMenuListener(this));
        regPaySucTvNotice.setText(R.string.reg_pay_success);
        wellebexNoticeView.setContent(getString(R.string.reg_pay_success_notice));
        // Two decimals with a fixed locale so the decimal separator stays a dot; for example, 12.5
        // shows as "12.50元".
        regTvPayFee.setText(String.format(Locale.CHINA, "%.2f元", cost));
        // Any type other than the today constant, including the default -1, is shown as a booking.
        regTvPayType.setText(regType == RegContants.BUNDLE_DATA_REGISTER_TYPE_TODAY ? R.string.reg_today : R.string.reg_booking);
        regTvPayOrder.setText(orderId);
        regTvPayTime.setText(payTime);
        // Falls back to the raw pay type when the channel name is null or empty.
        regTvPayStyle.setText(TextUtils.isEmpty(payChannelName) ? payType : payChannelName);
        // One listener serves both buttons and tells them apart by view ID.
        PaySuccessClickListener click = new PaySuccessClickListener(this);
        regPayBtnDetail.setOnClickListener(click);
        regPayBtnSelfReport.setOnClickListener(click);
    }

    /**
     * 解析函数输入参数
     *
     * @return true 成功、false 失败
     */
    private boolean getInitData() {
        Intent intent = getIntent();
        regId = intent.getLongExtra(RegContants.BUNDLE_DATA_REG_REGID, 0);
        regType = intent.getIntExtra(RegContants.BUNDLE_DATA_REGISTER_TYPE, -1);
        payType = intent.getStringExtra(RegContants.BUNDLE_DATA_REG_PAY_TYPE);
        orderId = intent.getStringExtra(RegContants.BUNDLE_DATA_REG_ORDERID);
        payChannelName = intent.getStringExtra(RegContants.BUNDLE_DATA_REG_PAY_CHANNELNAME);
        cost = intent.getDoubleExtra(RegContants.BUNDLE_DATA_REG_COST, 0);
        payTime = intent.getStringExtra(RegContants.BUNDLE_DATA_REG_PAY_TIME);
        // A missing regId extra defaults to 0 and fails this check; the other extras may be null
        // or take their defaults without failing it.
        return regId > 0;
    }

    @Override
    public void onDestroy() {
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }

}
