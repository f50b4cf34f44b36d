package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

import java.util.List;

/**
 * Callback for the area list request, whose items are HosAreaListRes.
 */
class RegNoticeActivity$4
  implements IHttpRequestListener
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
  public native void onFail(String errCode, String message);

  /**
   * Typed overload matching the area list element type; the interface contract is the Object form
   * below.
   */
  public native void onSuccess(HosAreaListRes response, List<HosAreaListRes> resList, String pageInfo);

  @Override
  public native void onSuccess(Object response, List resList, String pageInfo);
}
