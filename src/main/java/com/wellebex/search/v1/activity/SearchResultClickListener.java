/*
 * Reacts to taps in the global search popup. An app entry closes the search screen. A department
 * or doctor entry opens its detail screen and then closes the search screen. Show-more opens
 * SearchMoreActivity for the tapped category. It reads the stored response through the
 * SearchKeyWordsListener that created it.
 */
package com.wellebex.search.v1.activity;

import android.content.Intent;

import com.wellebex.bridge.constants.Constant;
import com.wellebex.bridge.utils.NavigateUtils;
import com.wellebex.netbus.v1.request.MainRequestManager.GlobalSearchType;
import com.wellebex.netbus.v1.response.main.GlobalSearchV2Res;
import com.wellebex.netbus.v1.response.main.DeptSearchRes;
import com.wellebex.netbus.v1.response.main.DocSearchRes;
import com.wellebex.netbus.v1.response.main.OffSearchRes;
import com.wellebex.search.v1.listener.IGlobalSearchResultClickListener;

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
        NavigateUtils.getInstance().jumpDeptDetailActivity(keyWordsListener.activity, resp, "i18napersonal_mainsearch");
        // The detail screen is started before the search screen finishes, so it opens over the
        // closing search screen.
        keyWordsListener.activity.finish();
    }

    @Override
    public void onSelectDoc(DocSearchRes resp) {
        NavigateUtils.getInstance().jumpDocDetailActivity(keyWordsListener.activity, resp, "i18napersonal_mainsearch");
        keyWordsListener.activity.finish();
    }

    @Override
    public void onShowMore(GlobalSearchType search, String keyWord) {
        // 打开该类结果的分页列表
        GlobalSearchV2Res.Data data = keyWordsListener.result.getData();
        // The count is the size of the category's list in this response, not the server total: 3
        // doctors give 3. Any category other than hospital, department or doctor falls through to
        // the app list.
        int num = search == GlobalSearchType.HOSPITAL ? data.getHosDatas().size()
                : search == GlobalSearchType.DEPT ? data.getDeptDatas().size()
                : search == GlobalSearchType.DOCTOR ? data.getDocDatas().size() : data.getAppDatas().size();
        Intent intent = new Intent(keyWordsListener.activity, SearchMoreActivity.class);
        intent.putExtra(Constant.MAIN_SEARCH_KEY, keyWord);
        intent.putExtra(Constant.MAIN_SEARCH_NUM, num);
        // Sent by enum name, which SearchMoreActivity matches with name().equals.
        intent.putExtra(Constant.MAIN_SEARCH_TYPE, search.name());
        keyWordsListener.activity.startActivity(intent);
    }
}
