/*
 * Holds the request codes, the day limits and the Bundle keys shared by the pregnancy screens and
 * date pickers. The fragments combine GRAVIDA_MAX_EDD_DAY with DAY_MILLIS to bound the dates a
 * user may pick.
 */
package com.wellebex.gravida.v1.contants;

public class GravidaContants
{
    /** Gravida:定义欲产日期设置界面请求码 */
    public static final int REQUEST_CODE_GRAVIDE_SET_EDD = 1002;
    /** Gravida:定义检查提醒设置界面请求码 */
    public static final int REQUEST_CODE_GRAVIDA_SET_ALERT = 1001;

    /** Gravida:欲产日期之后的最大天数280 */
    public static final int GRAVIDA_MAX_EDD_DAY = 7 * 40;
    /**
     * One day is 86,400,000 ms, and the 24L literal keeps the product a long. That matters because
     * 280 * DAY_MILLIS = 24,192,000,000, which would overflow an int.
     */
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static final String BUNDLE_DATA_GRAVIDA_SETTED_FLAG = "eddSettedFlag";
    /** Gravida:给GRAVIDA_EDD_SET界面传递欲产的tab标识 */
    public static final String BUNDLE_DATA_GRAVIDA_TAB_POSITION = "eddTabPosition";
    /** Gravida:给GRAVIDA_EDD_SET界面传递欲产日期的类型 */
    public static final String BUNDLE_DATA_GRAVIDA_EDD_TYPE = "eddType";
    /** Gravida:给GRAVIDA_EDD_SET界面传递初始化的标识 */
    public static final String BUNDLE_DATA_GRAVIDA_EDD_VALUE = "eddSetValue";

    /** Gravida:给GRAVIDA_ALERT_SET界面传递初始化的标识 */
    public static final String BUNDLE_DATA_GRAVIDA_EXAM_ALERT_VALUE = "examAlertSetValue";
    /** Gravida:给GRAVIDA_ALERT_SET界面显示时间 */
    public static final String BUNDLE_DATA_GRAVIDA_EXAM_DATE_VALUE = "examDateValue";
}
