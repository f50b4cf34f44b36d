/*
 * Connects the navigation menu request to NaviItemCache and the refresh callback. Both success and
 * failure end with onRefreshEnd, so the refresh is always closed.
 */
package com.wellebex.main.v1.listener;

import android.content.Context;
import android.widget.Toast;

import com.wellebex.main.v1.config.NaviItemCache;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.main.NaviMenuRes;

import java.util.List;

/**
 * 首页下拉刷新导航：保存新菜单后通知刷新结束；失败时提示并保留原有导航
 */
public class NaviMenuRequestListener implements IHttpRequestListener<NaviMenuRes> {

    private final Context context;
    private final NaviItemOnRefreshListener refreshListener;

    public NaviMenuRequestListener(Context context, NaviItemOnRefreshListener refreshListener) {
        this.context = context;
        this.refreshListener = refreshListener;
    }

    @Override
    public void onSuccess(NaviMenuRes result, List<NaviMenuRes> list, String msg) {
        // Saves list and not result; a null list keeps the stored items, because save returns
        // early on null.
        NaviItemCache.save(context, list);
        refreshListener.onRefreshEnd();
    }

    @Override
    public void onFail(String code, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        refreshListener.onRefreshEnd();
    }
}
