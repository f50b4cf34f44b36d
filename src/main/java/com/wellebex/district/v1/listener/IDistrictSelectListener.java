/*
 * Called with the chosen district's HosAreaListRes once the user picks one.
 */
package com.wellebex.district.v1.listener;

import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

/**
 * 院区选择回调
 */
public interface IDistrictSelectListener {

	void onSelectDistriceInfo(HosAreaListRes areaInfo);
}
