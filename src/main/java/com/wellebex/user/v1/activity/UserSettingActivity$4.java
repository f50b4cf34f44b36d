/*
 * HTTP request listener bound to a UserSettingActivity and an open flag, both fixed at
 * construction; its failure callback and both onSuccess overloads are declared native, so neither
 * field is read in Java.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class UserSettingActivity$4
  implements IHttpRequestListener
{
  final UserSettingActivity activity;
  private final boolean open;

  static
  {
    fixHelper.fixfunc(new int[] { 476, 477, 478 });
  }

  UserSettingActivity$4(UserSettingActivity activity, boolean open)
  {
    this.activity = activity;
    this.open = open;
  }

  @Override
  public native void onFail(String code, String msg);

  public native void onSuccess(Boolean result, List<Boolean> data, String msg);

  @Override
  public native void onSuccess(Object result, List data, String msg);
}
