/*
 * Shows the detail of one past self-pay record. The patient id, cost item id and order id are read
 * from the starting intent and passed, together with the detail layout id, to a
 * SelfpayHistroyFragment placed in the frame container. initLayout sets the fragment manager and
 * reads the intent before building the fragment, since initFragment reads both. The screen
 * registers with NetBus for login changes in initLayout, unregisters in onDestroy, and finishes on
 * either login or logout.
 */
package com.wellebex.selfpay.v1.activity;

import com.wellebex.selfpay.v1.fragment.SelfpayHistroyFragment;
import com.wellebex.selfpay.v1.contants.SelfpayConstant;
import com.wellebex.selfpay.R;
import com.wellebex.pay.v1.constants.PayConstant;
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
 * @Description 自助缴费历史缴费记录详情
 *
 */
public class SelfpayHistroyDetailActivity extends WellebexBaseActivity implements
        IUserStatusListener {
    static {
        fixHelper.fixfunc(new int[]{8898, 8899, 8900, 8901, 8902, 8903, 8904});
    }

    private FragmentManager fragmentManager;

    @InjectView
    private Toolbar wellebexToolBar;

    private long patId;
    private long costId; // 费用项目ID
    private long orderId; // 缴费单号

    private void getBundleData() {
        // Missing extras default to 0, so the fragment receives 0 ids instead of the screen
        // failing.
        patId = getIntent().getLongExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, 0);
        costId = getIntent().getLongExtra(SelfpayConstant.KEY_INTENT_BUNDLE_COST_ID, 0);
        orderId = getIntent().getLongExtra(PayConstant.BUNDLE_ORDER_ID, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.selfpay_activity_frame;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.selfpay_history_detail_title);
        wellebexToolBar.setNavigationIcon(R.drawable.umeinfo_icon_back);
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragmentManager = getSupportFragmentManager();
        getBundleData();
        // The same fragment class serves both the history list and this detail view; the layout id
        // argument tells it which layout to use.
        initFragment(R.id.selfpayContainer, R.layout.selfpay_fragment_history_detail);
        NetBus.getInstance().addUserStatusListener(this);
    }

    private void initFragment(int containerId, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(SelfpayHistroyFragment.KEY_LAYOUT_ID, layoutId);
        bundle.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, patId);
        bundle.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_COST_ID, costId);
        bundle.putLong(PayConstant.BUNDLE_ORDER_ID, orderId);
        SelfpayHistroyFragment fragment = new SelfpayHistroyFragment();
        fragment.setArguments(bundle);
        // replace leaves only this fragment in the container, whatever was there before.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
        // Both a login and a logout close this screen, so it does not stay open across a change of
        // login state.
        finish();
    }

    @Override
    public void onUserLogout() {
        finish();
    }
}
