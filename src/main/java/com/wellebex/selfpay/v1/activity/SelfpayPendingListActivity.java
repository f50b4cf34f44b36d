package com.wellebex.selfpay.v1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * @Description 自助缴费未缴费用列表
 *
 */
public class SelfpayPendingListActivity extends WellebexBaseActivity implements IUserStatusListener{
    static {
        // Runs once, at class initialisation, before the first instance is built.
        fixHelper.fixfunc(new int[]{705, 706, 707, 708, 709, 710, 711, 712});
    }


	private FragmentManager fragmentManager;

	@InjectView
	private Toolbar wellebexToolBar;

	//病人Id
	private long patId;

	// 病人申请券ID
	private long pcId;

	/**
	 * @Description 初始化Fragment
	 * @param containerId
	 * @param fragmentType
	 */
	private native void initFragment(int containerId, int fragmentType) ;

	@Override
    protected native int getLayoutId() ;

	@Override
    protected native void initLayout() ;

	/**
	 * @Description 加载数据
	 */
	private native void initViewData() ;

	/**
	 * @Description 加载传递的参数
	 * @see
	 */ 
	private native void getBundleData() ;

	/* (non-Javadoc)
	 * @see com.wellebex.base.activity.WellebexBaseActivity#onDestroy()
	 */
	@Override
	protected native void onDestroy() ;

	/**
	 * This is an anonymous inner class, so it keeps a hidden reference to this activity for as
	 * long as the listener itself is held.
	 */
	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{6280, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item) ;
    };

	@Override
	public native void onUserLogin() ;

	@Override
	public native void onUserLogout() ;
}
