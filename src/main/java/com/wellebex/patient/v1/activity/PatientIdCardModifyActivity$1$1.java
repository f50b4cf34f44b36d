/*
 * Receives the reply to the ID-card change request. On failure it shows the server's error text
 * and leaves the edit screen open, so the number can be corrected. On success it posts
 * PatientRefreshEvent and closes the screen.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;

import java.util.List;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.v1.event.PatientRefreshEvent;

class PatientIdCardModifyActivity$1$1
  implements IHttpRequestListener<PatientDetailRes>
{
  final PatientIdCardModifyActivity this$1;

  static
  {
    fixHelper.fixfunc(new int[]{5486, 5487, 5488});
  }

  PatientIdCardModifyActivity$1$1(PatientIdCardModifyActivity listener)
  {
    this$1 = listener;
  }

  @Override
  public void onFail(String errorNo, String errorInfo) {
    WellebexToast.show(errorInfo);
  }

  public void onSuccess(PatientDetailRes result, List<PatientDetailRes> multiResult, String bizExtend) {
    // The event goes out before finish, so listeners reload the patient even though this screen
    // closes.
    EventBus.getDefault().post(new PatientRefreshEvent());
    this$1.finish();
  }

}
