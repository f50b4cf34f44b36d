package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Result listener for the request that a confirmed PatientDetailActivity$1$2 dialog sends.
 */
class PatientDetailActivity$1$2$1
  implements IHttpRequestListener
{
  /**
   * Link back to the dialog callback that created this listener.
   */
  final PatientDetailActivity$1$2 this$2;

  static
  {
    fixHelper.fixfunc(new int[]{3112, 3113, 3114});
  }

  PatientDetailActivity$1$2$1(PatientDetailActivity$1$2 callback)
  {
    this$2 = callback;
  }

  @Override
  public native void onFail(String errorNo, String errorInfo);

  public native void onSuccess(Boolean result, List<Boolean> multiResult, String bizExtend);

  @Override
  public native void onSuccess(Object result, List multiResult, String bizExtend);
}
