package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;

import java.util.List;

/**
 * Result listener for the update request that the menu handler sends.
 */
class PatientIdCardModifyActivity$1$1
  implements IHttpRequestListener
{
  /**
   * Link back to the menu listener, and through it to the activity.
   */
  final PatientIdCardModifyActivity$1 this$1;

  static
  {
    fixHelper.fixfunc(new int[]{5486, 5487, 5488});
  }

  PatientIdCardModifyActivity$1$1(PatientIdCardModifyActivity$1 listener)
  {
    this$1 = listener;
  }

  @Override
  public native void onFail(String errorNo, String errorInfo);

  /**
   * Typed overload that carries the updated patient detail.
   */
  public native void onSuccess(PatientDetailRes result, List<PatientDetailRes> multiResult, String bizExtend);

  @Override
  public native void onSuccess(Object result, List multiResult, String bizExtend);
}
