/*
 * Message requests under the "message" service. The offline notification fetch sends an empty
 * body. The broadcast fetch sends hosId plus a JSON array built from the caller's requests.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.request.entity.OffLineBroadcastRequest;

import org.json.JSONArray;

import java.util.List;
import java.util.Map;

/**
 * 消息接口
 */
public class MessageRequestManager extends BaseRequestManager {

	private static final String MESSAGE = "message";

	/** 当前用户离线期间的通知（取走后服务器不再保留），结果为列表 */
	public static void getOffLineNotification(Context context, IHttpRequestListener<Map<String, Object>> listener) {
		// No hosId is added here, unlike the broadcast request.
		restPost(context, MESSAGE, "offline", new BaseJSONObject(), true, listener, Map.class);
	}

	/** 医院广播、健康资讯中 ids 以外的，结果为 角色→列表 */
	public static void getOffLineBroadcast(Context context, List<OffLineBroadcastRequest> requests,
			IHttpRequestListener<Map<String, Object>> listener) {
		// Builds one object per request, holding role and ids. An empty list gives an empty array,
		// and requests must not be null.
		JSONArray list = new JSONArray();
		for (OffLineBroadcastRequest request : requests) {
			list.put(new BaseJSONObject().put("role", request.getRole()).put("ids", request.getIds()));
		}
		restPost(context, MESSAGE, "offlineBroadcast",
				HosRequestManager.hosParam().put("list", list), true, listener, Map.class);
	}
}
