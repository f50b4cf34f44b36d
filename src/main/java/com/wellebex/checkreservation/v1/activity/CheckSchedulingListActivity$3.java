/*
 * Handles the result of a pull-to-refresh reload started by onRefresh. Both outcomes first stop
 * the swipe layout's spinner. A failure shows the returned error text in a short toast and leaves
 * the current sections on screen. A success rebuilds the sections through refreshListData.
 */
package com.wellebex.checkreservation.v1.activity;

import android.widget.Toast;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationSchedulingListRes;

import java.util.List;

class CheckSchedulingListActivity$3 implements IHttpRequestListener<CheckReservationSchedulingListRes> {
   final CheckSchedulingListActivity this$0;

   static {
      fixHelper.fixfunc(new int[]{664, 665, 666});
   }

   CheckSchedulingListActivity$3(CheckSchedulingListActivity activity) {
      this$0 = activity;
   }

   @Override
   public void onFail(String errorNo, String errorInfo) {
      CheckSchedulingListActivity.access$12(this$0).setRefreshing(false);
      Toast.makeText(this$0, errorInfo, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onSuccess(CheckReservationSchedulingListRes res, List<CheckReservationSchedulingListRes> list, String message) {
      CheckSchedulingListActivity.access$12(this$0).setRefreshing(false);
      // A null list keeps the old sections. An empty list still reaches refreshListData, which
      // then clears the container and adds nothing.
      if (list != null) {
         CheckSchedulingListActivity.access$7(this$0, list);
      }
   }

}
