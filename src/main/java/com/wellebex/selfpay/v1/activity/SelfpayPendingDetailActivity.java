package com.wellebex.selfpay.v1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.selfpay.v1.entity.event.SelfPayEvent;

/**
 * @Description 自助缴费订单未缴纳详情
 *
 */
public class SelfpayPendingDetailActivity extends WellebexBaseActivity implements
		IUserStatusListener {
    static {
        // Runs once, at class initialisation, before the first instance is built.
        fixHelper.fixfunc(new int[]{1254, 1255, 1256, 1257, 1258, 1259, 1260, 1261, 1262});
    }


	private FragmentManager fragmentManager;

	@InjectView
	private Toolbar wellebexToolBar;

	// 病人ID
	private long patId;

	// 病人申请券ID
	private long pcId;

    // 缴费费用项目列表
	private String feesJsonStr;

    // 未缴费用id列表
	private String accUnpaidFeeId;

	private String patCardNo;

	private String payType;

	/**
	 * This is an int and starts at 0, so a card type that was never passed in looks the same as
	 * type 0.
	 */
	private int patCardType;

	// 是否由列表页面进入
	private boolean isByList = true;

	//支付金额
	private double payCost;

	// 门诊登记号
	private String accessVisitNo;

	/**
	 * @Description 获取传递的Bundle数据
	 */
	private native void getBundleData() ;

	@Override
	protected native int getLayoutId() ;

	@Override
	protected native void initLayout() ;

	/**
	 * This is an anonymous inner class, so it carries a hidden reference to this activity.
	 * Whatever keeps the listener also keeps the activity.
	 */
	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{6680, 1});
		}

		@Override
		public native boolean onMenuItemClick(MenuItem item) ;
	};

	private native void initFragment(int containerId, int fragmentType) ;

	@Override
	public native void onUserLogin() ;

	private native void setHistoryMenu() ;

	@Override
	public native void onUserLogout() ;

    @Override
    protected native void onDestroy() ;


	/**
	 * @Description 当未缴费费用页面返回时候 重新加载详情信息
	 */
	public native void onEventMainThread(SelfPayEvent selfpayEvent) ;
}
