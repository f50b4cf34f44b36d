package com.wellebex.search.v1.activity;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.main.GlobalSearchV2Res;
import com.wellebex.search.v1.dialog.GlobalSearchResultPopupWindow;

import java.util.List;

/**
 * Result handler for one global search request.
 */
class SearchKeyWordsListener implements IHttpRequestListener<GlobalSearchV2Res> {
    final SearchMainActivity activity;

    private final String keyWords;

    SearchKeyWordsListener(SearchMainActivity activity, String keyWords) {
        this.activity = activity;
        this.keyWords = keyWords;
    }

    @Override
    public void onSuccess(GlobalSearchV2Res res, List<GlobalSearchV2Res> resultList, String token) {
        // res must be non-null. Missing data or a zero total clears the popup reference and shows
        // nothing.
        if (res.getData() == null || res.getData().getNum() == 0) {
            SearchMainActivity.setPopupWindow(activity, null);
            return;
        }

        // 显示PopupWindow
        GlobalSearchResultPopupWindow popupWindow = new GlobalSearchResultPopupWindow();
        SearchMainActivity.setPopupWindow(activity, popupWindow);
        popupWindow.initData(SearchMainActivity.parseResult(activity, res));
        popupWindow.initWindow(activity, SearchMainActivity.getSearchContainer(activity),
                new SearchResultClickListener(this));
    }

    @Override
    public void onFail(String code, String msg) {
        // On failure a popup is shown with no data and no click listener.
        GlobalSearchResultPopupWindow popupWindow = new GlobalSearchResultPopupWindow();
        SearchMainActivity.setPopupWindow(activity, popupWindow);
        popupWindow.initWindow(activity, SearchMainActivity.getSearchContainer(activity));
    }
}
