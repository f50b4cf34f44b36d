/*
 * Handles the balance request started by RechargeActivity.loadRecDetail. Both outcomes first end
 * the progress started there, then switch the screen to the fail, empty or success view. A failure
 * attaches a retry click listener to the fail view. A non-null result is handed to initViewData.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.recharge.RechargeBalanceRes;

import java.util.List;

class RechargeActivity$3 implements IHttpRequestListener<RechargeBalanceRes>
{
  final RechargeActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 3352, 3353, 3354 });
  }

  RechargeActivity$3(RechargeActivity activity)
  {
    this$0 = activity;
  }

  /**
   * Lets RechargeActivity$3$1 reach the activity that owns this listener.
   */
  static RechargeActivity access$1(RechargeActivity$3 listener)
  {
    return listener.this$0;
  }

  public void onFail(String code, String msg) {
      RechargeActivity.access$5(this$0);
      View failView = RechargeActivity.access$7(this$0, RechargeActivity.access$10());
      // setViewByStatus may return null; the retry listener is attached only when there is a view.
      if (failView != null) {
          failView.setOnClickListener(new RechargeActivity$3$1(this));
      }
  }

  public void onSuccess(RechargeBalanceRes result, List<RechargeBalanceRes> resultList, String message) {
      RechargeActivity.access$5(this$0);
      // A null result shows the empty view and skips initViewData, so balance keeps its previous
      // value.
      if (result == null) {
          RechargeActivity.access$7(this$0, RechargeActivity.access$9());
          return;
      }
      RechargeActivity.access$7(this$0, RechargeActivity.access$6());
      RechargeActivity.access$8(this$0, result);
  }
}
