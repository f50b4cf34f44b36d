/*
 * Handles the campus-list request started by loadHosAreaList. On success it stores a copy of the
 * list in the activity and then runs selectHosArea. On failure it only shows the message.
 */
package com.wellebex.register.v1.activity;

import java.util.ArrayList;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

import java.util.List;

class RegNoticeActivity$4
  implements IHttpRequestListener<HosAreaListRes>
{
  final RegNoticeActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{8680, 8681, 8682});
  }

  RegNoticeActivity$4(RegNoticeActivity activity)
  {
    this$0 = activity;
  }

  @Override
  public void onFail(String errCode, String message) {
      this$0.showToast(message);
  }

  public void onSuccess(HosAreaListRes response, List<HosAreaListRes> resList, String pageInfo) {
      // A null list is stored as an empty list. selectHosArea then opens the department list with
      // no area instead of failing on a null list.
      RegNoticeActivity.access$6(this$0, resList == null ? new ArrayList<HosAreaListRes>() : new ArrayList<>(resList));
      RegNoticeActivity.access$7(this$0);
  }

}
