/*
 * Receives the bookable project list response. On failure it shows the failure view with a retry
 * handler and toasts the message. On success it wraps each project in a CheckReservationListItem,
 * passes the list to the adapter and switches to the empty view or the content view, depending on
 * whether any item was built.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.checkreservation.v1.entity.local.CheckReservationListItem;
import java.util.ArrayList;
import android.widget.Toast;
import android.view.View;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationProjectListRes;

import java.util.List;

class CheckReservationListActivity$4 implements IHttpRequestListener<CheckReservationProjectListRes> {
    final CheckReservationListActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{761, 762, 763});
    }

    CheckReservationListActivity$4(CheckReservationListActivity activity) {
        this$0 = activity;
    }

    // 供内部类访问外部 activity
    static CheckReservationListActivity access$1(CheckReservationListActivity$4 listener) {
        return listener.this$0;
    }

    @Override
    public void onFail(String code, String msg) {
        View fail = CheckReservationListActivity.access$4(this$0, CheckReservationListActivity.access$7());
        if (fail != null) {
            fail.setOnClickListener(new CheckReservationListActivity$4$1(this));
        }
        Toast.makeText(this$0, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CheckReservationProjectListRes data, List<CheckReservationProjectListRes> dataList, String msg) {
        List<CheckReservationListItem> items = new ArrayList<CheckReservationListItem>();
        // Projects are taken from dataList, not from data. A null dataList gives an empty list and
        // the empty view, while a response with three projects gives three rows and the success
        // view.
        if (dataList != null) {
            for (CheckReservationProjectListRes project : dataList) {
                items.add(new CheckReservationListItem(project));
            }
        }
        // The adapter receives the new list before the status view is chosen, so the rows are in
        // place when the content view appears.
        CheckReservationListActivity.access$6(this$0).setItemList(items);
        CheckReservationListActivity.access$4(this$0, items.isEmpty() ? CheckReservationListActivity.access$3()
                : CheckReservationListActivity.access$5());
    }
}
