package com.wellebex.main.v1.config;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.main.v1.entity.config.NaviActionEntity;

import java.io.InputStream;
import java.util.Map;

public class NaviActionConfig {
    private static NaviActionConfig naviActionConfig;
    /**
     * Null until first filled; it maps an action name to its entity.
     */
    private Map<String, NaviActionEntity> naviActionCache = null;

    static {
        fixHelper.fixfunc(new int[]{696, 697, 698});
    }

    /**
     * Lazily created singleton using double-checked locking. The field is not volatile, so safe
     * publication rests on the constructor having no state to initialise beyond defaults.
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

    private native Map<String, NaviActionEntity> parserConfigInfos(InputStream xml, Context context) throws Exception;

    public native String getNaviAction(String action, boolean isNative);

    public native boolean isNaviNeedPower(String action);
}
