/*
 * Wraps the queue-calling endpoints. Each static method packs its arguments into a JSON body and
 * posts it to queue/<action> through the shared restPost, always with the user's token headers.
 * Results come back asynchronously on the listener, parsed as QueueListRes or Boolean.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.queue.QueueListRes;

/**
 * 排队叫号接口（service "queue"）
 */
public class QueueRequestManager extends BaseRequestManager {

	/**
	 * Service segment of every URL built here; getQueueList, for example, posts to queue/list.
	 */
	private static final String SERVICE = "queue";

	public static void getQueueList(Context context, long patId, IHttpRequestListener<QueueListRes> listener) {
		restPost(context, SERVICE, "list", new BaseJSONObject().put("patId", patId), true, listener, QueueListRes.class);
	}

	/** 开启排队提醒，前面还剩 advanceNum 人时提醒 */
	public static void addQueue(Context context, long patId, String queueId, int advanceNum, IHttpRequestListener<Boolean> listener) {
		restPost(context, SERVICE, "add", new BaseJSONObject().put("patId", patId).put("queueId", queueId)
				.put("advanceNum", advanceNum), true, listener, Boolean.class);
	}

	public static void delQueue(Context context, String patId, String queueId, IHttpRequestListener<Boolean> listener) {
		restPost(context, SERVICE, "del", new BaseJSONObject().put("patId", patId).put("queueId", queueId), true,
				listener, Boolean.class);
	}

	public static void setQueue(Context context, long patId, String queueId, boolean ring, boolean vib, int advanceNum,
			IHttpRequestListener<Boolean> listener) {
		// ring and vib are sent as 1 or 0 rather than as JSON booleans, so ring=true, vib=false
		// sends ring:1, vib:0.
		restPost(context, SERVICE, "setting", new BaseJSONObject().put("patId", patId).put("queueId", queueId)
				.put("ring", ring ? 1 : 0).put("vib", vib ? 1 : 0).put("advanceNum", advanceNum), true, listener, Boolean.class);
	}
}
