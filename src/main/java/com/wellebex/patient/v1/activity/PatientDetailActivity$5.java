/*
 * Receives the patient-detail response for the activity. On either reply it first ends the
 * progress indicator that getHttpPatDetail started. On success it stores the result as patientData
 * and then fills the views. On failure it switches to the fail view and makes that view retry the
 * request when clicked.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;

import java.util.List;
import android.view.View;

class PatientDetailActivity$5
  implements IHttpRequestListener<PatientDetailRes>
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
   * Lets the retry handler reach the activity so it can request detail again.
   */
  static PatientDetailActivity access$1(PatientDetailActivity$5 listener)
  {
    return listener.this$0;
  }

  @Override
  public void onFail(String errorNo, String errorInfo) {
    PatientDetailActivity.access$4(this$0);
    View fail = PatientDetailActivity.access$6(this$0, PatientDetailActivity.access$10());
    // The retry handler is attached only when setViewByStatus returns a view.
    if (fail != null) {
      fail.setOnClickListener(new PatientDetailActivity$5$1(this));
    }
  }

  public void onSuccess(PatientDetailRes result, List<PatientDetailRes> multiResult, String bizExtend) {
    PatientDetailActivity.access$4(this$0);
    // The data must be stored before access$8 runs initViewData, because initViewData reads
    // patientData directly.
    PatientDetailActivity.access$7(this$0, result);
    PatientDetailActivity.access$8(this$0);
  }

}
