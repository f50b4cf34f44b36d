/*
 * Lists the past self-pay records of one patient. The patient id comes from the starting intent
 * and is passed, with the list layout id, to a SelfpayHistroyFragment in the frame container.
 * initLayout sets the fragment manager and reads the intent before building the fragment. The
 * screen listens to NetBus for login changes and closes on login or logout.
 */
package com.wellebex.selfpay.v1.activity;

import com.wellebex.selfpay.v1.fragment.SelfpayHistroyFragment;
import com.wellebex.selfpay.v1.contants.SelfpayConstant;
import com.wellebex.selfpay.R;
import com.wellebex.netbus.v1.manager.NetBus;
import android.os.Bundle;
import android.view.View;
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
        fixHelper.fixfunc(new int[]{9797, 9798, 9799, 9800, 9801, 9802, 9803});
    }

    private FragmentManager fragmentManager;

    @InjectView
    private Toolbar wellebexToolBar;

    private long patId; // 患者ID

    private void getBundleData() {
        // Defaults to 0 when the extra is missing.
        patId = getIntent().getLongExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, 0);
    }

    private void initFragment(int containerId, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(SelfpayHistroyFragment.KEY_LAYOUT_ID, layoutId);
        bundle.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, patId);
        SelfpayHistroyFragment fragment = new SelfpayHistroyFragment();
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.selfpay_activity_frame;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.selfpay_history_title);
        wellebexToolBar.setNavigationIcon(R.drawable.umeinfo_icon_back);
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragmentManager = getSupportFragmentManager();
        getBundleData();
        // The list layout id makes the shared history fragment show the record list instead of a
        // single record.
        initFragment(R.id.selfpayContainer, R.layout.selfpay_fragment_history_list);
        NetBus.getInstance().addUserStatusListener(this);
    }

    @Override
    public void onUserLogin() {
        // Any change of login state closes the list.
        finish();
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration made in initLayout.
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }
}
