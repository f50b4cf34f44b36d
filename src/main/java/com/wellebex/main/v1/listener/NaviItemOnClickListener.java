package com.wellebex.main.v1.listener;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.main.v1.entity.db.NaviItemDB;

import java.util.ArrayList;

/**
 * 首页导航控件监听器
 */
public class NaviItemOnClickListener extends OnClickEffectiveListener {
    /**
     * Kept for the click handler, which runs after construction.
     */
    private WellebexBaseActivity context;
    private String appCode;
    private String linkType;
    private String link;
    private String title;
    private ArrayList<NaviItemDB> extraNaviItems = null;

    static {
        fixHelper.fixfunc(new int[]{2562, 1});
    }

    /**
     * All link fields stay null, so any handling must accept a listener with no target.
     */
    public NaviItemOnClickListener(WellebexBaseActivity context) {
        this(context, null, null, null, null);
    }

    public NaviItemOnClickListener(WellebexBaseActivity context, String appCode, String linkType, String link, String title) {
        this(context, appCode, linkType, link, title, null);
    }

    /**
     * Every other constructor ends here. A null extraNaviItems is the default, so callers must
     * accept a null list.
     */
    public NaviItemOnClickListener(WellebexBaseActivity context, String appCode, String linkType, String link, String title, ArrayList<NaviItemDB> extraNaviItems) {
        this.context = context;
        this.appCode = appCode;
        this.linkType = linkType;
        this.link = link;
        this.title = title;
        this.extraNaviItems = extraNaviItems;
    }

    /**
     * Invoked through OnClickEffectiveListener, not directly by the View.
     */
    @Override
    public native void onClickEffective(View v);
}
