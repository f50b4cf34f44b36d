/*
 * Watches the app leave and return to the foreground, and opens the gesture lock screen on return
 * when the current user is logged in, has the gesture switch on and has a stored pattern. Home
 * presses from OnHomeListener mark the app inactive and start GestureHandler polling every
 * sleepInterval milliseconds. When the process is found in the foreground again, the handler calls
 * onUnLocked, which starts SecurityGestureLockedActivity only while isLocked is false; a
 * GestureEvent or a logout resets that flag. The per-user pattern and switch live in one private
 * SharedPreferences file, keyed by user id. onCreate must run first because it sets the activity
 * manager, package name and handler that the other methods read.
 */
package com.wellebex.security.v1.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnHomeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.security.v1.event.GestureEvent;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.security.v1.activity.SecurityGestureLockedActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * @Description 打开手势密码服务
 *
 */
public class GestureService extends Service implements OnHomeListener.OnHomePressedListener,
        IUserStatusListener {
    static {
        fixHelper.fixfunc(new int[]{604, 605, 606, 607, 608, 609, 610, 611, 612, 613, 614, 615, 616, 617});
    }

    /**
     * Scans the running processes for one whose process name equals this package name and whose
     * importance is IMPORTANCE_FOREGROUND; a null process list counts as background.
     */
    private boolean isAppOnForeground() {
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (packageName.equals(process.processName)
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 手势锁开关是否开启
     */
    private boolean isUserOpenGesture() {
        // All three conditions must hold; getPattern returns null when nothing is saved for the
        // current user id, so a user with the switch on but no pattern is never locked.
        return WellebexUserManager.isUserRealLogined() && isOpen(this) && getPattern(this) != null;
    }

    /**
     * App锁定
     */
    @Override
    public void onLocked() {
        // isActive false is the condition GestureHandler needs to keep polling; the time comes
        // from elapsedRealtime, which does not jump when the wall clock is changed.
        isActive = false;
        backGroundTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onUnLocked() {
        // 回到应用：开了手势密码且未锁时，显示锁屏
        isActive = true;
        // isLocked keeps a second lock screen from being started while one is already up; NEW_TASK
        // is required because a Service has no activity task to start into.
        if (!isLocked && isUserOpenGesture() && isAppOnForeground()) {
            isLocked = true;
            startActivity(new Intent(this, SecurityGestureLockedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private ActivityManager activityManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // These fields are read by isAppOnForeground and GestureHandler, so they are set before
        // the listeners that can call back are registered.
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        packageName = getPackageName();
        gestureHandler = new GestureHandler(this);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        homeListener = new OnHomeListener(this);
        homeListener.setOnHomePressedListener(this);
        homeListener.startWatch();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the current user does not qualify, the service stops at once and START_NOT_STICKY
        // keeps the system from recreating it; otherwise START_STICKY asks for a restart after the
        // process is killed.
        if (!isUserOpenGesture()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistering and clearing every pending handler message stops the polling loop from
        // calling into a destroyed service.
        homeListener.stopWatch();
        gestureHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported and returns null.
        return null;
    }

    /**
     * EventBus delivers each posted GestureEvent on the main thread; a false value lets the next
     * return to the app show the lock screen again.
     */
    public void onEventMainThread(GestureEvent gestureEvent) {
        isLocked = gestureEvent.isLocked();
    }


    /**
     * 按下Home
     */
    @Override
    public void onHomePressed() {
        // onLocked runs first so that the handler sees isActive as false; the first foreground
        // check comes after sleepInterval, which is 5000 ms by default.
        onLocked();
        // 离开后定时查看应用是否回到前台
        gestureHandler.sendEmptyMessageDelayed(0, sleepInterval);
    }

    /**
     * 长按Home
     */
    @Override
    public void onHomeLongPressed() {
        // A long press is handled the same way as a short press.
        onHomePressed();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // The flag is cleared before stopping so that no lock state carries over to the next
        // service start.
        isLocked = false;
        stopSelf();
    }

    private OnHomeListener homeListener;

    private GestureHandler gestureHandler;
    private String packageName;
    private boolean isLocked = false;
    private boolean isActive = true;
    private long backGroundTime = 0;
    /**
     * Delay in milliseconds between foreground checks, used both for the first check and for each
     * reschedule.
     */
    private long sleepInterval = 5000; // 睡眠时间

    private static SharedPreferences prefs(Context context) {
        // Every per-user gesture key lives in this one private preferences file named
        // "wellebexGesture".
        return context.getSharedPreferences("wellebexGesture", Context.MODE_PRIVATE);
    }

    /** 当前用户的手势密码，未设置为 null */
    public static String getPattern(Context context) {
        // The key is "pattern_" followed by the current user id, so each account keeps its own
        // pattern; the value is null when none is saved.
        return prefs(context).getString("pattern_" + WellebexUserManager.getInstance().getUsId(), null);
    }

    public static void savePattern(Context context, String pattern) {
        // apply() writes to disk asynchronously, but the in-memory value is visible to the next
        // getPattern call at once.
        prefs(context).edit().putString("pattern_" + WellebexUserManager.getInstance().getUsId(), pattern).apply();
    }

    /** 当前用户是否开启手势密码 */
    public static boolean isOpen(Context context) {
        // Uses the "open_" prefix with the user id; it defaults to false when the user has never
        // set the switch.
        return prefs(context).getBoolean("open_" + WellebexUserManager.getInstance().getUsId(), false);
    }

    public static void setOpen(Context context, boolean open) {
        prefs(context).edit().putBoolean("open_" + WellebexUserManager.getInstance().getUsId(), open).apply();
    }

    /**
     * Holds the service only through a WeakReference, so a delayed message left in the queue does
     * not keep the service object reachable.
     */
    static class GestureHandler extends Handler {
        WeakReference<GestureService> mServiceReference;

        static {
            fixHelper.fixfunc(new int[]{2051, 1});
        }

        GestureHandler(GestureService service) {
            mServiceReference = new WeakReference<GestureService>(service);

        }

        @Override
        public void handleMessage(Message msg) {
            GestureService service = mServiceReference.get();
            // Polling ends when the service has been collected or the app is already marked active
            // again.
            if (service == null || service.isActive) {
                return;
            }
            // In the foreground, the handler hands off to onUnLocked to show the lock; otherwise
            // it checks again after another sleepInterval, so the loop runs until one of these
            // exit conditions is met.
            if (service.isAppOnForeground()) {
                service.onUnLocked();
            } else {
                sendEmptyMessageDelayed(0, service.sleepInterval);
            }
        }
    }

    /**
     * @Description 当进入主页面时候
     */
    @Override
    public void onFirstEnterMain() {
        // Entering the main page runs the same check as returning to the app, so the lock screen
        // also appears on first entry when the user qualifies.
        onUnLocked();
    }
}
