/*
 * Reads device-local settings from the private wellebex_system_config preferences file.
 * getInstance makes a new instance on each call, always built on the application context.
 */
package com.wellebex.bridge.provider;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本机的系统设置（所在城市等）
 */
public class SystemConfigProvider {

	private final SharedPreferences preferences;

	private SystemConfigProvider(Context context) {
		preferences = context.getSharedPreferences("wellebex_system_config", Context.MODE_PRIVATE);
	}

	public static SystemConfigProvider getInstance(Context context) {
		return new SystemConfigProvider(context.getApplicationContext());
	}

	/** 城市编码，未设置时为空 */
	public String getCityCode() {
		// Falls back to the empty string when no cityCode is stored.
		return preferences.getString("cityCode", "");
	}
}
