/*
 * Sends the registration steps' requests. It splits a "service/sub" path at the first slash,
 * copies the top-level fields of a JSON string into a BaseJSONObject and posts it with restPost.
 * The context set through setContext is shared by every later request until it is replaced.
 */
package com.wellebex.user.v1.fragment;

import android.app.Activity;
import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 注册各步的请求：path 为 "service/sub"（HttpRequestConstant.USER_URL + WsdlConstant.X），
 * 经 netbus 发往同一服务端，带上当前会话
 */
class HttpRequestBusiness extends BaseRequestManager {

    private static final HttpRequestBusiness INSTANCE = new HttpRequestBusiness();

    private Context context;

    static HttpRequestBusiness getInstance() {
        return INSTANCE;
    }

    void setContext(Context context) {
        // The context is stored on the single instance, so the last caller's context is used for
        // every later request.
        INSTANCE.context = context;
    }

    <T> void doRequest(String path, String json, IHttpRequestListener<T> listener, Class<T> bean) {
        // The first slash divides service from method name; for example, "user/signup" becomes
        // "user" and "signup".
        int slash = path.indexOf('/');
        // 自动登录留下的注册页结束后不再用它发请求（结束中的页面发出的请求会被丢弃）
        Context ctx = INSTANCE.context instanceof Activity && !((Activity) INSTANCE.context).isFinishing()
                ? INSTANCE.context : Ioc.getIoc().getApplication();
        BaseJSONObject param = new BaseJSONObject();
        try {
            JSONObject body = new JSONObject(json);
            for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                String key = keys.next();
                param.put(key, body.opt(key));
            }
        } catch (JSONException e) {
            // 请求体不是 JSON 时按空对象发送
        }
        // A Boolean listener passes null as the bean class to restPost; any other type is passed
        // through unchanged.
        restPost(ctx, path.substring(0, slash), path.substring(slash + 1), param, true, listener,
                bean == Boolean.class ? null : bean);
    }
}
