package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.recharge.RechargeBalanceRes;

import java.util.List;

/**
 * Callback for the balance request; the two onSuccess overloads take the typed and untyped forms
 * of the result.
 */
class RechargeActivity$3 implements IHttpRequestListener
{
  final RechargeActivity this$0;

  static
  {
    // Three ids cover onFail and both onSuccess overloads.
    fixHelper.fixfunc(new int[] { 3352, 3353, 3354 });
  }

  RechargeActivity$3(RechargeActivity activity)
  {
    this$0 = activity;
  }

  /**
   * Lets the nested click listener reach the activity through this callback.
   */
  static RechargeActivity access$1(RechargeActivity$3 listener)
  {
    return listener.this$0;
  }

  public native void onFail(String code, String msg);

  public native void onSuccess(RechargeBalanceRes result, List<RechargeBalanceRes> resultList, String message);

  public native void onSuccess(Object result, List resultList, String message);
}
