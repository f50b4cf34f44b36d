package com.wellebex.volley;

import com.wellebex.volley.error.VolleyError;

import java.util.Map;

/**
 * Encapsulates a parsed response for delivery.
 * 封装返回的数据
 *
 * @param <T> result type
 */
public class Response<T> {

    /**
     * Callback interface for delivering parsed responses.解析请求返回
     */
    public interface Listener<T> {
        /**
         * Called when a response is received.响应接收
         */
        void onResponse(T response, Map<String, String> headers);
    }

    /**
     * Callback interface for delivering error responses.错误返回
     */
    public interface ErrorListener {
        /**
         * Callback method that an error has been occurred with the
         * provided error code and optional user-readable message.
         */
        void onErrorResponse(VolleyError error, Map<String, String> headers);
    }

    /**
     * Returns a successful response containing the parsed result.返回成功的响应包含解析结果
     */
    public static <T> Response<T> success(T result, Cache.Entry cacheEntry, Map<String, String> headers) {
        // For a success, error is null, which is what isSuccess checks.
        return new Response<T>(result, cacheEntry, headers);
    }

    /**
     * Returns a failed response containing the given error code and an optional
     * localized message displayed to the user.
     * 返回一个失败的响应，包含给定的错误码和可选的向用户显示的本地化消息。
     */
    public static <T> Response<T> error(VolleyError error, Map<String, String> headers) {
        // For a failure, result and cacheEntry are always null, but headers are kept.
        return new Response<T>(error, headers);
    }

    /**
     * Parsed response, or null in the case of error.解析后的数据，如果错误则返回null
     */
    public final T result;

    /**
     * Cache metadata for this response, or null in the case of error.缓存信息
     */
    public final Cache.Entry cacheEntry;

    /**
     * Detailed error information if <code>errorCode != OK</code>.如果<code>errorCode！= OK</code>则返回详细错误信息
     */
    public final VolleyError error;

    /**
     * True if this response was a soft-expired one and a second one MAY be coming.如果返回的结果是超时状态并重复返回时为true
     */
    public boolean intermediate = false;

    /**
     * 响应头数据
     */
    public final Map<String, String> headers;

    /**
     * Returns whether this response is considered successful.返回是否考虑成功
     */
    public boolean isSuccess() {
        // Depends only on error; a success whose result is null still counts as successful.
        return error == null;
    }


    private Response(T result, Cache.Entry cacheEntry, Map<String, String> headers) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.headers = headers;
        this.error = null;
    }

    private Response(VolleyError error, Map<String, String> headers) {
        this.result = null;
        this.cacheEntry = null;
        this.headers = headers;
        this.error = error;
    }
}
