/*
 * Collects the bundle and intent keys the registration screens use to pass values to each other,
 * plus a few integer codes. Sender and receiver must use the same key string, so changing a value
 * here changes what both sides read and write.
 */
package com.wellebex.register.v1.contants;

/**
 * Each key must stay distinct from the others put into the same bundle, or a later put overwrites
 * the earlier value.
 */
public class RegContants {

    /**
     * 挂号科室Id
     */
    public static final String BUNDLE_DATA_OFFICE_ID = "sectionId";

    /**
     * 挂号科室名称
     */
    public static final String BUNDLE_DATA_OFFICE_NAME = "sectionName";

    /**
     * 院区Id
     */
    public static final String BUNDLE_DATA_AREA_ID = "hosAreaId";

    /**
     * 院区名称
     */
    public static final String BUNDLE_DATA_AREA_NAME = "hosAreaName";

    /**
     * 分科Id
     */
    public static final String BUNDLE_DATA_CLINIC_ID = "clinicId";

    /**
     * 分科名称
     */
    public static final String BUNDLE_DATA_CLINIC_NAME = "clinicName";

    /**
     * 就诊日期
     */
    public static final String BUNDLE_DATA_CLINIC_DATE = "clinicDate";

    /**
     * 医生id
     */
    public static final String BUNDLE_DATA_DOC_ID = "docId";

    /**
     * 医生姓名
     */
    public static final String BUNDLE_DATA_DOC_NAME = "docName";

    /**
     * 医生职称
     */
    public static final String BUNDLE_DATA_DOC_TITLE = "docTitle";

    /**
     * 医生照片
     */
    public static final String BUNDLE_DATA_DOC_PHOTO = "docPhoto";

    /**
     * 医生擅长
     */
    public static final String BUNDLE_DATA_DOC_GOODAT = "docGoodAt";

    /**
     * 是否关注
     */
    public static final String BUNDLE_DATA_DOC_FOCUSED = "docIsFocused";

    /**
     * 排班id
     */
    public static final String BUNDLE_DATA_DOC_SCHID = "schId";

    /**
     * 就诊顺序
     */
    public static final String BUNDLE_DATA_DOC_INDEX = "takeIndex";

    /**
     * 预约就诊时间(开始时间)
     */
    public static final String BUNDLE_DATA_DOC_STIME = "expectStime";

    /**
     * 预约就诊时间(结束时间)
     */
    public static final String BUNDLE_DATA_DOC_ETIME = "expectEtime";

    /**
     * 出诊日期
     */
    public static final String BUNDLE_DATA_DOC_VISITDATE = "schVisitDate";

    /**
     * 出诊地点
     */
    public static final String BUNDLE_DATA_DOC_VISITAREA = "schVisitArea";

    /**
     * 候诊地点
     */
    public static final String BUNDLE_DATA_DOC_WAITAREA = "schWaitArea";

    /**
     * 挂号费用
     */
    public static final String BUNDLE_DATA_DOC_REGFEE = "schRegFee";

    /**
     * 院区列表
     */
    public static final String BUNDLE_DATA_AREA_LIST = "hosAreaList";

    public static final String BUNDLE_DATA_REGISTER_SCH = "appointmentShowSch";
    /**
     * 挂号日期类型：预约或当天
     */
    public static final String BUNDLE_DATA_REGISTER_TYPE = "appointmentDayType";
    /**
     * Values stored under BUNDLE_DATA_REGISTER_TYPE: 1 for booking ahead and 2 for same-day. The
     * cancel flow sends -1 when regType is null, which matches neither.
     */
    public static final int BUNDLE_DATA_REGISTER_TYPE_BOOKING = 1;
    public static final int BUNDLE_DATA_REGISTER_TYPE_TODAY = 2;
    /***
     * 二维码类型
     * */
    public static final String BUNDLE_DATA_REG_CODE_TYPE = "regCodeType";
    /**
     * The pay and cancel flows put the registration id under this key.
     */
    public static final String BUNDLE_DATA_REG_REGID = "regDetailId";
    public static final String BUNDLE_DATA_REG_COUNT = "regDetailCount";
    public static final String BUNDLE_DATA_REG_ACCESSREGID = "regDetailAccessId";
    /**
     * Boolean extra for the cancel screen, computed by the click listener as the inverse of
     * isUnPay.
     */
    public static final String BUNDLE_DATA_REG_PAYED = "regDetailPayed";
    public static final String BUNDLE_DATA_REG_PAY_CHANNEL = "regDetailPayChannel";
    /**
     * 支付方式编号
     */
    public static final String BUNDLE_DATA_REG_PAY_TYPE = "regDetailPayType";
    public static final String BUNDLE_DATA_REG_PAY_CHANNELNAME = "regDetailPayChannelName";
    public static final String BUNDLE_DATA_REG_PAY_CONFIRM = "regDetailPayConfirm";
    /**
     * Cost is sent as a double under this key, or 0 when the order has no cost.
     */
    public static final String BUNDLE_DATA_REG_COST = "regDetailCost";
    /**
     * The order time under this key is null if setOrderTime was never called.
     */
    public static final String BUNDLE_DATA_REG_TIME = "regDetailTime";
    public static final String BUNDLE_DATA_REG_ORDERID = "regDetailOrderId";
    /**
     * 取药密码
     */
    public static final String BUNDLE_DATA_REG_TAKEPSW = "regDetailTakePsw";

    /**
     * 支付成功的时间
     */
    public static final String BUNDLE_DATA_REG_PAY_TIME = "regDetailPayTime";

    /**
     * 文章地址
     */
    public static final String BUNDLE_DATA_REG_ARTICLE_URL = "articlelUrl";

    /**
     * 选择就诊人返回的requestCode
     */
    public static final int REQUEST_CODE_SELECT_PAT = 1001;
}
