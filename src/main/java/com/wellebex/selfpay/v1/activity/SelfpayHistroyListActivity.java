package com.wellebex.selfpay.v1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * @Description 自助缴费历史缴费记录
 *
 */
public class SelfpayHistroyListActivity extends WellebexBaseActivity implements
        IUserStatusListener {
    static {
        // Runs once, at class initialisation, before the first instance is built.
        fixHelper.fixfunc(new int[]{9797, 9798, 9799, 9800, 9801, 9802, 9803});
    }

    private FragmentManager fragmentManager;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * This is a primitive long and starts at 0, so an id that was never passed in looks the same
     * as 0.
     */
    private long patId; // 患者ID

    private native void getBundleData() ;

    private native void initFragment(int containerId, int layoutId) ;

    @Override
    protected native int getLayoutId() ;

    @Override
    protected native void initLayout() ;

    @Override
    public native void onUserLogin() ;

    @Override
    public native void onUserLogout() ;

    @Override
    protected native void onDestroy() ;
}
