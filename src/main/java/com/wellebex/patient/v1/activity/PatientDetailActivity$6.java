/*
 * Receives the card-list response and hands it to doResultEvent, which rebuilds the card rows.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;

class PatientDetailActivity$6
  implements IHttpRequestListener<PatientCardListRes>
{
  final PatientDetailActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{4794, 4795, 4796});
  }

  PatientDetailActivity$6(PatientDetailActivity activity)
  {
    this$0 = activity;
  }

  @Override
  public void onFail(String errorNo, String errorInfo) {
    // Passing null makes doResultEvent clear the rows and add none, so a failed load shows an
    // empty list.
    this$0.doResultEvent(null);
  }

  public void onSuccess(PatientCardListRes result, List<PatientCardListRes> multiResult, String bizExtend) {
    // The cards arrive in multiResult, not in the single result argument.
    this$0.doResultEvent(multiResult);
  }

}
