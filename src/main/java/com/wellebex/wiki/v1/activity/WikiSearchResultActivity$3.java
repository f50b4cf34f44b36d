/*
 * Callback for one page of module search results requested by WikiSearchResultActivity.loadData.
 * On a refresh it clears the paged model first, then appends the new page and notifies the
 * adapter. It then tells the list whether the data is empty and whether more pages remain. On
 * failure the list stops loading and still reports more data.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;
import com.wellebex.core.adapter.PagedListDataModel;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiSearchPageArticleRes;

import java.util.List;

class WikiSearchResultActivity$3 implements IHttpRequestListener<WikiSearchPageArticleRes> {
    final WikiSearchResultActivity this$0;
    private final boolean val$isRefresh;

    static {
        fixHelper.fixfunc(new int[]{5780, 5781, 5782});
    }

    WikiSearchResultActivity$3(WikiSearchResultActivity wikiSearchResultActivity, boolean isRefresh) {
        this.this$0 = wikiSearchResultActivity;
        this.val$isRefresh = isRefresh;
    }

    public void onSuccess(WikiSearchPageArticleRes wikiSearchPageArticleRes, List<WikiSearchPageArticleRes> list, String msg) {
        PagedListDataModel<WikiArticleDigestRes> model = WikiSearchResultActivity.access$0(this$0);
        if (val$isRefresh) {
            model.cleanList();
        }
        // total stays 0 for a null response, so no further page is offered in that case.
        int total = 0;
        if (wikiSearchPageArticleRes != null) {
            model.addItemList(wikiSearchPageArticleRes.getList());
            total = wikiSearchPageArticleRes.getTotal();
        }
        WikiSearchResultActivity.access$1(this$0).notifyDataSetChanged();
        // More pages are offered while the loaded count is below the server total. For example,
        // with a total of 45 and a page size of 20, 40 items after two pages allows a third load,
        // and 45 items after it does not.
        WikiSearchResultActivity.access$2(this$0).loadMoreFinish(model.getItemList().isEmpty(),
                model.getItemList().size() < total);
    }

    @Override
    public void onFail(String code, String msg) {
        // hasMore is passed as true, so after a failed page the list still lets the user trigger
        // another load.
        WikiSearchResultActivity.access$2(this$0).loadMoreFinish(
                WikiSearchResultActivity.access$0(this$0).getItemList().isEmpty(), true);
    }

}
