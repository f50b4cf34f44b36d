/*
 * Reads one system config value from the "wellebexSysConfig" preferences. For example,
 * ("a","b","c") looks up key "a_b_c" and returns null when it is absent.
 */
package com.wellebex.netbus.v1.config;

import android.content.Context;

import com.wellebex.core.app.Ioc;

/**
 * 启动时取得的系统配置（模块_类型_键 → 值）
 */
public class DynamicConfigUtil {

	public static String getSysConfig(String module, String type, String key) {
		return Ioc.getIoc().getApplication().getSharedPreferences("wellebexSysConfig", Context.MODE_PRIVATE)
				.getString(module + "_" + type + "_" + key, null);
	}
}
