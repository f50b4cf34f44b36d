/*
 * Implemented by the page hosting DeptListFragment to receive the tapped row.
 */
package com.wellebex.office.v1.listener;

import com.wellebex.netbus.v1.response.hos.HosClinicListRes;

/**
 * 挂号科室选择回调
 */
public interface IDeptListListener {
    void onSelectDeptInfo(HosClinicListRes clinicListRes);
}
