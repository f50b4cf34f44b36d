/*
 * Shows the unpaid fees of one patient by hosting SelfpayPendingListFragment with the patient id
 * and card id from the intent. A toolbar history item opens SelfpayHistroyListActivity for that
 * patient. initLayout sets up the menu, the fragment manager and the intent fields before building
 * the fragment, then registers with NetBus. The screen closes on login or logout.
 */
package com.wellebex.selfpay.v1.activity;

import com.wellebex.selfpay.v1.fragment.SelfpayPendingListFragment;
import com.wellebex.selfpay.v1.contants.SelfpayConstant;
import com.wellebex.selfpay.R;
import com.wellebex.netbus.v1.manager.NetBus;
import android.os.Bundle;
import android.content.Intent;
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
	private void initFragment(int containerId, int fragmentType) {
	    Bundle bundle = new Bundle();
	    // Both ids default to 0 when the extras are missing.
	    bundle.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_PC_ID, pcId);
	    bundle.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, patId);
	    SelfpayPendingListFragment fragment = new SelfpayPendingListFragment();
	    fragment.setArguments(bundle);
	    // replace leaves only this list in the container.
	    fragmentManager.beginTransaction().replace(containerId, fragment).commit();
	}

	@Override
    protected int getLayoutId() {
        return R.layout.selfpay_activity_frame;
    }

	@Override
    protected void initLayout() {
        // menuItemClickListener is a field initializer, so it already exists when initLayout runs;
        // the menu is inflated first so the history item id is present.
        wellebexToolBar.inflateMenu(R.menu.selfpay_menu_history);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        fragmentManager = getSupportFragmentManager();
        // The ids must be read before initViewData builds the fragment's arguments.
        getBundleData();
        initViewData();
        NetBus.getInstance().addUserStatusListener(this);
    }

	/**
	 * @Description 加载数据
	 */
	private void initViewData() {
	    // 0 is passed for the fragment type because only the list fragment is used.
	    initFragment(R.id.selfpayContainer, 0);
	}

	/**
	 * @Description 加载传递的参数
	 * @see
	 */ 
	private void getBundleData() {
	    patId = getIntent().getLongExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, 0);
	    // The card id comes from SelfpayPatientActivity, which falls back to the patient's own
	    // pcId when no card was chosen.
	    pcId = getIntent().getLongExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PC_ID, 0);
	}

	/* (non-Javadoc)
	 * @see com.wellebex.base.activity.WellebexBaseActivity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
	    // Matches the registration made in initLayout.
	    NetBus.getInstance().removeUserStatusListener(this);
	    super.onDestroy();
	}

	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{6280, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() != R.id.selfpay_menu_history) {
                // Any other item returns false so the toolbar can handle it.
                return false;
            }
            // Opens the payment history for the patient whose pending fees are listed.
            startActivity(new Intent(SelfpayPendingListActivity.this, SelfpayHistroyListActivity.class)
                    .putExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, patId));
            return true;
        }
    };

	@Override
	public void onUserLogin() {
	    // Login or logout closes the list.
	    finish();
	}

	@Override
	public void onUserLogout() {
	    finish();
	}
}
