/*
 * Opens screens by route name. The static table maps each name to an activity class name, and
 * gotoActivity builds an explicit intent from that class name string, adding the optional bundle
 * as extras.
 */
package com.wellebex.core.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * 按路由名打开界面
 */
public class ActivityMgr {

    private static final Map<String, String> ROUTES = new HashMap<String, String>();

    static {
        ROUTES.put("selfpayPendingDetail", "com.wellebex.selfpay.v1.activity.SelfpayPendingDetailActivity");
        ROUTES.put("selfpayPaytypeList", "com.wellebex.selfpay.v1.activity.SelfpayPayActivity");
    }

    public static void gotoActivity(Context context, String route, Bundle bundle) {
        String target = ROUTES.get(route);
        // A name that is not in the table throws IllegalArgumentException rather than starting
        // nothing.
        if (target == null) {
            throw new IllegalArgumentException("unknown route " + route);
        }
        Intent intent = new Intent().setClassName(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
