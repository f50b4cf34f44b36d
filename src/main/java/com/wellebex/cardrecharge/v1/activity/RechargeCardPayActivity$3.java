package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;

import java.util.List;

/**
 * Callback for the patient detail request; the overloads take typed and untyped results.
 */
class RechargeCardPayActivity$3 implements IHttpRequestListener
{
  final RechargeCardPayActivity this$0;

  static
  {
    // Three ids, one per method: onFail and the two onSuccess.
    fixHelper.fixfunc(new int[] { 145, 146, 147 });
  }

  RechargeCardPayActivity$3(RechargeCardPayActivity activity)
  {
    this$0 = activity;
  }

  public native void onFail(String code, String msg);

  public native void onSuccess(PatientDetailRes result, List<PatientDetailRes> resultList, String message);

  public native void onSuccess(Object result, List resultList, String message);
}
