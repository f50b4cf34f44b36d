package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;

/**
 * Callback for the patient card list request; same onFail and two-overload shape as the other
 * callbacks.
 */
class RechargeCardPayActivity$4 implements IHttpRequestListener
{
  final RechargeCardPayActivity this$0;

  static
  {
    // Three ids for the three methods below.
    fixHelper.fixfunc(new int[] { 31, 32, 33 });
  }

  RechargeCardPayActivity$4(RechargeCardPayActivity activity)
  {
    this$0 = activity;
  }

  public native void onFail(String code, String msg);

  public native void onSuccess(PatientCardListRes result, List<PatientCardListRes> resultList, String message);

  public native void onSuccess(Object result, List resultList, String message);
}
