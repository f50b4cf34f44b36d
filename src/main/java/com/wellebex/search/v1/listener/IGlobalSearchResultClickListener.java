/*
 * Clicks from global search results: one callback per result kind, plus onShowMore with the result
 * type and the search keyword.
 */
package com.wellebex.search.v1.listener;

import com.wellebex.netbus.v1.request.MainRequestManager.GlobalSearchType;
import com.wellebex.netbus.v1.response.main.DeptSearchRes;
import com.wellebex.netbus.v1.response.main.DocSearchRes;
import com.wellebex.netbus.v1.response.main.OffSearchRes;

/**
 * 搜索结果的点击
 */
public interface IGlobalSearchResultClickListener {

    void onSelectOff(OffSearchRes resp);

    void onSelectDept(DeptSearchRes resp);

    void onSelectDoc(DocSearchRes resp);

    /** 某类结果的“更多” */
    void onShowMore(GlobalSearchType type, String keyWord);
}
