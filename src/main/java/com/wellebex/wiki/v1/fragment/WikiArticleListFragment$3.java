/*
 * Response callback for one page request of the article list. It appends the returned digests to
 * the fragment's paged model, clearing it first on refresh, then redraws the list and ends
 * loading.
 */
package com.wellebex.wiki.v1.fragment;

import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiArticleListRes;

import java.util.List;

class WikiArticleListFragment$3 implements IHttpRequestListener<WikiArticleListRes> {
    final WikiArticleListFragment fragment;
    private final boolean isRefresh;

    static {
        fixHelper.fixfunc(new int[]{2040, 2041, 2042});
    }

    WikiArticleListFragment$3(WikiArticleListFragment wikiArticleListFragment, boolean isRefresh) {
        this.fragment = wikiArticleListFragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFail(String code, String msg) {
        RefreshAndMoreListView list = WikiArticleListFragment.access$4(fragment);
        // Failure keeps the loaded items and passes true where onSuccess passes whether fewer
        // items than the total are loaded.
        list.loadMoreFinish(WikiArticleListFragment.access$2(fragment).getItemList().isEmpty(), true);
    }


    public void onSuccess(WikiArticleListRes wikiArticleListRes,
            List<WikiArticleListRes> list, String msg) {
        PagedListDataModel<WikiArticleDigestRes> model = WikiArticleListFragment.access$2(fragment);
        if (isRefresh) {
            // Clearing happens only on success, so a failed refresh keeps the old items.
            model.cleanList();
        }
        int total = 0;
        // With a null response nothing is added and total stays 0, so the second argument below is
        // false.
        if (wikiArticleListRes != null) {
            model.addItemList(wikiArticleListRes.getWikiArticleDigestResList());
            total = wikiArticleListRes.getTotal();
        }
        WikiArticleListFragment.access$3(fragment).notifyDataSetChanged();
        // Example: 20 loaded of total 45 gives true; 45 of 45 gives false.
        WikiArticleListFragment.access$4(fragment).loadMoreFinish(model.getItemList().isEmpty(),
                model.getItemList().size() < total);
    }
}
