/*
 * Listens for the reply to deleting the patient. On failure it shows the server's error text and
 * the detail screen stays open. On success it posts events and closes the screen through the
 * activity held by the dialog callback.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.v1.event.PatientDeleteEvent;
import com.wellebex.patient.v1.event.PatientRefreshEvent;

class PatientDetailActivity$3$1$1
  implements IHttpRequestListener<Boolean>
{
  final PatientDetailActivity$3$1 this$2;

  static
  {
    fixHelper.fixfunc(new int[]{1788, 1789, 1790});
  }

  PatientDetailActivity$3$1$1(PatientDetailActivity$3$1 callback)
  {
    this$2 = callback;
  }

  @Override
  public void onFail(String errorNo, String errorInfo) {
    WellebexToast.show(errorInfo);
  }

  public void onSuccess(Boolean result, List<Boolean> multiResult, String bizExtend) {
    // Posts a general refresh first. It then posts a PatientDeleteEvent carrying the deleted
    // patient's id, so subscribers can drop that specific patient.
    EventBus.getDefault().post(new PatientRefreshEvent());
    EventBus.getDefault().post(new PatientDeleteEvent(PatientDetailActivity.access$1(PatientDetailActivity$3$1.access$0(this$2)).getPatId()));
    // Closes the detail screen, because the patient it shows no longer exists on the server.
    PatientDetailActivity$3$1.access$0(this$2).finish();
  }

}
