/*
 * Handles the result of the registration eligibility check started from the notice screen. A
 * failure shows the server message as a toast; a success continues to campus selection through
 * access$1.
 */
package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class RegNoticeActivity$1$1
  implements IHttpRequestListener<Boolean>
{
  final RegNoticeActivity this$1;

  static
  {
    fixHelper.fixfunc(new int[]{5342, 5343, 5344});
  }

  RegNoticeActivity$1$1(RegNoticeActivity outer)
  {
    this$1 = outer;
  }

  @Override
  public void onFail(String errCode, String message) {
      this$1.showToast(message);
  }

  public void onSuccess(Boolean response, List<Boolean> resList, String pageInfo) {
      RegNoticeActivity.access$1(this$1);
  }

}
