/*
 * Callback for one keyword search started by searchInfoByKeyWord, holding the keyword it was sent
 * for. It ignores results from any search that is no longer the latest and shows a toast when
 * nothing matched. Otherwise it reuses or creates the activity's single result popup, fills it and
 * shows it below the search container. A failure shows the server message as a toast.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.wiki.v1.dialog.WikiSearchResultPopupWindow;
import com.wellebex.core.util.CoreToast;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiSearchPageArticleRes;

import java.util.List;

class WikiSearchActivity$3 implements IHttpRequestListener<WikiSearchPageArticleRes> {
    final WikiSearchActivity this$0;
    private final String val$keyWords;

    static {
        fixHelper.fixfunc(new int[]{8418, 8419, 8420});
    }

    WikiSearchActivity$3(WikiSearchActivity wikiSearchActivity, String keyWords) {
        this.this$0 = wikiSearchActivity;
        this.val$keyWords = keyWords;
    }

    static WikiSearchActivity access$1(WikiSearchActivity$3 listener) {
        return listener.this$0;
    }

    public void onSuccess(WikiSearchPageArticleRes wikiSearchPageArticleRes, List<WikiSearchPageArticleRes> list, String msg) {
        // 只显示最后一次搜索的结果
        if (!val$keyWords.equals(WikiSearchActivity.access$4(this$0))) {
            return;
        }
        // Results are taken from the list argument; the single response object is not read.
        if (list == null || list.isEmpty()) {
            CoreToast.showMessage(this$0, "没有找到相关内容");
            return;
        }
        WikiSearchResultPopupWindow popup = WikiSearchActivity.access$2(this$0);
        // The popup and its click listener are created once and kept on the activity, so later
        // searches only replace its data.
        if (popup == null) {
            popup = new WikiSearchResultPopupWindow(this$0);
            popup.setListener(new WikiSearchActivity$3$1(this));
            WikiSearchActivity.access$3(this$0, popup);
        }
        popup.updateDatas(list);
        // The popup is shown only when it is hidden, so an open popup stays in place and only its
        // contents change.
        if (!popup.isShowing()) {
            popup.showAsDropDown(WikiSearchActivity.access$5(this$0));
        }
    }

    @Override
    public void onFail(String code, String msg) {
        CoreToast.showMessage(this$0, msg);
    }

}
