/*
 * Screen for paying a registration or other charge from a medical card's balance, with a countdown
 * limit and a way to recharge first. initLayout reads and checks the intent extras, starts the pay
 * factory, and requests patient details, the card list and the balance. It also starts the
 * countdown when one was given. RechargeCardPayActivity$5 enables pay when the balance covers the
 * amount and time remains. MyCount updates countDown and disables pay at zero. A pay click hands a
 * PayTaskInfo to PayFactory, whose onPayResult either finishes with success or reloads the
 * balance. Every finish reports the result and order fields to the caller.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.cardrecharge.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import com.wellebex.netbus.v1.request.PayRequestManager;
import com.wellebex.netbus.v1.request.RechargeRequestManager;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.pay.v1.activity.PayWebViewActivity;
import com.wellebex.pay.v1.config.PayFactory;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.pay.v1.entity.PayResultData;
import com.wellebex.pay.v1.entity.PayTaskInfo;
import com.wellebex.pay.v1.listener.IPayResponseListener;

import org.json.JSONArray;

import java.util.Locale;

/**
 * 卡充值支付界面
 */
public class RechargeCardPayActivity extends WellebexBaseActivity implements IPayResponseListener, IUserStatusListener {

    @InjectView
	private Toolbar wellebexToolBar;// 标题栏
	@InjectView
	private TextView cardPayTvCountDown;//倒计时
	@InjectView
	private TextView cardPayTvPatCard;//信息1
	@InjectView
	private TextView cardPayTvFeeLabel;//信息2--用途
	@InjectView
	private TextView cardPayTvBalance;//信息3
	@InjectView
	private TextView cardPayTvFee;//信息4--充值金额
	@InjectView
	private TextView cardPayTvPatName;//信息5--病人姓名
	@InjectView
	private View cardPayTvNotice;// 下方提示
	@InjectView
	private View cardPayBtnRecharge;// 去充值
	@InjectView
	private View cardPayBtnPay;// 去支付
	
	private long pcId; // 充值卡Id
	private long patId; // 病人Id
	private long bussinessId; // 业务Id
	private String pcName; // 充值卡姓名
	private String patName; // 病人姓名
	private String pcNum; // 卡号
	private double balance; // 余额
	private double amount; // 充值金额
	private long feeId; // 金额的Id
	private long[] feeIdList; // 费用ID数组
	/**
	 * Rebuilt from feeIdList on each pay click and sent with the pay task.
	 */
	private JSONArray costIds; // 费用ID列表
	private String accRegId;//注册Id
	private int payCaller;// 支付调用方标识
	private String orderTrade;// 订单号
	/**
	 * Set from the pay result in onPayResult and returned to the caller by finish; 0 if no result
	 * came.
	 */
	private long orderId;// 订单ID号
	private String tradeTime;// 交易时间
	/**
	 * Remaining time in milliseconds: starts from the intent extra, is updated by MyCount on each
	 * tick and is 0 once time is up; RechargeCardPayActivity$5 reads it to gate the pay button.
	 */
	private long countDown;//倒计时
	private String payMethodName; // 支付方式名称
	private PayRequestManager.PayChannel payMethodCode; // 支付方式
	private PayFactory payFactory;// 支付工厂
	/**
	 * Set only on a successful payment; finish turns it into RESULT_OK or RESULT_CANCELED.
	 */
	private boolean isPaySuc = false;// 是否支付成功
	/**
	 * Stays null when no positive countdown was passed; RechargeCardPayActivity$5 then ignores
	 * time.
	 */
	private MyCount mc;//倒计时工具类

	static {
		fixHelper.fixfunc(new int[]{4885, 4886, 4887, 4888, 4889, 4890, 4891, 4892, 4893, 4894, 4895, 4896, 4897, 4898});
	}

	// 供热修复后的方法体按名称调用的访问方法
	static void access$27(RechargeCardPayActivity activity) {
		activity.endProgress();
	}

	static View access$29(RechargeCardPayActivity activity, int status) {
		return activity.setViewByStatus(status);
	}

	static int access$28() {
		return SUCCESS_VIEW;
	}

	static int access$33() {
		return EMPTY_VIEW;
	}

	static int access$34() {
		return FAIL_VIEW;
	}

	static TextView access$19(RechargeCardPayActivity activity) {
		return activity.cardPayTvCountDown;
	}

	static TextView access$22(RechargeCardPayActivity activity) {
		return activity.cardPayTvPatName;
	}

	static TextView access$26(RechargeCardPayActivity activity) {
		return activity.cardPayTvPatCard;
	}

	static TextView access$30(RechargeCardPayActivity activity) {
		return activity.cardPayTvBalance;
	}

	static View access$32(RechargeCardPayActivity activity) {
		return activity.cardPayTvNotice;
	}

	static View access$7(RechargeCardPayActivity activity) {
		return activity.cardPayBtnPay;
	}

	static int access$14(RechargeCardPayActivity activity) {
		return activity.payCaller;
	}

	static String access$16(RechargeCardPayActivity activity) {
		return activity.accRegId;
	}

	static void access$11(RechargeCardPayActivity activity, JSONArray costIds) {
		activity.costIds = costIds;
	}

	static JSONArray access$12(RechargeCardPayActivity activity) {
		return activity.costIds;
	}

	static long access$0(RechargeCardPayActivity activity) {
		return activity.patId;
	}

	static long access$1(RechargeCardPayActivity activity) {
		return activity.pcId;
	}

	static long access$10(RechargeCardPayActivity activity) {
		return activity.feeId;
	}

	static long access$15(RechargeCardPayActivity activity) {
		return activity.bussinessId;
	}

	static String access$2(RechargeCardPayActivity activity) {
		return activity.pcName;
	}

	static void access$21(RechargeCardPayActivity activity, String patName) {
		activity.patName = patName;
	}

	static String access$23(RechargeCardPayActivity activity) {
		return activity.patName;
	}

	static void access$24(RechargeCardPayActivity activity, String pcName) {
		activity.pcName = pcName;
	}

	static void access$25(RechargeCardPayActivity activity, String pcNum) {
		activity.pcNum = pcNum;
	}

	static String access$3(RechargeCardPayActivity activity) {
		return activity.pcNum;
	}

	static void access$18(RechargeCardPayActivity activity, long countDown) {
		activity.countDown = countDown;
	}

	static long access$6(RechargeCardPayActivity activity) {
		return activity.countDown;
	}

	static long[] access$13(RechargeCardPayActivity activity) {
		return activity.feeIdList;
	}

	static double access$17(RechargeCardPayActivity activity) {
		return activity.amount;
	}

	static MyCount access$5(RechargeCardPayActivity activity) {
		return activity.mc;
	}

	static void access$31(RechargeCardPayActivity activity, double balance) {
		activity.balance = balance;
	}

	static double access$4(RechargeCardPayActivity activity) {
		return activity.balance;
	}

	static PayFactory access$8(RechargeCardPayActivity activity) {
		return activity.payFactory;
	}

	static void access$9(RechargeCardPayActivity activity, PayFactory payFactory) {
		activity.payFactory = payFactory;
	}

	static void access$35(RechargeCardPayActivity activity) {
		activity.loadRecDetail();
	}

	static String access$20(RechargeCardPayActivity activity, long millis) {
		return activity.convertCountDown(millis);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_recharge_card_pay;
	}

	@Override
	protected void initLayout() {
		// Attached before the data check, so the menu is wired even on the path that closes at
		// once.
		wellebexToolBar.setOnMenuItemClickListener(new RechargeCardPayActivity$2(this));
		if (!getInitData()) {
		    showToast("缴费信息有误");
		    finish();
		    return;
		}
		NetBus.getInstance().addUserStatusListener(this);
		// The activity is passed twice; it implements IPayResponseListener and receives
		// onPayResult, onPayWebViewClient and onPayWebReset.
		payFactory = new PayFactory(this, this);
		payFactory.init();
		cardPayBtnPay.setOnClickListener(btnOnClickListener);
		cardPayBtnRecharge.setOnClickListener(btnOnClickListener);
		initViewData();
		loadRecDetail();
		// Ticks every 1000 ms; a countdown of 0 or less starts no timer.
		if (countDown > 0) {
		    mc = new MyCount(countDown, 1000);
		    mc.start();
		}
	}

	@Override
	public void onPayResult(boolean paySuccess, PayResultData result) {
		// A null result keeps the previous order fields, 0 and null on a first attempt.
		if (result != null) {
		    orderId = result.getOrderId();
		    orderTrade = result.getOrderTrade();
		}
		if (paySuccess) {
		    // Set before finish, so the result sent to the caller is RESULT_OK.
		    isPaySuc = true;
		    showToast("支付成功");
		    finish();
		} else {
		    // 支付未成功：刷新余额
		    loadRecDetail();
		}
	}

	@Override
	public void onPayWebViewClient(PayResultData payResultData) {
		// The result's token is passed as the pay URL, together with the order trade number.
		startActivity(new Intent(this, PayWebViewActivity.class).putExtra(PayConstant.BUNDLE_ORDER_TRADE, payResultData.getOrderTrade())
		        .putExtra(PayConstant.BUNDLE_PAY_URL, payResultData.getToken()));
	}

	@Override
	public void onPayWebReset() {
		// Reloads the balance, which also works out the pay button's state again.
		loadRecDetail();
	}

	@Override
	public void onUserLogin() {
		finish();
	}

	@Override
	public void onUserLogout() {
		finish();
	}
	
	@Override
	public void onDestroy() {
		// Cancelling stops later ticks from writing to views; both objects stay null when
		// initLayout stopped early.
		if (mc != null) {
		    mc.cancel();
		}
		if (payFactory != null) {
		    payFactory.destroy();
		}
		NetBus.getInstance().removeUserStatusListener(this);
		super.onDestroy();
	}
	
	/**
	 * 获取传递过来的的数据
	 */
	private boolean getInitData() {
		Intent intent = getIntent();
		// Each missing extra reads as 0 or null.
		pcId = intent.getLongExtra(PayConstant.BUNDLE_PCID, 0);
		patId = intent.getLongExtra(PayConstant.BUNDLE_PATIENTID, 0);
		payCaller = intent.getIntExtra(PayConstant.BUNDLE_PAY_CALLER, 0);
		bussinessId = intent.getLongExtra(PayConstant.BUNDLE_BUSSINESS_ID, 0);
		accRegId = intent.getStringExtra(PayConstant.BUNDLE_ACC_BIZ_ID);
		amount = intent.getDoubleExtra(PayConstant.BUNDLE_AMOUNT, 0);
		feeIdList = intent.getLongArrayExtra(PayConstant.BUNDLE_FEE_ID_LIST);
		// Takes the first fee id, so {7, 9} gives 7; a null or empty array gives 0.
		feeId = feeIdList != null && feeIdList.length > 0 ? feeIdList[0] : 0;
		countDown = intent.getLongExtra(PayConstant.BUNDLE_COUNT_DOWN, 0);
		// Only these four must be positive; bussinessId, accRegId, feeIdList and countDown may be
		// missing.
		return pcId > 0 && patId > 0 && amount > 0 && payCaller > 0;
	}
	
	/**
	 * 处理加载回来的数据
	 */
	private void initViewData() {
		// Parses the Register type code and compares it with payCaller to choose between the
		// registration fee label and the payment amount label.
		cardPayTvFeeLabel.setText(payCaller == Integer.parseInt(PayRequestManager.PayBusType.Register.getCode()) ? "挂号费" : "缴费金额");
		cardPayTvFee.setText(String.format(Locale.CHINA, "%.2f元", amount));
		// The two requests run independently; their callbacks fill the name and card lines in
		// whatever order they return.
		PatientRequestManager.getPatientDetail(this, patId, new RechargeCardPayActivity$3(this));
		PatientRequestManager.getCardList(this, patId, new RechargeCardPayActivity$4(this));
	}
	
	/**
	 * 加载数据
	 */
	private void loadRecDetail() {
		// Paired with endProgress in both callbacks of RechargeCardPayActivity$5.
		startProgress();
		RechargeRequestManager.getRecBalanceRes(this, pcId, new RechargeCardPayActivity$5(this));
	}
	
	private OnClickEffectiveListener btnOnClickListener = new OnClickEffectiveListener() {
	  static {
	    fixHelper.fixfunc(new int[]{196,1});
	  }
		@Override
		public void onClickEffective(View v) {
			// Only the pay and recharge buttons use this listener, so any view other than pay goes
			// to recharge.
			if (v == cardPayBtnPay) {
			    // 从就诊卡余额支付
			    JSONArray ids = new JSONArray();
			    // feeIdList {7, 9} gives the JSON array [7,9]; a null list gives an empty array.
			    for (int i = 0; feeIdList != null && i < feeIdList.length; i++) {
			        ids.put(feeIdList[i]);
			    }
			    costIds = ids;
			    // Register when payCaller equals the Register code, otherwise Selfpay; the channel
			    // is always the medical card.
			    PayRequestManager.PayBusType busType = payCaller == Integer.parseInt(PayRequestManager.PayBusType.Register.getCode())
			            ? PayRequestManager.PayBusType.Register : PayRequestManager.PayBusType.Selfpay;
			    payFactory.processPayTask(new PayTaskInfo(busType, PayRequestManager.PayChannel.Medcard).setBussinessId(bussinessId)
			            .setAccBizId(accRegId).setPatId(patId).setPcId(pcId).setCostIds(costIds).setAmount(amount));
			} else {
			    // 去充值
			    PatientCardInfoEntity card = new PatientCardInfoEntity();
			    card.setPcId(pcId);
			    card.setPatCardNo(pcNum);
			    card.setPatCardName(pcName);
			    // Uses request code 1; onActivityResult reloads the balance when the recharge
			    // screen returns.
			    startActivityForResult(new Intent(RechargeCardPayActivity.this, RechargePayActivity.class)
			            .putExtra(PayConstant.BUNDLE_PATIENTCARDINFO, card).putExtra(PayConstant.BUNDLE_BALANCE, balance), 1);
			}
		}
	};
	

	@Override
	public void finish() {
		// 把支付结果交给调用方(挂号、缴费)
		setResult(isPaySuc ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra(PayConstant.BUNDLE_ORDER_ID, orderId)
		        .putExtra(PayConstant.BUNDLE_ORDER_TRADE, orderTrade));
		// Every close goes through here, including login, logout, the home menu and failed checks;
		// without a pay result orderId is 0 and orderTrade is null.
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads for any request or result code, so a recharge shows up in the balance and the
		// pay button's state.
		loadRecDetail();
	}
	
	/**
	 * 转换倒计时的显示格式
	 */
	private String convertCountDown(long millis) {
		// 125400 ms gives 125 s and shows "02:05"; integer division drops the part below a second,
		// and 6000 s shows "100:00".
		long seconds = millis / 1000;
		return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
	}
	
	/**
	 * 控制倒计时的工具类
	 */
	private class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		 static {
			    fixHelper.fixfunc(new int[]{7822,7823});
			  }
		@Override
	    public void onTick(long millisUntilFinished) {
	    	// Keeps countDown current so a later balance reload sees the remaining time.
	    	countDown = millisUntilFinished;
	    	cardPayTvCountDown.setText("剩余支付时间 " + convertCountDown(millisUntilFinished));
	    }

		@Override
		public void onFinish() {
			// Zero makes RechargeCardPayActivity$5 keep pay disabled on every later reload.
			countDown = 0;
			cardPayTvCountDown.setText("支付已超时，请重新下单");
			cardPayBtnPay.setEnabled(false);
		}
	}

}
