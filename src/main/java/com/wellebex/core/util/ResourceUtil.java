/*
 * Looks up resource ids by name and type within the app's own package; getIdentifier returns 0
 * when no resource of that name exists.
 */
package com.wellebex.core.util;

import android.content.Context;

/**
 * 按名称取资源 id
 */
public class ResourceUtil {

	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}
}
