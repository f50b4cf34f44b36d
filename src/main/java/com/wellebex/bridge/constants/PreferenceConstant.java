package com.wellebex.bridge.constants;

/**
 * 偏好设置的键
 */
public class PreferenceConstant {

    /** 最近一次搜索的结果（GlobalSearchV2Res 的 JSON） */
    public static final String MAIN_SEARCH_HISTORY = "mainSearchHistory";
}
