package com.wellebex.security.v1.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnHomeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.security.v1.event.GestureEvent;

import java.lang.ref.WeakReference;

/**
 * @Description 打开手势密码服务
 *
 */
public class GestureService extends Service implements OnHomeListener.OnHomePressedListener,
        IUserStatusListener {
    static {
        // Runs once, when the class is first initialised, so it finishes before onCreate or any
        // other method here runs on the first instance.
        fixHelper.fixfunc(new int[]{604, 605, 606, 607, 608, 609, 610, 611, 612, 613, 614, 615, 616, 617});
    }

    private native boolean isAppOnForeground() ;


    /**
     * 手势锁开关是否开启
     */
    private native boolean isUserOpenGesture() ;

    /**
     * App锁定
     */
    @Override
    public native void onLocked() ;

    @Override
    public native void onUnLocked() ;

    private ActivityManager activityManager;

    @Override
    public native void onCreate() ;

    @Override
    public native int onStartCommand(Intent intent, int flags, int startId) ;

    @Override
    public native void onDestroy() ;

    @Override
    public native IBinder onBind(Intent intent) ;

    public native void onEventMainThread(GestureEvent gestureEvent) ;


    /**
     * 按下Home
     */
    @Override
    public native void onHomePressed() ;

    /**
     * 长按Home
     */
    @Override
    public native void onHomeLongPressed() ;

    @Override
    public native void onUserLogin() ;

    @Override
    public native void onUserLogout() ;

    private OnHomeListener homeListener;

    private GestureHandler gestureHandler;
    private String packageName;
    /**
     * These start unlocked, active and at zero for every new instance, so a service that the
     * system re-creates does not keep earlier lock state.
     */
    private boolean isLocked = false;
    private boolean isActive = true;
    private long backGroundTime = 0;
    private long sleepInterval = 5000; // 睡眠时间

    /**
     * This class is static, so it holds no hidden reference to the service. The weak reference
     * below is its only link.
     */
    static class GestureHandler extends Handler {
        /**
         * get() returns null once the service has been collected, so every read must check for
         * null first.
         */
        WeakReference<GestureService> mServiceReference;

        static {
            fixHelper.fixfunc(new int[]{2051, 1});
        }

        GestureHandler(GestureService service) {
            mServiceReference = new WeakReference<GestureService>(service);

        }

        @Override
        public native void handleMessage(Message msg) ;
    }

    /**
     * @Description 当进入主页面时候
     */
    @Override
    public native void onFirstEnterMain();
}
