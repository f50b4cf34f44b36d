/*
 * Handles the share info request sent on the first share click. It stores the result on the
 * activity and, when the result is present, opens the share panel with its title, content, logo,
 * url and the custom share view. Failure only shows the error message.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.core.util.CoreToast;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;

import java.util.List;

class WikiArticleShareInfoListener implements IHttpRequestListener<MenuShareRes> {

    final WikiArticleDetailActivity outer;

    WikiArticleShareInfoListener(WikiArticleDetailActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(MenuShareRes menuShareRes, List<MenuShareRes> list,
                          String encryResult) {
        // Stored even when null, so a null result leaves the cache empty and the next share click
        // requests again.
        WikiArticleDetailActivity.setShareInfo(outer, menuShareRes);

        if (menuShareRes == null) {
            return;
        }

        WikiArticleDetailActivity.getShareContentManager(outer).doShare(menuShareRes.getSharetitle(),
                menuShareRes.getSharecontent(), menuShareRes.getSharelogo(), menuShareRes.getShareurl(),
                WikiArticleDetailActivity.getCustomShareView(outer), true);
    }

    @Override
    public void onFail(String errorNo, String errorMsg) {
        CoreToast.showMessage(outer, errorMsg);
    }
}
