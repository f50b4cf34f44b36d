/*
 * Holds only constants: string keys for intent and bundle extras used around the message screens,
 * message type codes that name kinds of notification, and one image padding value for news items.
 * MessageListActivity reads the contact id, name and fragment keys, and reads the id as an int
 * with -1 when it is absent. The reservation and queue patient-id keys share the value "patId", so
 * both names read the same extra.
 */
package com.wellebex.message.v1.contants;

/**
 * Changing a key's value changes which extra a reader finds, so every writer and reader of a key
 * must use the same constant. Keys with equal values, like the two "patId" ones, cannot hold
 * different values in one bundle, because the later put replaces the earlier one.
 */
public class MessageContants {


	/** 信息列表类别 与通讯录id共享 **/
	public static final String BUNDLE_DATA_MSG_CONTACT_ID = "msgContactId";
	/** 信息列表类别 与通讯录角色碼共享 **/
	public static final String BUNDLE_DATA_MSG_CONTACT_NAME = "msgContactName";
	/** 信息列表类别 与通讯录碎片共享 **/
	public static final String BUNDLE_DATA_MSG_CONTACT_FRAGMENT = "msgContactFragment";
	/** 获取功能 用户id **/
	public static final String BUNDLE_DATA_MSG_RESERVATION_PAT_ID = "patId";
	/** 获取功能 挂号信息id **/
	public static final String BUNDLE_DATA_MSG_RESERVATION_REG_ID = "regId";

	/** 信息详情活动 连接标识 **/
	public static final String BUNDLE_DATA_MSG_ARTICLE_URL = "articlelUrl";
	/** 医院新闻列表 图片间隙像素 **/
	public static final int HOS_NEWS_ITEM_IMAGE_PADDING = 25;

	/** NotificationMsgContract 信息提示类别 **/
	/** 消息组物 */
    public static final String NOTIFICATION_CONTACT_ROLE_NEWS = "news";
    /** 系统信息组物 */
    public static final String NOTIFICATION_CONTACT_ROLE_SYS = "sys";
    /** 医院信息组物 */
    public static final String NOTIFICATION_CONTACT_ROLE_HOS = "hos";
    /** 预约信息 */
    public static final String NOTIFICATION_MSG_CD_REG = "reg";
    /** 签到信息 */
    public static final String NOTIFICATION_MSG_CD_CHECKREG = "checkReg";
    /** 缴费信息 */
    public static final String NOTIFICATION_MSG_CD_PAY = "pay";
    /** 叫号信息 */
    public static final String NOTIFICATION_MSG_CD_QUEUE = "queue";
    /** 检查报告信息 */
    public static final String NOTIFICATION_MSG_CD_REPORT = "report";
    /** 意见反馈信息 */
    public static final String NOTIFICATION_MSG_CD_INFODIAG = "informdiag";
    /** 广播信息 */
    public static final String NOTIFICATION_MSG_CD_NOTICE = "notice";
	/** 住院信息 */
	public static final String NOTIFICATION_MSG_CD_STOPDIAG = "stopdiag";
	/** 床位信息 */
	public static final String NOTIFICATION_MSG_CD_ALERT = "alert";
	/** 孕期信息 */
	public static final String NOTIFICATION_MSG_CD_GRAVIDA = "pregnancyRemind";
    /**已接诊 */
    public static final String NOTIFICATION_MSG_CD_MEDIACALRECORD = "medicalRecord";
   /** 获取功能 患者id **/
   public static final String BUNDLE_DATA_MSG_QUEUE_PAT_ID = "patId";
   /** 获取功能 患者卡id **/
   public static final String BUNDLE_DATA_MSG_QUEUE_PAT_IDCARD = "patIdCard";
   /** 信息列表类别 与推送通知共享 **/
   public static final String BUNDLE_DATA_MSG_QUEUE_ALERT_CONTENT = "queContent";
   /** 信息列表类别 与推送通知共享 **/
   public static final String BUNDLE_DATA_MSG_QUEUE_ALERT_RINGTYPE = "queRingType";
   /** 获取功能 患者姓名 **/
   public static final String BUNDLE_DATA_MSG_QUEUE_PAT_NAME = "patName";
   /**信息列表类别 与挂号活动共享 **/
   public static final String BUNDLE_DATA_MSG_REG_REGID = "regDetailId";

    /** 订单编号 **/
    public static final String BUNDLE_DATA_MSG_SELFPAY_ORDER_ID = "orderNo";
    /** 就诊卡编号 **/
    public static final String BUNDLE_DATA_MSG_SELFPAY_PC_ID = "patientCardId";
    /** 就诊人编号 **/
    public static final String BUNDLE_DATA_MSG_SELFPAY_PAT_ID = "patientId";
    /** 订单内容 **/
    public static final String BUNDLE_DATA_MSG_SELFPAY_BYLIST = "byList";
}
