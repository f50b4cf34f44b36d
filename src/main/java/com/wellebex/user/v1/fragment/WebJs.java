/*
 * Runs a click action by name: "getCallPhoneList()" is reduced to getCallPhoneList and invoked on
 * the first visible fragment of the widget's activity that has such a public no-argument method.
 * When a pool is set, the call is queued on it instead of running at once.
 */
package com.wellebex.user.v1.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.lang.reflect.Method;

/**
 * 文字里的点击调用，如 "getCallPhoneList()"：调用界面上显示中的 fragment 的同名无参 public 方法；
 * 交给 WebJsThreadPoolUtils 时经其排队执行
 */
class WebJs {

    WebJsThreadPoolUtils pool;

    void call(final View widget, final String js) {
        if (pool != null) {
            pool.post(() -> invoke(widget, js));
        } else {
            invoke(widget, js);
        }
    }

    private void invoke(View widget, String js) {
        String name = js.replace("()", "").trim();
        // Outside a FragmentActivity there are no fragments to search, so the call does nothing.
        if (!(widget.getContext() instanceof FragmentActivity)) {
            return;
        }
        for (Fragment f : ((FragmentActivity) widget.getContext()).getSupportFragmentManager().getFragments()) {
            if (f == null || !f.isVisible()) {
                continue;
            }
            try {
                Method m = f.getClass().getMethod(name);
                m.invoke(f);
                // The search stops at the first fragment whose call succeeds; any exception,
                // including one thrown by the method itself, moves on to the next fragment.
                return;
            } catch (Exception ignored) {
                // 该 fragment 没有此方法
            }
        }
    }
}
