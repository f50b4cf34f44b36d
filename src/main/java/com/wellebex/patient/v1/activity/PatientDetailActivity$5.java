package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;

import java.util.List;

/**
 * Listener for the patient detail request; on a result it can store the data and switch the status
 * view.
 */
class PatientDetailActivity$5
  implements IHttpRequestListener
{
  final PatientDetailActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{4783, 4784, 4785});
  }

  PatientDetailActivity$5(PatientDetailActivity activity)
  {
    this$0 = activity;
  }

  /**
   * Lets the nested click listener reach the activity, for example to reissue the request.
   */
  static PatientDetailActivity access$1(PatientDetailActivity$5 listener)
  {
    return listener.this$0;
  }

  @Override
  public native void onFail(String errorNo, String errorInfo);

  /**
   * Typed overload that carries the PatientDetailRes payload.
   */
  public native void onSuccess(PatientDetailRes result, List<PatientDetailRes> multiResult, String bizExtend);

  @Override
  public native void onSuccess(Object result, List multiResult, String bizExtend);
}
