/*
 * Maps action codes to navigation targets read from a raw XML resource. One shared instance from
 * getInstance parses the file lazily on the first lookup through getActionCache and keeps the map
 * for later calls, while getNaviAction and isNaviNeedPower only read that map.
 */
package com.wellebex.main.v1.config;

import android.content.Context;
import android.util.Xml;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.app.Ioc;
import com.wellebex.main.v1.entity.config.NaviActionEntity;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class NaviActionConfig {
    private static NaviActionConfig naviActionConfig;
    private Map<String, NaviActionEntity> naviActionCache = null;

    static {
        fixHelper.fixfunc(new int[]{696, 697, 698});
    }

    /**
     * The second null test inside the lock stops two threads that both passed the first test from
     * each creating an instance.
     */
    public static NaviActionConfig getInstance() {
        if (naviActionConfig == null) {
            synchronized (NaviActionConfig.class) {
                if (naviActionConfig == null) {
                    naviActionConfig = new NaviActionConfig();
                }
            }
        }
        return naviActionConfig;
    }

    /**
     * 解析 res/raw/wellebex_navi_action_config.xml：
     * &lt;action code="..." needPower="true|false" native="Activity 类名" web="网址"/&gt;
     */
    private Map<String, NaviActionEntity> parserConfigInfos(InputStream xml, Context context) throws Exception {
        Map<String, NaviActionEntity> actions = new HashMap<String, NaviActionEntity>();
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(xml, "UTF-8");
            int event = pullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // Only action start tags are read, and all their data come from attributes, so
                // element text and other elements are ignored.
                if (event == XmlPullParser.START_TAG && "action".equals(pullParser.getName())) {
                    NaviActionEntity entity = new NaviActionEntity();
                    // An absent needPower attribute gives null, which parseBoolean turns into
                    // false; absent native or web attributes are stored as null.
                    entity.setNeedPower(Boolean.parseBoolean(pullParser.getAttributeValue(null, "needPower")));
                    entity.setNativeAction(pullParser.getAttributeValue(null, "native"));
                    entity.setWebAction(pullParser.getAttributeValue(null, "web"));
                    // A repeated code replaces the earlier entry, and an action with no code
                    // attribute is stored under the null key.
                    actions.put(pullParser.getAttributeValue(null, "code"), entity);
                }
                event = pullParser.next();
            }
        } finally {
            // Runs whether or not parsing throws.
            xml.close();
        }
        return actions;
    }

    /**
     * @param isNative true 取本地界面的类名，false 取网址；未配置时为 null
     */
    public String getNaviAction(String action, boolean isNative) {
        NaviActionEntity entity = getActionCache().get(action);
        if (entity == null) {
            return null;
        }
        return isNative ? entity.getNativeAction() : entity.getWebAction();
    }

    public boolean isNaviNeedPower(String action) {
        NaviActionEntity entity = getActionCache().get(action);
        // Unknown codes report false.
        return entity != null && entity.isNeedPower();
    }

    /**
     * Synchronized so concurrent first calls parse the file only once. On any failure the error is
     * logged and an empty map is cached, so later lookups return null or false and the file is not
     * read again.
     */
    private synchronized Map<String, NaviActionEntity> getActionCache() {
        if (naviActionCache == null) {
            Context context = Ioc.getIoc().getApplication();
            try {
                naviActionCache = parserConfigInfos(
                        context.getResources().openRawResource(R.raw.wellebex_navi_action_config), context);
            } catch (Exception e) {
                Ioc.getIoc().getLogger().e(e);
                naviActionCache = new HashMap<String, NaviActionEntity>();
            }
        }
        return naviActionCache;
    }
}
