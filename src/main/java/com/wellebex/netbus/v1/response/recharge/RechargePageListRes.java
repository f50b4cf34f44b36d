/*
 * Wraps one page of RechargeListRes rows with no count or page index; list stays null until set.
 */
package com.wellebex.netbus.v1.response.recharge;

import java.util.List;

public class RechargePageListRes {
    private List<RechargeListRes> list;

    public List<RechargeListRes> getList() {
        return list;
    }

    public void setList(List<RechargeListRes> list) {
        this.list = list;
    }
}
