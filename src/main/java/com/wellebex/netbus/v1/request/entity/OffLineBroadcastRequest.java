/*
 * Holds a request's role, stored as the lower-cased name of a BroadcastRole ("hos" or "news") or
 * null, and an ids string that is stored and returned unchanged.
 */
package com.wellebex.netbus.v1.request.entity;

import com.ali.fixHelper;

/**
 * 设置offline离院广播
 */
public class OffLineBroadcastRequest {

	public enum BroadcastRole {
		/** 医院广播 */
		Hos,
		/** 健康资讯 */
		News
	}

	private String role;
	private String ids;

	static {
		fixHelper.fixfunc(new int[]{7911, 1});
	}

	public String getRole() {
		return role;
	}
	public String getIds() {
		return ids;
	}
	public void setIds(String ids) {
		this.ids = ids;
	}

	public  void setRole(BroadcastRole role) {
		this.role = role == null ? null : role.name().toLowerCase();
	}
}
