/*
 * Listener for the relation request of DynamicConfig. On success it saves the returned map as a
 * JSON object string under TYPE_RELATION, replacing the previous value, and on success or failure
 * it reports back to updateConfigTime.
 */
package com.wellebex.main.v1.config;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

class DynamicConfig$2
implements IHttpRequestListener<Map<String, String>> {
    final /* synthetic */ DynamicConfig this$0;

    static {
        fixHelper.fixfunc(new int[]{6313, 6314, 6315});
    }

    DynamicConfig$2(DynamicConfig dynamicConfig) {
        this$0 = dynamicConfig;
    }

    // 没有改动时 result 为 null，只记下更新时间
    public void onSuccess(Map<String, String> result, List<Map<String, String>> list, String message) {
        if (result != null) {
            Ioc.getIoc().getApplication().getSharedPreferences(DynamicConfig.PREF_NAME, Context.MODE_PRIVATE).edit()
                    .putString(DynamicConfig.TYPE_RELATION, new JSONObject(result).toString()).apply();
        }
        // The current time in milliseconds is passed as a string and parsed back with
        // Long.parseLong; only null marks a failure.
        DynamicConfig.access$0(this$0, String.valueOf(System.currentTimeMillis()));
    }

    // 失败时下次再取
    @Override
    public void onFail(String errorCode, String errorMessage) {
        DynamicConfig.access$0(this$0, null);
    }
}
