package com.wellebex.checkreservation.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationConfirmRes;

import java.util.List;

/**
 * Raw request callback for the reservation confirm response, holding the activity as this$0.
 */
class CheckSchedulingListActivity$4 implements IHttpRequestListener<CheckReservationConfirmRes> {
   final CheckSchedulingListActivity this$0;

   static {
      // Binds the three native callbacks below before the listener is used.
      fixHelper.fixfunc(new int[]{786, 787, 788});
   }

   CheckSchedulingListActivity$4(CheckSchedulingListActivity activity) {
      this$0 = activity;
   }

   @Override
   public native void onFail(String errorNo, String errorInfo);

   @Override
   public native void onSuccess(CheckReservationConfirmRes res, List<CheckReservationConfirmRes> list, String message);

}
