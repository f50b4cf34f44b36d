/*
 * Receives the doctor-schedule list reply for a DocSchFragment and routes it: a null or empty list
 * goes to access$0 (empty view), a non-empty list to access$1 (filled list), and a failure to
 * access$2 (retry view).
 */
package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.schedule.ScheduleListRes;

import java.util.List;

class DocSchFragment$1 implements IHttpRequestListener<ScheduleListRes> {
    final DocSchFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{7716, 7717, 7718});
    }

    DocSchFragment$1(DocSchFragment this$0) {
        this.this$0 = this$0;
    }

    public void onSuccess(ScheduleListRes result, List<ScheduleListRes> resultList, String url) {
        // Only resultList decides the outcome; the single result object is ignored.
        if (resultList == null || resultList.isEmpty()) {
            DocSchFragment.access$0(this$0);
        } else {
            DocSchFragment.access$1(this$0, resultList);
        }
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        DocSchFragment.access$2(this$0);
    }
}
