/*
 * Click listener for the failure view of the hospital area list; each effective click sends the
 * list request again through HosNaviActivity.loadHosAreaList.
 */
package com.wellebex.hosnavi.v1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * desc: 加载失败界面点击监听器，重新加载医院列表
 */
class HosNaviClickListener extends OnClickEffectiveListener {
	final HosNaviActivity hosNaviActivity;
	HosNaviClickListener(HosNaviActivity hosNaviActivity) {
		this.hosNaviActivity = hosNaviActivity;
	}

	@Override
	public void onClickEffective(View v) {
		hosNaviActivity.loadHosAreaList();
	}
}
