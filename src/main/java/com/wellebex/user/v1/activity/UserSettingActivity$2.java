/*
 * Receives the outcome of a request returning UserSetRes for the UserSettingActivity kept in a
 * final field; the failure callback and both onSuccess overloads, typed and raw Object, are
 * declared native.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserSetRes;

import java.util.List;

class UserSettingActivity$2
  implements IHttpRequestListener
{
  final UserSettingActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 581, 582, 583 });
  }

  UserSettingActivity$2(UserSettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onFail(String code, String msg);

  public native void onSuccess(UserSetRes result, List<UserSetRes> data, String msg);

  @Override
  public native void onSuccess(Object result, List data, String msg);
}
