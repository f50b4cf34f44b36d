/*
 * Handles the reservation request sent by subCheckReservation. Both outcomes first dismiss the
 * loading dialog that was shown before the request. On failure the error text is toasted and the
 * user stays on this page. On success it posts a CheckSchedulingRefreshEvent on the default
 * EventBus, opens CheckReservationSuccessActivity with the new regId and this screen's patId, and
 * finishes this screen.
 */
package com.wellebex.checkreservation.v1.activity;

import de.greenrobot.event.EventBus;
import com.wellebex.checkreservation.v1.entity.event.CheckSchedulingRefreshEvent;
import com.wellebex.abs.param.BaseJSONObject;
import android.widget.Toast;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationConfirmRes;

import java.util.List;

class CheckSchedulingListActivity$4 implements IHttpRequestListener<CheckReservationConfirmRes> {
   final CheckSchedulingListActivity this$0;

   static {
      fixHelper.fixfunc(new int[]{786, 787, 788});
   }

   CheckSchedulingListActivity$4(CheckSchedulingListActivity activity) {
      this$0 = activity;
   }

   @Override
   public void onFail(String errorNo, String errorInfo) {
      this$0.dismissLoadingDialog();
      Toast.makeText(this$0, errorInfo, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onSuccess(CheckReservationConfirmRes res, List<CheckReservationConfirmRes> list, String message) {
      this$0.dismissLoadingDialog();
      // Every subscriber of CheckSchedulingRefreshEvent on the default bus receives this before
      // this screen opens the result page.
      EventBus.getDefault().post(new CheckSchedulingRefreshEvent());
      this$0.openNewActivity(CheckReservationSuccessActivity.class, new BaseJSONObject().put("regId", res.getRegId())
            .put("patId", CheckSchedulingListActivity.access$13(this$0)));
      // Finishing removes this screen from the back stack, so going back from the success page
      // does not return here.
      this$0.finish();
   }

}
