/*
 * A process-wide singleton that init fills once at startup. It stores the Application for later
 * getApplication calls and points the HTTP and server managers at their implementation class
 * names. It then sets up the shared image loader with the given placeholders and finally runs an
 * optional initializer found by class name. Other code, such as SpUtils and ToastUtil, reaches the
 * Application through getIoc().
 */
package com.wellebex.core.app;

import android.app.Application;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.wellebex.abs.manager.HttpManager;
import com.wellebex.abs.manager.ServerManager;
import com.wellebex.abs.manager.UserManager;
import com.wellebex.core.listener.IApplicationInitListener;

/**
 * 框架入口：保存Application并初始化各管理器
 */
public class Ioc {

    private static final Ioc ioc = new Ioc();

    private final Logger logger = new Logger();

    private Application application;

    public static Ioc getIoc() {
        return ioc;
    }

    /**
     * @param loadingRes 图片加载中的占位图
     * @param nullRes    图片为空或失败时的占位图
     */
    public void init(Application app, int loadingRes, int nullRes, boolean isDebug) {
        application = app;
        UserManager.setContext(app);
        // Both class names are set before the ServerManager.getInstance() call below runs.
        HttpManager.subClassName = "com.wellebex.net.manager.CloudHttpManager";
        ServerManager.subClassName = "com.wellebex.netbus.v1.manager.WellebexServerManager";
        ServerManager.getInstance().initServer(app);

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(nullRes)
                .showImageOnFail(nullRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(app)
                .defaultDisplayImageOptions(options);
        if (isDebug) {
            config.writeDebugLogs();
        }
        // The image loader is global, so a repeated init leaves the first configuration in place.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(config.build());
        }

        // Any failure here, including a missing class, is only logged, so init still returns
        // normally.
        try {
            IApplicationInitListener listener = (IApplicationInitListener) Class
                    .forName("com.wellebex.bridge.application.ExtraApplication").newInstance();
            listener.initApplication(app);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    public Application getApplication() {
        return application;
    }

    public Logger getLogger() {
        return logger;
    }

    public static class Logger {

        private static final String TAG = "Wellebex";

        public void e(Exception e) {
            // String.valueOf turns a null message into the text null.
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }
}
