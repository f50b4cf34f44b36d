/*
 * Handles the response for one page of the reservation history request. The isRefresh flag,
 * captured at construction, tells whether the page replaces the list or is appended as more data.
 * A failure tells the paged data model which of the two failed and toasts the message. A success
 * hands the page's list to PagerHelper.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.core.adapter.PagerHelper;
import android.widget.Toast;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationHisListRes;

import java.util.List;

class CheckReservationHisListActivity$3 implements IHttpRequestListener<CheckReservationHisListRes> {
    final CheckReservationHisListActivity this$0;
    private final boolean val$isRefresh;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{9553, 9554, 9555});
    }

    CheckReservationHisListActivity$3(CheckReservationHisListActivity activity, boolean isRefresh) {
        this$0 = activity;
        // The flag must match the request that created this listener, which is why loadData builds
        // a new instance for every call.
        val$isRefresh = isRefresh;
    }

    @Override
    public void onFail(String code, String msg) {
        if (val$isRefresh) {
            CheckReservationHisListActivity.access$1(this$0).refreshFailed();
        } else {
            CheckReservationHisListActivity.access$1(this$0).loadMoreFailed();
        }
        Toast.makeText(this$0, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CheckReservationHisListRes data, List<CheckReservationHisListRes> dataList, String msg) {
        // A null response is passed on as a null list, so PagerHelper receives null rather than
        // this call throwing.
        PagerHelper.updateListViewDataFromResponse(CheckReservationHisListActivity.access$1(this$0), val$isRefresh,
                data == null ? null : data.getList());
    }
}
