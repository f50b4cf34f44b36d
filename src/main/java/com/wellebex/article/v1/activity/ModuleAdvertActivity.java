package com.wellebex.article.v1.activity;

import com.ali.fixHelper;
import com.wellebex.article.v1.activity.base.ArticleDetailActivity;
import com.wellebex.article.v1.web.entity.request.JsToolBarActionBtnEntity;

public class ModuleAdvertActivity extends ArticleDetailActivity {
    // 方法实现由 fixHelper 在运行时注册
    static {
        // Registers five ids, one more than BannerAdvertActvity, matching the extra native getTag
        // override.
        fixHelper.fixfunc(new int[]{5277, 5278, 5279, 5280, 5281});
    }

    @Override
    protected native JsToolBarActionBtnEntity.ActionItemType getActionEnum();

    /**
     * Only this subclass overrides getTag. BannerAdvertActvity keeps the inherited version.
     */
    @Override
    protected native String getTag();

    @Override
    protected native String getJavascriptInterface();

    @Override
    protected native String getWebChromeClient();

    @Override
    protected native String getWebViewClient();
}
