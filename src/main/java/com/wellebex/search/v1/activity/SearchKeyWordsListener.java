/*
 * Receives the global search response for one keyword. An empty result clears the activity's popup
 * reference and stops. Otherwise the whole response is stored as the search history, the history
 * view is rebuilt, and a popup of the parsed categories appears below the search container. The
 * popup's SearchResultClickListener reads the stored result back. A failed request shows a popup
 * with no data.
 */
package com.wellebex.search.v1.activity;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.main.GlobalSearchV2Res;
import com.wellebex.search.v1.dialog.GlobalSearchResultPopupWindow;
import com.wellebex.bridge.constants.PreferenceConstant;
import com.wellebex.core.util.JsonUtil;
import com.wellebex.core.util.PreferenceUtils;

import java.util.List;

class SearchKeyWordsListener implements IHttpRequestListener<GlobalSearchV2Res> {
    final SearchMainActivity activity;

    private final String keyWords;
    /**
     * Set before the popup is created, so onShowMore in SearchResultClickListener can read it. It
     * stays null on the empty-result path, where no popup is made.
     */
    GlobalSearchV2Res result;

    SearchKeyWordsListener(SearchMainActivity activity, String keyWords) {
        this.activity = activity;
        this.keyWords = keyWords;
    }

    @Override
    public void onSuccess(GlobalSearchV2Res res, List<GlobalSearchV2Res> resultList, String token) {
        // A total of 0 counts as no result, whatever the lists contain.
        if (res.getData() == null || res.getData().getNum() == 0) {
            SearchMainActivity.setPopupWindow(activity, null);
            return;
        }

        // 记入搜索历史
        result = res;
        // Only the latest response is kept: each successful search replaces the stored history
        // instead of adding to it.
        PreferenceUtils.setPrefString(activity, PreferenceConstant.MAIN_SEARCH_HISTORY, JsonUtil.toJson(res));
        SearchMainActivity.refreshSearchHistory(activity);

        // 显示PopupWindow
        GlobalSearchResultPopupWindow popupWindow = new GlobalSearchResultPopupWindow(activity);
        SearchMainActivity.setPopupWindow(activity, popupWindow);
        popupWindow.setListener(new SearchResultClickListener(this));
        popupWindow.updateDatas(SearchMainActivity.parseResult(activity, res));
        popupWindow.showAsDropDown(SearchMainActivity.getSearchContainer(activity));
    }

    @Override
    public void onFail(String code, String msg) {
        GlobalSearchResultPopupWindow popupWindow = new GlobalSearchResultPopupWindow(activity);
        SearchMainActivity.setPopupWindow(activity, popupWindow);
        popupWindow.showAsDropDown(SearchMainActivity.getSearchContainer(activity));
    }
}
