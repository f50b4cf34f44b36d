/*
 * Collects the keys used to pass data between screens. The three search keys reuse the
 * SearchContants values, so both names refer to the same extras.
 */
package com.wellebex.bridge.constants;

import com.wellebex.search.v1.contants.SearchContants;

/**
 * 页面间参数
 */
public class Constant {

    // 搜索更多：关键字、结果数、类别（GlobalSearchType 名称）
    public static final String MAIN_SEARCH_KEY = SearchContants.BUNLDE_DATA_SEARCH_MORE_KEY;
    public static final String MAIN_SEARCH_NUM = SearchContants.BUNDLE_DATA_SEARCH_MORE_NUM;
    public static final String MAIN_SEARCH_TYPE = SearchContants.BUNDLE_DATA_SEARCH_MORE_TYPE;
    // 报告页参数：就诊人信息 JSON
    public static final String USER_INFO_OBJECT = "USER_INFO_OBJECT";
}
