package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.recharge.RechargeBalanceRes;

import java.util.List;

/**
 * Callback for the balance request on the pay screen.
 */
class RechargeCardPayActivity$5 implements IHttpRequestListener
{
  final RechargeCardPayActivity this$0;

  static
  {
    // Three ids for onFail and the two onSuccess overloads.
    fixHelper.fixfunc(new int[] { 24, 25, 26 });
  }

  RechargeCardPayActivity$5(RechargeCardPayActivity activity)
  {
    this$0 = activity;
  }

  /**
   * Lets the nested click listener get at the activity.
   */
  static RechargeCardPayActivity access$1(RechargeCardPayActivity$5 listener)
  {
    return listener.this$0;
  }

  public native void onFail(String code, String msg);

  public native void onSuccess(RechargeBalanceRes result, List<RechargeBalanceRes> resultList, String message);

  public native void onSuccess(Object result, List resultList, String message);
}
