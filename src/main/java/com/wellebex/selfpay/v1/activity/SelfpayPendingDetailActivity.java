/*
 * Hosts SelfpayPendingDetailFragment for a set of unpaid fees. The fee data, patient and card ids,
 * card details, visit number, amount, pay type and refresh flag are copied from the intent into
 * the fragment's arguments. initLayout reads the intent and sets up the menu before building the
 * fragment, then registers with NetBus and EventBus; onDestroy unregisters both. The toolbar
 * history item opens SelfpayHistroyListActivity for the same patient. A
 * SELFPAY_PENDING_LIST_REFRESH_DATA event rebuilds the fragment unless the refresh flag was given.
 */
package com.wellebex.selfpay.v1.activity;

import de.greenrobot.event.EventBus;
import com.wellebex.selfpay.v1.fragment.SelfpayPendingDetailFragment;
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
import com.wellebex.selfpay.v1.entity.event.SelfPayEvent;

/**
 * @Description 自助缴费订单未缴纳详情
 *
 */
public class SelfpayPendingDetailActivity extends WellebexBaseActivity implements
		IUserStatusListener {
    static {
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
	private void getBundleData() {
	    Intent intent = getIntent();
	    patId = intent.getLongExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, 0);
	    pcId = intent.getLongExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PC_ID, 0);
	    // 列表页给的是缴费项目(ACCCONSUME_DATA)，其他入口给 FEEDATA
	    feesJsonStr = intent.hasExtra(SelfpayConstant.KEY_INTENT_BUNDLE_ACCCONSUME_DATA)
	            ? intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_ACCCONSUME_DATA)
	            : intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_FEEDATA);
	    // Defaults to true when the extra is missing.
	    isByList = intent.getBooleanExtra(SelfpayConstant.KEY_INTENT_BUNDLE_IS_BY_LIST, true);
	    accUnpaidFeeId = intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_ACCUNPAIDFEEID);
	    accessVisitNo = intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_ACCESSVISITNO);
	    patCardNo = intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PATCARDNO);
	    patCardType = intent.getIntExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PATCARDTYPE, 0);
	    // The amount defaults to 0 and is passed on to the fragment unchanged.
	    payCost = intent.getDoubleExtra(SelfpayConstant.KEY_INTENT_BUNDLE_SELFPAYCOST, 0);
	    payType = intent.getStringExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAYTYPE);
	    // Only a null type falls back to the self-pay label; an empty string is kept as it is.
	    if (payType == null) {
	        payType = getString(R.string.selfpay_pay_type_self);
	    }
	}

	@Override
	protected int getLayoutId() {
	    return R.layout.selfpay_activity_frame;
	}

	@Override
	protected void initLayout() {
	    // The fragment manager and the intent fields must be ready before initFragment builds the
	    // arguments.
	    fragmentManager = getSupportFragmentManager();
	    getBundleData();
	    setHistoryMenu();
	    initFragment(R.id.selfpayContainer, 0);
	    NetBus.getInstance().addUserStatusListener(this);
	    // Registered here and unregistered in onDestroy; onEventMainThread receives the refresh
	    // events.
	    EventBus.getDefault().register(this);
	}

	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		static {
			fixHelper.fixfunc(new int[]{6680, 1});
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
		    // Any other item returns false so the toolbar can handle it.
		    if (item.getItemId() != R.id.selfpay_menu_history) {
		        return false;
		    }
		    // Opens the payment history for the same patient shown here.
		    startActivity(new Intent(SelfpayPendingDetailActivity.this, SelfpayHistroyListActivity.class)
		            .putExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, patId));
		    return true;
		}
	};

	private void initFragment(int containerId, int fragmentType) {
	    Bundle bundle = new Bundle();
	    bundle.putBoolean(SelfpayConstant.KEY_INTENT_BUNDLE_IS_BY_LIST, isByList);
	    bundle.putString(SelfpayConstant.KEY_INTENT_BUNDLE_FEEDATA, feesJsonStr);
	    // Read straight from the intent instead of a field; a missing array is passed on as null.
	    bundle.putLongArray(SelfpayConstant.KEY_INTENT_BUNDLE_FEEIDLIST, getIntent().getLongArrayExtra(SelfpayConstant.KEY_INTENT_BUNDLE_FEEIDLIST));
	    bundle.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_PC_ID, pcId);
	    bundle.putLong(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, patId);
	    bundle.putString(SelfpayConstant.KEY_INTENT_BUNDLE_PATCARDNO, patCardNo);
	    bundle.putInt(SelfpayConstant.KEY_INTENT_BUNDLE_PATCARDTYPE, patCardType);
	    bundle.putString(SelfpayConstant.KEY_INTENT_BUNDLE_ACCUNPAIDFEEID, accUnpaidFeeId);
	    bundle.putString(SelfpayConstant.KEY_INTENT_BUNDLE_ACCESSVISITNO, accessVisitNo);
	    bundle.putDouble(SelfpayConstant.KEY_INTENT_BUNDLE_SELFPAYCOST, payCost);
	    bundle.putString(SelfpayConstant.KEY_INTENT_BUNDLE_PAYTYPE, payType);
	    // Forwards the intent's refresh flag, which defaults to false, so the fragment can tell
	    // how it was opened.
	    bundle.putBoolean(SelfpayConstant.KEY_INTENT_BUNDLE_REFRESH_FLAG,
	            getIntent().getBooleanExtra(SelfpayConstant.KEY_INTENT_BUNDLE_REFRESH_FLAG, false));
	    SelfpayPendingDetailFragment fragment = new SelfpayPendingDetailFragment();
	    fragment.setArguments(bundle);
	    // replace swaps out the old fragment when onEventMainThread rebuilds it, instead of
	    // stacking a second one.
	    fragmentManager.beginTransaction().replace(containerId, fragment).commit();
	}

	@Override
	public void onUserLogin() {
	    // Login or logout closes the screen.
	    finish();
	}

	private void setHistoryMenu() {
	    wellebexToolBar.inflateMenu(R.menu.selfpay_menu_history);
	    // Inflated before the listener is set, so the history item id exists when clicks arrive.
	    wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
	}

	@Override
	public void onUserLogout() {
	    finish();
	}

    @Override
    protected void onDestroy() {
        // Both registrations made in initLayout are undone before the base class tears down.
        EventBus.getDefault().unregister(this);
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }


	/**
	 * @Description 当未缴费费用页面返回时候 重新加载详情信息
	 */
	public void onEventMainThread(SelfPayEvent selfpayEvent) {
	    // 带刷新标记进入时详情片段自己重新加载；否则在此重建片段
	    if (selfpayEvent != null && SelfPayEvent.SELFPAY_PENDING_LIST_REFRESH_DATA.equals(selfpayEvent.getKey())
	            && !getIntent().getBooleanExtra(SelfpayConstant.KEY_INTENT_BUNDLE_REFRESH_FLAG, false)) {
	        // Rebuilds the fragment from the same intent data. For example, after
	        // SelfpayPayActivity posts the refresh event on a confirmed payment, the list is
	        // reloaded here when the refresh flag is false.
	        initFragment(R.id.selfpayContainer, 0);
	    }
	}
}
