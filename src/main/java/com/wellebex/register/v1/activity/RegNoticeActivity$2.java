/*
 * Handles the result of the notice request made by loadNoticeHttp. On success, the notice URL and
 * the campus-level flag go to doSuccessEvent through access$2. On failure, only a foreground load
 * switches to the fail view.
 */
package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.system.AppointNoticeRes;

import java.util.List;

class RegNoticeActivity$2
  implements IHttpRequestListener<AppointNoticeRes>
{
  final RegNoticeActivity this$0;
  private final boolean val$isBackground;

  static
  {
    fixHelper.fixfunc(new int[]{10058, 10059, 10060});
  }

  RegNoticeActivity$2(RegNoticeActivity activity, boolean isBackground)
  {
    this$0 = activity;
    val$isBackground = isBackground;
  }

  @Override
  public void onFail(String errCode, String message) {
      // A background reload that fails changes nothing on screen. A foreground failure shows the
      // fail view, and tapping that view retries.
      if (!val$isBackground) {
          RegNoticeActivity.access$3(this$0, false);
      }
  }

  public void onSuccess(AppointNoticeRes response, List<AppointNoticeRes> resList, String pageInfo) {
      RegNoticeActivity.access$2(this$0, response.noticeUrl, response.hosAreaLevel);
  }

}
