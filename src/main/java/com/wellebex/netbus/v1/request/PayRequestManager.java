/*
 * Builds and posts the payment requests: order creation for several kinds of business, fetching
 * payment data for one channel at a time, and asking which channels a business supports. Each
 * static method follows the same steps. It builds the URL from the current hospital id, the fixed
 * code "60080" and one SUB_CODE constant. It then fills a BaseJSONObject body and calls
 * CloudUtil.ajaxPost with the header from getRestRequestHeader(true), a CommonCallBack wrapping
 * the caller's listener, a response class and the base security config. No instance state is kept:
 * the hospital and user ids are read from their managers on every call.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.pay.PayAlipaySignatureRes;
import com.wellebex.netbus.v1.response.pay.PayChannelRes;
import com.wellebex.netbus.v1.response.pay.PayCreateOrderRes;
import com.wellebex.netbus.v1.response.pay.PayMedCardSignatureRes;
import com.wellebex.netbus.v1.response.pay.PayMoLianSignatureRes;
import com.wellebex.netbus.v1.response.pay.PayWeixinSignatureRes;
import com.wellebex.netbus.v1.response.pay.PayYunRongSignatureRes;

import org.json.JSONArray;

/**
 * @Description: (支付相关接口)
 */
public class PayRequestManager extends BaseRequestManager{

    /**
     * The sub-code picks the endpoint under the 60080 payment URL: 100 to 107 create orders, 500
     * lists channels, and each other code fetches payment data for one channel.
     */
    private static final String SUB_CODE_100 = "100";//缴费-挂号-创建
    private static final String SUB_CODE_101 = "101";//缴费-自费-创建
    private static final String SUB_CODE_103 = "103";//充值-创建
    private static final String SUB_CODE_104 = "104";//缴费-在线诊疗-创建
    private static final String SUB_CODE_105 = "105";//缴费-处方-创建
    private static final String SUB_CODE_107 = "107";//缴费-图/音/视频咨询-创建
    private static final String SUB_CODE_200 = "200";//缴费-支付宝
    private static final String SUB_CODE_300 = "300";//缴费-微信
    private static final String SUB_CODE_400 = "400";//缴费-银行
    private static final String SUB_CODE_500 = "500";//支付方式查询
    private static final String SUB_CODE_600 = "600";//缴费-莫链
    private static final String SUB_CODE_700 = "700";//缴费-大众健康
    private static final String SUB_CODE_701 = "701";//缴费-医疗卡
    
    /**
     * 在线支付_挂号创建
     */
    public static void getPayCreateRegOrderRes(final Context context, long bussinessId, String accRegId, String payBy,
			final IHttpRequestListener<PayCreateOrderRes> mCallback) {
    	// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_100);
		
		// 获取属性
		BaseJSONObject param = new BaseJSONObject();
		// A non-positive id is sent as null instead of its number; for example bussinessId 0
		// becomes null while 42 stays 42.
		param.put("bussinessId", bussinessId> 0? bussinessId: null);
		// The accRegId argument goes out under the key accBizId, the same key the prescription
		// order uses.
		param.put("accBizId", accRegId);
		param.put("payBy", payBy);
		try {
			// The hospital id is held as a string. If Long.parseLong throws because the id is null
			// or not numeric, the catch swallows it, put is never reached and the body has no
			// hosId, but the request is still sent.
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		// 数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayCreateOrderRes.class, getBaseSecurityConfig());
	}
	
	/**
	 * 在线支付_自费创建
	 */
	public static void getPayCreateSelfPayOrderRes(Context context, long patId, JSONArray costIds, String payBy, long pcId,
	 final IHttpRequestListener<PayCreateOrderRes> mCallback){
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_101);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// Unlike the other id checks, this one keeps zero: only a negative pcId becomes null, so 0
		// is sent as 0 and -1 becomes null.
		param.put("pcId", pcId >= 0 ? pcId: null);
		param.put("patId", patId > 0 ? patId: null);
		// costIds is put as the caller's JSONArray, with no check for null or empty.
		param.put("costIds", costIds);
		param.put("payBy", payBy);
		try {
			// usId comes from the user manager singleton and must parse as a long; when it
			// doesn't, the body simply has no usId.
			param.put("usId",Long.parseLong(WellebexUserManager.getInstance().getUsId()));
		} catch (Exception e) {

		}
		// Each parse sits in its own try block, so a failed usId parse does not stop hosId from
		// being added.
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayCreateOrderRes.class, getBaseSecurityConfig());
	}
	
	/**
	 * 充值创建订单
	 */
	public static void getCreateRechargeOrderHttp(Context context, Double amount, String payBy, Long pcId, final IHttpRequestListener<PayCreateOrderRes> mCallback) {
        // Url
        String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_103);

        //获取属性
        BaseJSONObject param = new BaseJSONObject();
        // amount and pcId are boxed values passed to put unchanged, with no null or positivity
        // check, so a zero amount or a null pcId is handed on as given.
        param.put("amount", amount);
        param.put("payBy", payBy);
        param.put("pcId",pcId);
        try {
            param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
        } catch (Exception e) {

        }
        //数据请求
        CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
                PayCreateOrderRes.class, getBaseSecurityConfig());
    }
	
	/**
	 * 在线支付_在线诊疗创建
	 */
	public static void getPayOnlineDiagOrderRes(final Context context, long bussinessId, String accRegId, String payBy,
			final IHttpRequestListener<PayCreateOrderRes> mCallback) {
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_104);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// The body has the same shape as the registration order (bussinessId, accBizId, payBy,
		// hosId) and differs only in being posted under sub-code 104.
		param.put("bussinessId", bussinessId>0? bussinessId:null);
		param.put("accBizId", accRegId);
		param.put("payBy",payBy);
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayCreateOrderRes.class, getBaseSecurityConfig());
	}

	/**
	 * 在线支付_处方创建
	 */
	public static void getPayDrugOrderRes(final Context context, long bussinessId, String payBy, String accBizId, long patId,long pcId,
			final IHttpRequestListener<PayCreateOrderRes> mCallback) {
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_105);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// This body takes accBizId straight from the caller rather than renaming another argument.
		param.put("bussinessId", bussinessId>0? bussinessId:null);
		param.put("accBizId", accBizId);
		param.put("payBy",payBy);
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		// pcId and patId are added after hosId, and each becomes null when it is not positive.
		param.put("pcId",pcId>0?pcId:null);
		param.put("patId",patId>0?patId:null);
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayCreateOrderRes.class, getBaseSecurityConfig());
	}

	/**
	 * 在线支付_在线咨询创建
	 */
	public static void getPayConsultOrderRes(final Context context, Long bussinessId, String payBy, String cpUseId,
										  final IHttpRequestListener<PayCreateOrderRes> mCallback) {
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_107);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// bussinessId is a Long here and goes to put without the positivity check the other order
		// creators apply; cpUseId is also sent as given.
		param.put("bussinessId", bussinessId);
		param.put("payBy",payBy);
		param.put("cpUseId", cpUseId);
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayCreateOrderRes.class, getBaseSecurityConfig());
	}

	/**
	 * 获取支付宝支付信息
	 */
	public static void getAlipaySignatureRes(Context context, long orderId, String itemIds, String payBy,
			final IHttpRequestListener<PayAlipaySignatureRes> mCallback) {
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_200);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// A non-positive orderId becomes null; itemIds is a single String here, not a JSONArray as
		// in the self-pay order.
		param.put("orderId", orderId > 0 ? orderId : null);
		param.put("itemIds", itemIds);
		param.put("payBy",payBy);
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayAlipaySignatureRes.class, getBaseSecurityConfig());
	}

	/**
	 * 获取微信支付信息
	 */
	public static void getWeixinSignatureRes(Context context, long orderId, String itemIds, String payBy,
			final IHttpRequestListener<PayWeixinSignatureRes> mCallback) {
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_300);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// The body matches the sub-code 200 request; only the sub-code and the response class
		// PayWeixinSignatureRes differ.
		param.put("orderId", orderId > 0 ? orderId : null);
		param.put("itemIds", itemIds);
		param.put("payBy",payBy);
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayWeixinSignatureRes.class, getBaseSecurityConfig());
	}

	/**
	 * 云闪付支付信息获取
	 */
	public static void getYunRongSignatureRes(Context context, long orderId, String itemIds, String payBy,
			final IHttpRequestListener<PayYunRongSignatureRes> mCallback) {
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_400);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// Same body again, posted under sub-code 400 and parsed as PayYunRongSignatureRes.
		param.put("orderId", orderId > 0 ? orderId : null);
		param.put("itemIds", itemIds);
		param.put("payBy",payBy);
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayYunRongSignatureRes.class, getBaseSecurityConfig());
	}

	/**
	 * 莫链支付信息获取
	 */
	public static void getMoLianSignatureRes(Context context, long orderId, String itemIds, String payBy,
			final IHttpRequestListener<PayMoLianSignatureRes> mCallback) {
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_600);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// Same body again, posted under sub-code 600 and parsed as PayMoLianSignatureRes.
		param.put("orderId", orderId > 0 ? orderId : null);
		param.put("itemIds", itemIds);
		param.put("payBy",payBy);
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayMoLianSignatureRes.class, getBaseSecurityConfig());
	}

	/**
	 * 大众健康支付信息获取
	 */
	public static void getHealthSignatureRes(Context context, long orderId, String itemIds, String payBy,
											 final IHttpRequestListener<Boolean> mCallback) {
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_700);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// The body matches the other channel requests, but the listener is typed Boolean, and null
		// is passed to ajaxPost where the other methods give a response class.
		param.put("orderId", orderId > 0 ? orderId : null);
		param.put("itemIds", itemIds);
		param.put("payBy",payBy);
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback), null,
				getBaseSecurityConfig());
	}

	/**
	 * 医疗卡支付信息获取
	 */
	public static void getMedCardSignatureRes(Context context, Long orderId, String payBy,
			final IHttpRequestListener<PayMedCardSignatureRes> mCallback) {
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_701);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// orderId is a Long put as given, with no null or positive check, and unlike the other
		// channel requests no itemIds key is sent.
		param.put("orderId", orderId);
		param.put("payBy",payBy);
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayMedCardSignatureRes.class, getBaseSecurityConfig());
	}

	/**
	 * 获取对应业务支持的支付方式
	 */
	public static void getPayChannelRes(Context context, String bussinessType,
			final IHttpRequestListener<PayChannelRes> mCallback) {
		// Url
		String url = WellebexUrlManager.getPayBusUrl(WellebexServerManager.getWellebexHosId(), "60080", SUB_CODE_500);

		//获取属性
		BaseJSONObject param = new BaseJSONObject();
		// The body holds only hosId (when it parses) and bussinessType, which is passed through as
		// given.
		try {
			param.put("hosId",Long.parseLong(WellebexServerManager.getWellebexHosId()));
		} catch (Exception e) {

		}
		param.put("bussinessType", bussinessType);
		//数据请求
		CloudUtil.ajaxPost(url, param, getRestRequestHeader(true), context, new CommonCallBack<>(mCallback),
				PayChannelRes.class, getBaseSecurityConfig());
	}

	/**
	 * 业务类型
	 */
	public enum PayBusType {
		/**
		 * Each business type carries a fixed string code from "1" to "8", returned by getCode; no
		 * two constants share a code.
		 */
		Register("1"), // 挂号
		Goods("2"), // 商品
		Selfpay("3"), // 自费
		Recharge("4"), // 充值
		OnlineDiag("5"), // 在线诊疗
		HosDrug("6"), // 院内处方
		OnlineDrug("7"), // 在线处方
		Consultation("8");//图文/音/视频咨询
		/**
		 * Set once in the constructor and never reassigned afterwards, although it is not declared
		 * final.
		 */
		private String code;

		PayBusType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}

	}
	/** 支付渠道 */
	public enum PayChannel {
		/**
		 * Channel codes are strings and are not contiguous: "2", "3", then "10" to "17". Compare
		 * codes through getCode rather than ordinal(); for example AliPay has ordinal 0 but code
		 * "2".
		 */
		AliPay("2"),
		WeChat("3"),
		YunAliPay("10"),
		YunWeChat("11"),
		YunBank("12"),
		MoLian("13"),
		Medcard("14"),
		WeChatWindow("15"),//微信窗口支付
		AliPayWindow("16"),//支付宝窗口支付
		HealthPay("17");//大众健康支付
		private String code;

		PayChannel(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}


}
