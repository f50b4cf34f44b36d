/*
 * Receives the result of the hospital area list request and hands it back to the owning
 * HosNaviActivity: success passes the whole list to doSuccessEvent and ignores the single result
 * and result number, and failure calls doFailEvent.
 */
package com.wellebex.hosnavi.v1.activity;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

import java.util.List;

/**
 * desc: 获取医院列表监听器
 */
class HosAreaListRequestListener implements IHttpRequestListener<HosAreaListRes> {

	final HosNaviActivity hosNaviActivity;

	HosAreaListRequestListener(HosNaviActivity hosNaviActivity) {
		this.hosNaviActivity = hosNaviActivity;
	}

	@Override
	public void onSuccess(HosAreaListRes res, List<HosAreaListRes> resList, String resultNo) {
		hosNaviActivity.doSuccessEvent(resList);
	}

	@Override
	public void onFail(String resultNo, String errorMsg) {
		hosNaviActivity.doFailEvent();
	}
}
