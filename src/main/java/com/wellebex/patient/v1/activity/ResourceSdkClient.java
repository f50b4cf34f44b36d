/*
 * Looks up app resources by name at runtime and falls back to a default when a name is absent.
 */
package com.wellebex.patient.v1.activity;

import android.content.res.Resources;

import com.wellebex.core.app.Ioc;

/**
 * 配置项：取应用资源，名称为键中的 '.' 换成 '_'
 */
class ResourceSdkClient {

    private static final ResourceSdkClient INSTANCE = new ResourceSdkClient();

    static ResourceSdkClient getInstance() {
        return INSTANCE;
    }

    /**
     * getIdentifier returns 0 when no resource matches. For example, key a.b with type string
     * looks up the string resource a_b.
     */
    private int id(String key, String type) {
        Resources res = Ioc.getIoc().getApplication().getResources();
        return res.getIdentifier(key.replace('.', '_'), type, Ioc.getIoc().getApplication().getPackageName());
    }

    int getConfigInt(String key, int def) {
        int id = id(key, "integer");
        // Falls back to def when the resource is absent.
        return id == 0 ? def : Ioc.getIoc().getApplication().getResources().getInteger(id);
    }

    int getInt(String key, int def) {
        return getConfigInt(key, def);
    }

    String getString(String key) {
        int id = id(key, "string");
        // Returns null when absent; getText passes this same value through.
        return id == 0 ? null : Ioc.getIoc().getApplication().getString(id);
    }

    CharSequence getText(String key) {
        return getString(key);
    }
}
