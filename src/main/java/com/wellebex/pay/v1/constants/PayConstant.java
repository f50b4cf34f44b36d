/*
 * Shared string keys for Bundle and Intent extras passed between payment screens, plus the success
 * result code and one mutable static.
 */
package com.wellebex.pay.v1.constants;

/**
 * 支付界面之间传递数据的键和结果码
 */
public class PayConstant {
    /**
     * Sender and receiver must use the same constant, so changing a value breaks reading extras
     * written under the old string.
     */
    public static final String BUNDLE_PATIENTINFO = "patientInfo";
    public static final String BUNDLE_PATIENTCARDINFO = "patientCardInfo";
    public static final String BUNDLE_PATIENTID = "patientId";
    public static final String BUNDLE_PCID = "pcId";
    /** 调用方业务(PayBusType 的 code，整数：1 挂号，3 自费) */
    public static final String BUNDLE_PAY_CALLER = "payCaller";
    /**
     * bussinessId keeps this spelling, and PayTaskInfo spells its field the same way.
     */
    public static final String BUNDLE_BUSSINESS_ID = "bussinessId";
    public static final String BUNDLE_ACC_BIZ_ID = "accBizId";
    public static final String BUNDLE_AMOUNT = "amount";
    public static final String BUNDLE_FEE_ID_LIST = "feeIdList";
    /** 支付剩余时间(毫秒)，0 为不限时 */
    public static final String BUNDLE_COUNT_DOWN = "countDown";
    /**
     * BUNDLE_PATIENT_CARD and BUNDLE_PATIENTCARDINFO are distinct strings and can't be swapped for
     * each other.
     */
    public static final String BUNDLE_PATIENT_CARD = "patientCard";
    public static final String BUNDLE_CARD_NAME = "cardName";
    public static final String BUNDLE_ORDER_ID = "orderId";
    public static final String BUNDLE_ORDER_FEE = "orderFee";
    public static final String BUNDLE_ORDER_TRADE = "orderTrade";
    public static final String BUNDLE_PAY_URL = "payUrl";
    public static final String BUNDLE_PAY_IS_HIDE_PATIENT_INFO = "payHidePatientInfo";
    public static final String BUNDLE_PAY_IS_HIDE_CARDINFO = "payHideCardInfo";
    /** PayFragment 的业务类型(PayBusType 名称) */
    public static final String BUNDLE_PAY_BUS_TYPE = "payBusType";
    public static final String BUNDLE_BALANCE = "balance";
    public static final String BUNDLE_PAY_CHANNEL_NAME = "payChannelName";
    /** 支付成功的结果码 */
    public static final String PAY_R0 = "R0";
    /** 最近一次微信支付签名的 appId，微信回调界面用它创建 IWXAPI */
    public static String wxAppId;
}
