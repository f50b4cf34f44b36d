/*
 * Listens for the reply to the request that clears this patient's default status. A failure shows
 * the server's error text in a toast. A success reaches the activity through the callback held in
 * this$2.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.v1.event.PatientRefreshEvent;

class PatientDetailActivity$1$2$1
  implements IHttpRequestListener<Boolean>
{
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
  public void onFail(String errorNo, String errorInfo) {
    WellebexToast.show(errorInfo);
  }

  public void onSuccess(Boolean result, List<Boolean> multiResult, String bizExtend) {
    // Switches the toggle off only once the server confirms the change. It then posts
    // PatientRefreshEvent so that subscribers reload.
    PatientDetailActivity.access$0(PatientDetailActivity$1$2.access$0(this$2)).setFlag(false);
    EventBus.getDefault().post(new PatientRefreshEvent());
  }

}
