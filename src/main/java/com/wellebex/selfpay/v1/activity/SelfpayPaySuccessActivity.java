package com.wellebex.selfpay.v1.activity;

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
        // Runs once, at class initialisation, before the first instance is built.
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
	
	/**
	 * This is a double, so an amount like 0.1 is not stored exactly. Format it for display rather
	 * than printing the raw value.
	 */
	private double cost;
	
	@InjectView
	private TextView selfpayTvPayOrder;

	@InjectView
	private TextView selfpayTvPayTime;

	@InjectView
	private TextView selfpayTvPayType;

	@InjectView
	private TextView selfpayTvPayStyle;

	/**
	 * This is typed as a plain View, so only View methods work on it unless it is cast.
	 */
	@InjectView
	private View selfpayTypeLayout;

	@InjectView
	private TextView selfpayTvPayFee;

	/**
	 * payType and payChannel are separate fields, and each has to be set on its own.
	 */
	private String payType;

	/**
	 * @Description 加载传递的参数
	 * @see
	 */
	private native void getBundleData() ;

	/* (non-Javadoc)
	 * @see com.wellebex.base.activity.WellebexBaseActivity#getLayoutId()
	 */
	@Override
	protected native int getLayoutId() ;

	/* (non-Javadoc)
	 * @see com.wellebex.base.activity.WellebexBaseActivity#initLayout()
	 */
	@Override
	protected native void initLayout() ;

	/**
	 * @Description 加载数据
	 */
	private native void initViewData() ;

	/* (non-Javadoc)
	 * @see com.wellebex.base.activity.WellebexBaseActivity#onDestroy()
	 */
	@Override
	public native void onDestroy() ;

	@Override
	public native void onUserLogin() ;

	@Override
	public native void onUserLogout() ;
}
