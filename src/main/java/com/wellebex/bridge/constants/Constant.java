package com.wellebex.bridge.constants;

/**
 * 页面间参数
 */
public class Constant {

    // 搜索更多：关键字、结果数、类别（GlobalSearchType 名称）
    public static final String MAIN_SEARCH_KEY = "searchKey";
    public static final String MAIN_SEARCH_NUM = "searchResultNum";
    public static final String MAIN_SEARCH_TYPE = "searchType";
    // 报告页参数：就诊人信息 JSON
    public static final String USER_INFO_OBJECT = "USER_INFO_OBJECT";
}
