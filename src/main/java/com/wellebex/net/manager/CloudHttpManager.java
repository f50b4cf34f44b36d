/*
 * Connects the abstract HttpManager cancel hook to CloudUtil for the requests issued from the
 * given Context.
 */
package com.wellebex.net.manager;

import android.content.Context;

import com.wellebex.abs.manager.HttpManager;
import com.wellebex.net.util.CloudUtil;

/**
 * HttpManager 的实现：取消该 Context 发出的请求
 */
public class CloudHttpManager extends HttpManager {

	@Override
	public void cancelRequest(Context mContext) {
		CloudUtil.cancelRequest(mContext);
	}
}
