/*
 * Receives an HTTP request's outcome for the UserInfoSexSelectActivity$2 object kept in a final
 * field; the failure callback and both success overloads are declared native, with no Java body.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class UserInfoSexSelectActivity$2$1
  implements IHttpRequestListener
{
  final UserInfoSexSelectActivity$2 outer;

  static
  {
    fixHelper.fixfunc(new int[] { 280, 281, 282 });
  }

  UserInfoSexSelectActivity$2$1(UserInfoSexSelectActivity$2 outer)
  {
    this.outer = outer;
  }

  @Override
  public native void onFail(String code, String msg);

  /**
   * Typed overload beside the raw Object form at the next override, which the raw
   * IHttpRequestListener type requires.
   */
  public native void onSuccess(Boolean result, List<Boolean> data, String msg);

  @Override
  public native void onSuccess(Object result, List data, String msg);
}
