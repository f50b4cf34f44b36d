/*
 * Keys for Intent extras and fragment arguments shared by self-pay screens. A sender and its
 * receiver must use the same constant, since a key that matches nothing makes the Bundle getter
 * return its default. TAG_EKT_NAME is a display label rather than a key.
 */
package com.wellebex.selfpay.v1.contants;

/** 自助缴费页面间传递的参数 */
public class SelfpayConstant {
    public static final String TAG_EKT_NAME = "一卡通";
    public static final String KEY_INTENT_BUNDLE_PC_ID = "pcId";
    /**
     * SelfpayHistroyFragment reads this as a fragment argument and also passes it on as an extra
     * when a row is clicked.
     */
    public static final String KEY_INTENT_BUNDLE_PAT_ID = "patId";
    public static final String KEY_INTENT_BUNDLE_REFRESH_FLAG = "refreshFlag";
    public static final String KEY_INTENT_BUNDLE_IS_PENDING_LIST = "isPendingList";
    public static final String KEY_INTENT_BUNDLE_IS_BY_LIST = "isByList";
    public static final String KEY_INTENT_BUNDLE_ACCCONSUME_DATA = "accConsumeData";
    public static final String KEY_INTENT_BUNDLE_FEEDATA = "feeData";
    public static final String KEY_INTENT_BUNDLE_FEEIDLIST = "feeIdList";
    public static final String KEY_INTENT_BUNDLE_COSTDATA = "costData";
    public static final String KEY_INTENT_BUNDLE_IS_EKT = "isEkt";
    public static final String KEY_INTENT_BUNDLE_ACCUNPAIDFEEID = "accUnpaidFeeId";
    public static final String KEY_INTENT_BUNDLE_ACCESSVISITNO = "accessVisitNo";
    public static final String KEY_INTENT_BUNDLE_SELFPAYCOST = "selfPayCost";
    public static final String KEY_INTENT_BUNDLE_PATCARDNO = "patCardNo";
    public static final String KEY_INTENT_BUNDLE_PATCARDTYPE = "patCardType";
    public static final String KEY_INTENT_BUNDLE_PAYTYPE = "payType";
    public static final String KEY_INTENT_BUNDLE_COST_ID = "costId";
}
