/*
 * Handles a tap on a home-screen navigation item and picks where it leads. A listener built with a
 * non-null extra list is the "more" cell and opens ModuleMoreActivity with that list. Any other
 * tap first asks NaviActionConfig whether the appCode needs a real login, and opens login if so.
 * Otherwise the target is the item's own link for the web link type, or the activity path and URL
 * configured for the appCode. A URL alone opens in the configured web activity, and a toast is
 * shown when nothing is found.
 */
package com.wellebex.main.v1.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.main.v1.activity.ModuleMoreActivity;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.main.v1.config.NaviActionConfig;
import com.wellebex.main.v1.entity.db.NaviItemDB;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.ArrayList;

/**
 * 首页导航控件监听器
 */
public class NaviItemOnClickListener extends OnClickEffectiveListener {
    private WellebexBaseActivity context;
    private String appCode;
    private String linkType;
    private String link;
    private String title;
    private ArrayList<NaviItemDB> extraNaviItems = null;

    // linkType：本地界面按 appCode 查配置，网页直接打开 link
    private static final String LINK_TYPE_WEB = "1";
    // 传给打开的界面的参数名
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_NAVI_ITEMS = "extraNaviItems";

    static {
        fixHelper.fixfunc(new int[]{2562, 1});
    }

    public NaviItemOnClickListener(WellebexBaseActivity context) {
        this(context, null, null, null, null);
    }

    public NaviItemOnClickListener(WellebexBaseActivity context, String appCode, String linkType, String link, String title) {
        this(context, appCode, linkType, link, title, null);
    }

    public NaviItemOnClickListener(WellebexBaseActivity context, String appCode, String linkType, String link, String title, ArrayList<NaviItemDB> extraNaviItems) {
        this.context = context;
        this.appCode = appCode;
        this.linkType = linkType;
        this.link = link;
        this.title = title;
        this.extraNaviItems = extraNaviItems;
    }

    @Override
    public void onClickEffective(View v) {
        if (extraNaviItems != null) {
            // 更多：其余导航项在更多界面列出
            Intent more = new Intent(context, ModuleMoreActivity.class);
            more.putExtra(EXTRA_TITLE, title);
            more.putParcelableArrayListExtra(EXTRA_NAVI_ITEMS, extraNaviItems);
            context.startActivity(more);
            return;
        }
        NaviActionConfig config = NaviActionConfig.getInstance();
        // The login check runs before the link type is looked at, so web items can also require
        // login.
        if (config.isNaviNeedPower(appCode) && !WellebexUserManager.isUserRealLogined()) {
            context.openLoginActivity();
            return;
        }
        BaseJSONObject param = new BaseJSONObject().put(EXTRA_TITLE, title);
        String activityPath = null;
        String url;
        if (LINK_TYPE_WEB.equals(linkType)) {
            url = link;
        } else {
            activityPath = config.getNaviAction(appCode, true);
            url = config.getNaviAction(appCode, false);
        }
        // Example: a non-web item whose config gives no activity path but a URL opens the web
        // activity with that URL as EXTRA_URL. A web item with a non-empty link always takes this
        // branch, because activityPath is still null for it.
        if (TextUtils.isEmpty(activityPath) && !TextUtils.isEmpty(url)) {
            // 网页由配置的网页界面打开
            activityPath = context.getString(R.string.wellebex_main_web_activity);
            param.put(EXTRA_URL, url);
        }
        // Reached when both are empty, e.g. a web item with an empty link or an appCode with no
        // configured action.
        if (TextUtils.isEmpty(activityPath)) {
            Toast.makeText(context, R.string.wellebex_base_developing, Toast.LENGTH_SHORT).show();
            return;
        }
        context.openNewActivity(activityPath, param);
    }
}
