package com.wellebex.cardrecharge.v1.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.PayRequestManager;
import com.wellebex.pay.v1.config.PayFactory;
import com.wellebex.pay.v1.entity.PayResultData;
import com.wellebex.pay.v1.listener.IPayResponseListener;

import org.json.JSONArray;

/**
 * 卡充值支付界面
 */
public class RechargeCardPayActivity extends WellebexBaseActivity implements IPayResponseListener, IUserStatusListener {

    /**
     * Injected by field name, so each name must match its view id.
     */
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
	/**
	 * The recharge amount, held as a double like balance.
	 */
	private double amount; // 充值金额
	private long feeId; // 金额的Id
	/**
	 * Holds fee ids as an array; costIds holds them as a JSONArray, set through access$11.
	 */
	private long[] feeIdList; // 费用ID数组
	private JSONArray costIds; // 费用ID列表
	private String accRegId;//注册Id
	/**
	 * Caller tag, read back through access$14.
	 */
	private int payCaller;// 支付调用方标识
	private String orderTrade;// 订单号
	private long orderId;// 订单ID号
	private String tradeTime;// 交易时间
	/**
	 * Milliseconds left on the countdown, updated through access$18 and shown via
	 * convertCountDown.
	 */
	private long countDown;//倒计时
	private String payMethodName; // 支付方式名称
	private PayRequestManager.PayChannel payMethodCode; // 支付方式
	private PayFactory payFactory;// 支付工厂
	/**
	 * Set once payment succeeds; starts false.
	 */
	private boolean isPaySuc = false;// 是否支付成功
	/**
	 * Countdown timer, read back through access$5.
	 */
	private MyCount mc;//倒计时工具类

	static {
		// Fourteen ids for the fourteen native methods of the activity; MyCount registers its own.
		fixHelper.fixfunc(new int[]{4885, 4886, 4887, 4888, 4889, 4890, 4891, 4892, 4893, 4894, 4895, 4896, 4897, 4898});
	}

	// 供热修复后的方法体按名称调用的访问方法
	static void access$27(RechargeCardPayActivity activity) {
		// Accessors below let the native bodies reach private fields, setters and inherited
		// constants by name, so their names and signatures must stay as they are.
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

	/**
	 * costIds, patName, pcName, pcNum, countDown, balance and payFactory can be replaced from
	 * outside through these setters after the screen is built.
	 */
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

	/**
	 * Formats a remaining time in milliseconds for cardPayTvCountDown.
	 */
	static String access$20(RechargeCardPayActivity activity, long millis) {
		return activity.convertCountDown(millis);
	}
	
	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	@Override
	public native void onPayResult(boolean paySuccess, PayResultData result);

	@Override
	public native void onPayWebViewClient(PayResultData payResultData);

	@Override
	public native void onPayWebReset();

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();
	
	@Override
	public native void onDestroy();
	
	/**
	 * 获取传递过来的的数据
	 */
	private native boolean getInitData();
	
	/**
	 * 处理加载回来的数据
	 */
	private native void initViewData();
	
	/**
	 * 加载数据
	 */
	private native void loadRecDetail();
	
	/**
	 * Created with the instance; serves the pay and recharge buttons.
	 */
	private OnClickEffectiveListener btnOnClickListener = new OnClickEffectiveListener() {
	  static {
	    fixHelper.fixfunc(new int[]{196,1});
	  }
		@Override
		public native void onClickEffective(View v);
	};
	

	/**
	 * finish is overridden, so every way of closing this screen goes through it.
	 */
	@Override
	public native void finish();

	@Override
	public native void onActivityResult(int requestCode, int resultCode, Intent data);
	
	/**
	 * 转换倒计时的显示格式
	 */
	private native String convertCountDown(long millis);
	
	/**
	 * 控制倒计时的工具类
	 */
	private class MyCount extends CountDownTimer {
		/**
		 * The total length and the tick interval are both in milliseconds, as CountDownTimer takes
		 * them.
		 */
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		 static {
			    // Two ids, for onTick and onFinish.
			    fixHelper.fixfunc(new int[]{7822,7823});
			  }
		@Override
	    public native void onTick(long millisUntilFinished);

		@Override
		public native void onFinish();
	}

}
