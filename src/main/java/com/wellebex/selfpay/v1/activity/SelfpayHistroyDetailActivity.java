package com.wellebex.selfpay.v1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * @Description 自助缴费历史缴费记录详情
 *
 */
public class SelfpayHistroyDetailActivity extends WellebexBaseActivity implements
        IUserStatusListener {
    static {
        // Runs once, at class initialisation, before the first instance is built.
        fixHelper.fixfunc(new int[]{8898, 8899, 8900, 8901, 8902, 8903, 8904});
    }

    private FragmentManager fragmentManager;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * These ids are primitive longs and start at zero, so a missing id looks the same as 0 here.
     */
    private long patId;
    private long costId; // 费用项目ID
    private long orderId; // 缴费单号

    private native void getBundleData() ;

    @Override
    protected native int getLayoutId() ;

    @Override
    protected native void initLayout() ;

    private native void initFragment(int containerId, int layoutId) ;

    @Override
    protected native void onDestroy() ;

    @Override
    public native void onUserLogin() ;

    @Override
    public native void onUserLogout() ;
}
