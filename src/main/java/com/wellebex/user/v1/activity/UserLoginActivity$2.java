package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Listener for the login request; its methods are native and registered through fixHelper.
 */
class UserLoginActivity$2
  implements IHttpRequestListener
{
  final UserLoginActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7637, 7638, 7639 });
  }

  UserLoginActivity$2(UserLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onFail(String errorNo, String errorInfo);

  public native void onSuccess(Boolean result, List<Boolean> data, String msg);

  /**
   * Generic bridge overload of the typed onSuccess above.
   */
  @Override
  public native void onSuccess(Object result, List data, String msg);
}
