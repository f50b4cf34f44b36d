/*
 * Keeps one shared ServerManager whose class is named by subClassName; the first getInstance call
 * creates it by reflection and every later call returns that cached object, so the name must be
 * set beforehand.
 */
package com.wellebex.abs.manager;

import android.content.Context;

public abstract class ServerManager {


    public static String subClassName;

    public static ServerManager getInstance() {
        if (serverManager == null) {
            synchronized (ServerManager.class) {
                if (serverManager == null) {
                    try {
                        serverManager = (ServerManager) Class.forName(subClassName).newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On any failure, such as a null or unknown name, a do-nothing manager is
                        // cached and never replaced.
                        serverManager = new ServerManager() {
                            @Override
                            public void initServer(Context context) {

                            }
                        };
                    }
                }
            }
        }

        return serverManager;
    }

    private static ServerManager serverManager;

    /**
     * 初始化服务
     */
    public abstract void initServer(Context context);
}
