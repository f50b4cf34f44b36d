package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.register.RegisterDetailRes;
import com.wellebex.pay.v1.entity.PayResultData;

import java.util.List;

/**
 * Registration detail request made after payment; it keeps the pay result so both can be handled
 * together.
 */
class RegSuccessPayActivity$5
  implements IHttpRequestListener
{
  final RegSuccessPayActivity this$0;
  private final PayResultData val$payResultData;

  static
  {
    fixHelper.fixfunc(new int[]{5953, 5954, 5955});
  }

  RegSuccessPayActivity$5(RegSuccessPayActivity activity, PayResultData payResultData)
  {
    this$0 = activity;
    val$payResultData = payResultData;
  }

  @Override
  public native void onFail(String errCode, String errMessage);

  /**
   * Typed overload; the Object form is the interface contract.
   */
  public native void onSuccess(RegisterDetailRes registerDetailRes, List<RegisterDetailRes> registerDetailResList, String pageInfo);

  @Override
  public native void onSuccess(Object response, List resList, String pageInfo);
}
