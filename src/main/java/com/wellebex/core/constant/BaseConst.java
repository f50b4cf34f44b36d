/*
 * Constant keys and codes shared across modules: preference keys, a server error code, a page
 * address and an activity request code.
 */
package com.wellebex.core.constant;

/**
 * 偏好键、错误码与请求码
 */
public class BaseConst {
    /** 已跳过孕期判断（判断框被取消） */
    public static final String GRAVIDA_JUDGE_EMPTY = "gravidaJudgeEmpty";
    /** 服务器：未设置预产期 */
    public static final String MISS_GESTATIONAL_AGE_DATE = "2001";
    public static final String AMBULANCE_TEL = "ambulanceTel";
    public static final String AMBULANCE_REMARKS = "ambulanceRemarks";
    public static final String GRAVIDA_JUDGE_URL = "https://health.example/gravida/judge";
    public static final String KEY_EXPECT_DATE = "gravidaExpectDate";
    public static final int CONST_REFRESH_CODE = 0x0501;
}
