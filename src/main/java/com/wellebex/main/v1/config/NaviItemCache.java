/*
 * Keeps the home navigation menu as a JSON array of NaviItemDB in private SharedPreferences. save
 * converts the server menus and numbers them in order; load parses them back and always returns a
 * list.
 */
package com.wellebex.main.v1.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.wellebex.main.v1.entity.db.NaviItemDB;
import com.wellebex.netbus.v1.response.main.NaviMenuRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页导航项的本地存放：启动页取得后保存，导航页面读取（按 localId 排序的 JSON 列表）
 */
public class NaviItemCache {

    private static final String PREF_NAME = "wellebexNaviItems";
    private static final String KEY_ITEMS = "naviItems";

    /**
     * 以服务器返回的菜单替换已保存的导航项；null 表示没有新数据，保留原有的
     */
    public static void save(Context context, List<NaviMenuRes> menus) {
        if (menus == null) {
            return;
        }
        List<NaviItemDB> items = new ArrayList<NaviItemDB>();
        for (NaviMenuRes menu : menus) {
            NaviItemDB item = new NaviItemDB(menu);
            // localId is the item's position in server order: the first menu gets 0, the third
            // gets 2.
            item.setLocalId(items.size());
            items.add(item);
        }
        // apply writes asynchronously, and the whole list replaces the stored value; an empty list
        // stores an empty array.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_ITEMS, JSON.toJSONString(items)).apply();
    }

    public static List<NaviItemDB> load(Context context) {
        String json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_ITEMS, null);
        List<NaviItemDB> items = null;
        try {
            // A missing key gives null json here, and that case and unreadable data both end as an
            // empty list below.
            items = JSON.parseArray(json, NaviItemDB.class);
        } catch (Exception e) {
            // 存放的数据损坏时当作没有
        }
        // Callers never receive null, only a list that may be empty.
        return items == null ? new ArrayList<NaviItemDB>() : items;
    }
}
