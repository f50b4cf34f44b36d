/*
 * Screen showing a medical card's balance, with a toolbar menu to its recharge records and a
 * button to the recharge payment screen. initLayout first reads the patient and card from the
 * intent; without them it closes. It then wires the views, registers for user login and logout,
 * which close the screen, and loads the balance. Each load starts progress; RechargeActivity$3
 * ends it, picks the status view and stores the balance for the recharge button. Returning from
 * any started activity reloads the balance.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.cardrecharge.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.netbus.v1.request.RechargeRequestManager;
import com.wellebex.netbus.v1.response.recharge.RechargeBalanceRes;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.ui.textview.CustomTextView;

import java.util.Locale;

/**
 * 卡余额充值界面 
 */
public class RechargeActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private CustomNoticeView wellebexNoticeView;
	@InjectView
	private CustomTextView recTvDetailName;
	@InjectView
	private CustomTextView recTvDetailIdNum;
	@InjectView
	private CustomTextView recTvDetailBalance;
	@InjectView
	private CustomTextView recTvDetailAccout;
	@InjectView
	private View recBtnRecharge;
	
	/**
	 * Card id sent with every balance request; must be positive.
	 */
	private long pcId; //卡Id
	private long patId; //病人Id
	private String patCardName; //病人姓名
	private String patCardNo; //卡号
	/**
	 * Last loaded balance; 0 until the first successful load, and passed to the recharge screen.
	 */
	private double balance; //余额

	static {
		fixHelper.fixfunc(new int[]{7560, 7561, 7562, 7563, 7564, 7565, 7566, 7567, 7568});
	}

	// 供热修复后的方法体按名称调用的访问方法
	static void access$5(RechargeActivity activity) {
		activity.endProgress();
	}

	static View access$7(RechargeActivity activity, int status) {
		return activity.setViewByStatus(status);
	}

	static int access$10() {
		return FAIL_VIEW;
	}

	static int access$6() {
		return SUCCESS_VIEW;
	}

	static int access$9() {
		return EMPTY_VIEW;
	}

	static long access$0(RechargeActivity activity) {
		return activity.pcId;
	}

	static long access$1(RechargeActivity activity) {
		return activity.patId;
	}

	static String access$2(RechargeActivity activity) {
		return activity.patCardName;
	}

	static String access$3(RechargeActivity activity) {
		return activity.patCardNo;
	}

	static double access$4(RechargeActivity activity) {
		return activity.balance;
	}

	static void access$11(RechargeActivity activity) {
		activity.loadRecDetail();
	}

	static void access$8(RechargeActivity activity, RechargeBalanceRes balanceRes) {
		activity.initViewData(balanceRes);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_recharge;
	}

	@Override
	protected void initLayout() {
		// Everything after this needs the card id, so a missing patient or card ends the screen
		// here.
		if (!getInitData()) {
		    showToast("请先选择就诊卡");
		    finish();
		    return;
		}
		wellebexToolBar.inflateMenu(R.menu.recharge_menu_records);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
		wellebexNoticeView.setContent(getString(R.string.recharge_notice));
		recBtnRecharge.setOnClickListener(btnClickListener);
		// Removed again in onDestroy; a login or logout while open closes the screen.
		NetBus.getInstance().addUserStatusListener(this);
		loadRecDetail();
	}

	@Override
	protected void onDestroy() {
		NetBus.getInstance().removeUserStatusListener(this);
		super.onDestroy();
	}

	@Override
	public void onUserLogin() {
		finish();
	}

	@Override
	public void onUserLogout() {
		finish();
	}
	
	/**
	 * 获取传递过来的的数据
	 * @return 是否传递了数据
	 */
	private boolean getInitData() {
		// Both extras must be present with exactly these types, or the method returns false.
		Object patient = getIntent().getSerializableExtra(PayConstant.BUNDLE_PATIENTINFO);
		Object card = getIntent().getSerializableExtra(PayConstant.BUNDLE_PATIENTCARDINFO);
		if (!(patient instanceof PatientInfoEntity) || !(card instanceof PatientCardInfoEntity)) {
		    return false;
		}
		patId = ((PatientInfoEntity) patient).getPatId();
		patCardName = ((PatientInfoEntity) patient).getPatName();
		pcId = ((PatientCardInfoEntity) card).getPcId();
		patCardNo = ((PatientCardInfoEntity) card).getPatCardNo();
		// The account text is set before the id check, so it is filled even when pcId is 0 and the
		// screen then closes.
		recTvDetailAccout.setText(((PatientCardInfoEntity) card).getPatCardName());
		// Only pcId is checked; patId is stored but not checked.
		return pcId > 0;
	}
	
	/**
	 * 处理加载回来的数据
	 */
	private void initViewData(RechargeBalanceRes balanceRes) {
		// Kept so the recharge button can pass the current balance on.
		balance = balanceRes.getBalance();
		recTvDetailName.setText(patCardName);
		recTvDetailIdNum.setText(patCardNo);
		// A balance of 12.5 shows as "12.50元".
		recTvDetailBalance.setText(String.format(Locale.CHINA, "%.2f元", balance));
	}
	
	/**
	 * 加载数据
	 */
	private void loadRecDetail() {
		// Paired with endProgress in both callbacks of RechargeActivity$3.
		startProgress();
		RechargeRequestManager.getRecBalanceRes(this, pcId, new RechargeActivity$3(this));
	}
	
	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		  static {
			    fixHelper.fixfunc(new int[]{3107,1});
			  }
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// 充值明细
			startActivity(new Intent(RechargeActivity.this, RechargeListActivity.class).putExtras(getIntent()));
			return true;
		}
	};
	
	private View.OnClickListener btnClickListener = new View.OnClickListener() {
	  static {
	    fixHelper.fixfunc(new int[]{3087,1});
	  }
		@Override
		public void onClick(View v) {
			// Passes the balance from the last load, which is 0 if none has succeeded yet.
			startActivityForResult(new Intent(RechargeActivity.this, RechargePayActivity.class).putExtras(getIntent())
			        .putExtra(PayConstant.BUNDLE_BALANCE, balance), 1);
		}
		
	};
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 充值界面返回后刷新余额
		loadRecDetail();
	}
}
