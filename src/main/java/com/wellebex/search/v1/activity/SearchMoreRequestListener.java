/*
 * Handles one page request for SearchMoreActivity. On success it takes the list matching the
 * activity's category out of the response and passes it to PagerHelper together with the refresh
 * flag. On failure it tells the paged model whether the refresh or the load-more failed. One
 * instance is created per loadData call, so isRefresh always matches its request.
 */
package com.wellebex.search.v1.activity;

import com.wellebex.core.adapter.PagerHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.MainRequestManager.GlobalSearchType;
import com.wellebex.netbus.v1.response.main.GlobalSearchV2Res;

import java.util.ArrayList;
import java.util.List;

class SearchMoreRequestListener implements IHttpRequestListener<GlobalSearchV2Res> {
    private final boolean isRefresh;
    final SearchMoreActivity activity;

    SearchMoreRequestListener(SearchMoreActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(GlobalSearchV2Res entity, List<GlobalSearchV2Res> resultList, String basicMessage) {

        GlobalSearchType searchType = SearchMoreActivity.getSearchTypeEnum(activity);
        // Starts as an empty list, so an unresolved category delivers an empty page rather than
        // null.
        List<?> respList = new ArrayList<>();
        if (GlobalSearchType.OFF == searchType) {
            respList = entity.getData().getAppDatas();
        } else if (GlobalSearchType.HOSPITAL == searchType) {
            respList = entity.getData().getHosDatas();
        } else if (GlobalSearchType.DOCTOR == searchType) {
            respList = entity.getData().getDocDatas();
        } else if (GlobalSearchType.DEPT == searchType) {
            respList = entity.getData().getDeptDatas();
        }
        // 解析数据并更新页码和列表
        PagerHelper.updateListViewDataFromResponse(
                SearchMoreActivity.getPageListDataModel(activity), isRefresh,
                SearchMoreActivity.parseListData(activity, respList));
    }

    @Override
    public void onFail(String messageId, String errorInfo) {
        // isRefresh selects the failure hook, so a failed first page and a failed later page are
        // reported separately.
        if (isRefresh) {
            SearchMoreActivity.getPageListDataModel(activity).refreshFailed();
        } else {
            SearchMoreActivity.getPageListDataModel(activity).loadMoreFailed();
        }
    }
}
