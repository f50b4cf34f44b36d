/*
 * Listens for the reply to unbinding a card from the patient. On failure it shows the server's
 * error text. On success it reaches the activity through the dialog callback in this$1.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.v1.event.PatientRefreshEvent;

class PatientDetailActivity$12$1
  implements IHttpRequestListener<Boolean>
{
  final PatientDetailActivity$12 this$1;
  private final long val$patCardId;

  static
  {
    fixHelper.fixfunc(new int[]{4854, 4855, 4856});
  }

  PatientDetailActivity$12$1(PatientDetailActivity$12 callback, long patCardId)
  {
    this$1 = callback;
    val$patCardId = patCardId;
  }

  @Override
  public void onFail(String errorNo, String errorInfo) {
    WellebexToast.show(errorInfo);
  }

  public void onSuccess(Boolean result, List<Boolean> multiResult, String bizExtend) {
    // Reloads the card list so the unbound card's row disappears. It then posts
    // PatientRefreshEvent so other subscribers reload too.
    PatientDetailActivity.access$3(PatientDetailActivity$12.access$0(this$1));
    EventBus.getDefault().post(new PatientRefreshEvent());
  }

}
