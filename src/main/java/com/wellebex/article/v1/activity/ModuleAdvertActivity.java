/*
 * Shows a shareable module page in the article detail screen; it matches the banner page except
 * that it reports its own tag and supplies a different web view client class.
 */
package com.wellebex.article.v1.activity;

import com.ali.fixHelper;
import com.wellebex.article.v1.activity.base.ArticleDetailActivity;
import com.wellebex.article.v1.web.entity.request.JsToolBarActionBtnEntity;
import com.wellebex.bridge.view.web.WellebexJavascriptInterface;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;
import com.wellebex.menu.v1.web.MenuAdvertWebClient;

public class ModuleAdvertActivity extends ArticleDetailActivity {
    // 方法实现由 fixHelper 在运行时注册
    static {
        fixHelper.fixfunc(new int[]{5277, 5278, 5279, 5280, 5281});
    }

    @Override
    protected JsToolBarActionBtnEntity.ActionItemType getActionEnum() {
        return JsToolBarActionBtnEntity.ActionItemType.Share;
    }

    @Override
    protected String getTag() {
        return ModuleAdvertActivity.class.getSimpleName();
    }

    @Override
    protected String getJavascriptInterface() {
        return WellebexJavascriptInterface.class.getName();
    }

    @Override
    protected String getWebChromeClient() {
        return WellebexWebChromeClient.class.getName();
    }

    /**
     * The base class casts this class to WellebexWebViewClient after loading it by name; if that
     * fails, the error is only logged and the page loads without the custom clients.
     */
    @Override
    protected String getWebViewClient() {
        // 首页模块网页中的电话、邮件链接交给系统处理
        return MenuAdvertWebClient.class.getName();
    }
}
