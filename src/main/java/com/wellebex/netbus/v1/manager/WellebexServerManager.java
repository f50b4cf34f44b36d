/*
 * Keeps per-server URL parts and the hospital identity in SharedPreferences, with string resources
 * as fallback. A read returns the stored override or the resource default, and writing null
 * removes the override so the default applies again. All access depends on the static context set
 * by initServer, so initServer must run first.
 */
package com.wellebex.netbus.v1.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.abs.manager.ServerManager;
import com.wellebex.netbus.R;

/**
 * 服务器设置：UDB、REST、推送、支付四个服务的协议/主机/端口/路径及医院id/名称。
 * 默认值来自 res/values/netbus.xml，修改值（调试设置界面、测试）保存在 SharedPreferences。
 */
public class WellebexServerManager extends ServerManager {

	public enum Server {
		UDB, REST, PUSH, PAY
	}

	public enum Item {
		PRO, HOST, PORT, PATH
	}

	private static final String PREFS_NAME = "wellebexServer";
	private static final String KEY_HOS_ID = "hosId";
	private static final String KEY_HOS_NAME = "hosName";

	// 与 Server、Item 的顺序一一对应
	private static final int[][] DEFAULTS = {
			{ R.string.wellebex_server_udb_pro, R.string.wellebex_server_udb_host,
					R.string.wellebex_server_udb_port, R.string.wellebex_server_udb_path },
			{ R.string.wellebex_server_rest_pro, R.string.wellebex_server_rest_host,
					R.string.wellebex_server_rest_port, R.string.wellebex_server_rest_path },
			{ R.string.wellebex_server_push_pro, R.string.wellebex_server_push_host,
					R.string.wellebex_server_push_port, R.string.wellebex_server_push_path },
			{ R.string.wellebex_server_pay_pro, R.string.wellebex_server_pay_host,
					R.string.wellebex_server_pay_port, R.string.wellebex_server_pay_path } };

	private static Context context;

	@Override
	public void initServer(Context ctx) {
		// Keeps the application context when one is available rather than holding the caller's
		// context in a static field.
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
	}

	public static String getWellebexHosId() {
		return get(KEY_HOS_ID, R.string.wellebex_server_hos_id);
	}

	public static String getWellebexHosName() {
		return get(KEY_HOS_NAME, R.string.wellebex_server_hos_name);
	}

	/** null 恢复默认值 */
	public static void setWellebexHos(String hosId, String hosName) {
		put(KEY_HOS_ID, hosId);
		put(KEY_HOS_NAME, hosName);
	}

	public static String getServerItem(Server server, Item item) {
		// Rows follow the Server ordinals and columns the Item ordinals; for example, REST with
		// HOST reads DEFAULTS[1][1]. Reordering either enum would return the wrong default.
		return get(key(server, item), DEFAULTS[server.ordinal()][item.ordinal()]);
	}

	/** null 恢复默认值 */
	public static void setServerItem(Server server, Item item, String value) {
		put(key(server, item), value);
	}

	/**
	 * Each item is committed separately, so a reader in between can see a partly updated server.
	 */
	public static void setServer(Server server, String pro, String host, String port, String path) {
		setServerItem(server, Item.PRO, pro);
		setServerItem(server, Item.HOST, host);
		setServerItem(server, Item.PORT, port);
		setServerItem(server, Item.PATH, path);
	}

	private static String key(Server server, Item item) {
		// For example, Server.REST with Item.HOST gives "rest.host".
		return server.name().toLowerCase() + "." + item.name().toLowerCase();
	}

	private static String get(String key, int defRes) {
		if (context == null) {
			// Before initServer has run, reads return null instead of a default.
			return null;
		}
		return prefs().getString(key, context.getString(defRes));
	}

	private static void put(String key, String value) {
		SharedPreferences.Editor editor = prefs().edit();
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	private static SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
