/*
 * Refreshes two kinds of server configuration at most once an hour and remembers when that last
 * worked. Both listeners report through access$0 to updateConfigTime, which shares lastTime and
 * failed across the two replies of one round.
 */
package com.wellebex.main.v1.config;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.request.MenuRequestManager;

public class DynamicConfig {
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    private static final int UPDATE_INTERVAL = 60 * 60 * 1000;

    private Context context;
    // 取消原因、关系各存为 code→名称 的 JSON，键即类型
    static final String PREF_NAME = "wellebexDynamicConfig";
    static final String TYPE_CANCEL_REASON = "cancelReason";
    static final String TYPE_RELATION = "relation";
    private static final String KEY_TIME = "updateTime";
    // 本轮请求前的更新时间；有一类失败就留着它，两类下次都从它重取
    private long lastTime;
    private boolean failed;

    static {
        fixHelper.fixfunc(new int[]{8530, 8531, 8532, 8533});
    }

    public DynamicConfig(Context context) {
        this.context = context;
    }

    // Accessor used by the request listeners to reach updateConfigTime
    static void access$0(DynamicConfig config, String time) {
        config.updateConfigTime(time);
    }

    public void updateDynamicConfig() {
        // 距上次更新不到一小时不再请求
        lastTime = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getLong(KEY_TIME, 0);
        if (System.currentTimeMillis() - lastTime < UPDATE_INTERVAL) {
            return;
        }
        // Reset so a failure from an earlier round does not affect this one.
        failed = false;
        updateCancelReason(lastTime);
        updateRelation(lastTime);
    }

    private void updateCancelReason(long lasttime) {
        MenuRequestManager.getDynamicConfig(context, TYPE_CANCEL_REASON, lasttime, new DynamicConfig$1(this));
    }

    private void updateRelation(long lasttime) {
        MenuRequestManager.getDynamicConfig(context, TYPE_RELATION, lasttime, new DynamicConfig$2(this));
    }

    // time 为 null 表示这一类失败了
    private void updateConfigTime(String time) {
        failed |= time == null;
        // Example: saved time T; cancel reasons succeed at time A and store A, then relations fail
        // and store T again. If both succeed, the later reply's time is kept; in either order, one
        // failure leaves T saved.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putLong(KEY_TIME, failed ? lastTime : Long.parseLong(time)).apply();
    }
}
