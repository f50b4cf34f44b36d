package com.wellebex.search.v1.activity;

import com.wellebex.netbus.v1.request.MainRequestManager.GlobalSearchType;
import com.wellebex.netbus.v1.response.main.DeptSearchRes;
import com.wellebex.netbus.v1.response.main.DocSearchRes;
import com.wellebex.netbus.v1.response.main.OffSearchRes;
import com.wellebex.search.v1.listener.IGlobalSearchResultClickListener;

/**
 * Every selection, including show-more, only closes the search screen.
 */
class SearchResultClickListener implements IGlobalSearchResultClickListener {
    final SearchKeyWordsListener keyWordsListener;

    SearchResultClickListener(SearchKeyWordsListener keyWordsListener) {
        this.keyWordsListener = keyWordsListener;
    }

    @Override
    public void onSelectOff(OffSearchRes resp) {
        keyWordsListener.activity.finish();
    }

    @Override
    public void onSelectDept(DeptSearchRes resp) {
        keyWordsListener.activity.finish();
    }

    @Override
    public void onSelectDoc(DocSearchRes resp) {
        keyWordsListener.activity.finish();
    }

    @Override
    public void onShowMore(GlobalSearchType search, String keyWord) {
        keyWordsListener.activity.finish();
    }
}
