package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Listener for the login request: a failure shows the server's message.
 */
class UserLoginActivity$2
  implements IHttpRequestListener<Boolean>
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
  public void onFail(String errorNo, String errorInfo) {
    new CommAlertDialog(activity, false).setAlertContent(errorInfo).show();
  }

  @Override
  public void onSuccess(Boolean result, List<Boolean> data, String msg) {
    // 登录成功由 onUserLogin 关闭界面
  }
}
