/*
 * Receipt screen after a self-pay payment. It reads the order trade, channel name, amount in fen
 * and pay type from the intent, and stamps the time the screen opens as the pay time. The values
 * fill text views in initViewData. The toolbar's home item finishes the screen through
 * PaySuccessMenuItemClickListener. Like the other self-pay screens, it closes when the user logs
 * in or out.
 */
package com.wellebex.selfpay.v1.activity;

import java.util.Locale;
import java.util.Date;
import java.text.SimpleDateFormat;
import com.wellebex.selfpay.v1.contants.SelfpayConstant;
import com.wellebex.selfpay.R;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.core.util.CurrencyUtil;
import android.text.TextUtils;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * @Description 自助缴费支付成功
 *
 */
public class SelfpayPaySuccessActivity extends WellebexBaseActivity implements IUserStatusListener{
    static {
        fixHelper.fixfunc(new int[]{1295, 1296, 1297, 1298, 1299, 1300, 1301});
    }


	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private CustomNoticeView wellebexNoticeView;

	// 支付订单号
	private String orderNo;
	
	// 支付时间
	private String payTime;
	
	// 支付渠道
	private String payChannel;
	
	private double cost;
	
	@InjectView
	private TextView selfpayTvPayOrder;

	@InjectView
	private TextView selfpayTvPayTime;

	@InjectView
	private TextView selfpayTvPayType;

	@InjectView
	private TextView selfpayTvPayStyle;

	@InjectView
	private View selfpayTypeLayout;

	@InjectView
	private TextView selfpayTvPayFee;

	private String payType;

	/**
	 * @Description 加载传递的参数
	 * @see
	 */
	private void getBundleData() {
	    Intent intent = getIntent();
	    orderNo = intent.getStringExtra(PayConstant.BUNDLE_ORDER_TRADE);
	    payChannel = intent.getStringExtra(PayConstant.BUNDLE_PAY_CHANNEL_NAME);
	    cost = intent.getDoubleExtra(SelfpayConstant.KEY_INTENT_BUNDLE_COSTDATA, 0);
	    payType = intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAYTYPE);
	    // Pay time is the device's current time when the screen opens, not a server time,
	    // formatted with the pattern yyyy-MM-dd HH:mm:ss.
	    payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	/* (non-Javadoc)
	 * @see com.wellebex.base.activity.WellebexBaseActivity#getLayoutId()
	 */
	@Override
	protected int getLayoutId() {
	    return R.layout.activity_selfpay_pay_success;
	}

	/* (non-Javadoc)
	 * @see com.wellebex.base.activity.WellebexBaseActivity#initLayout()
	 */
	@Override
	protected void initLayout() {
	    wellebexToolBar.inflateMenu(R.menu.recharge_menu_success);
	    // The menu is inflated first so that the listener's home item id exists.
	    wellebexToolBar.setOnMenuItemClickListener(new PaySuccessMenuItemClickListener(this));
	    getBundleData();
	    initViewData();
	    NetBus.getInstance().addUserStatusListener(this);
	}

	/**
	 * @Description 加载数据
	 */
	private void initViewData() {
	    wellebexNoticeView.setContent(getString(R.string.selfpay_pay_success_notice));
	    selfpayTvPayOrder.setText(orderNo);
	    selfpayTvPayTime.setText(payTime);
	    // A null channel name, for example when no radio button was checked on the pay screen,
	    // leaves the field empty.
	    selfpayTvPayStyle.setText(payChannel);
	    // The pay type row is hidden when the type is null or empty.
	    selfpayTypeLayout.setVisibility(TextUtils.isEmpty(payType) ? View.GONE : View.VISIBLE);
	    selfpayTvPayType.setText(payType);
	    // cost 单位为分
	    selfpayTvPayFee.setText(CurrencyUtil.changeF2Y2(String.valueOf(cost)) + "元");
	}

	/* (non-Javadoc)
	 * @see com.wellebex.base.activity.WellebexBaseActivity#onDestroy()
	 */
	@Override
	public void onDestroy() {
	    // Matches the registration made in initLayout.
	    NetBus.getInstance().removeUserStatusListener(this);
	    super.onDestroy();
	}

	@Override
	public void onUserLogin() {
	    // Login or logout closes the receipt.
	    finish();
	}

	@Override
	public void onUserLogout() {
	    finish();
	}
}
