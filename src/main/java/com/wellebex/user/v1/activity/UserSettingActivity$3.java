/*
 * Click listener bound to the UserSettingActivity kept in a final field; its onClickEffective
 * handler is declared native, with no Java body.
 */
package com.wellebex.user.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserSettingActivity$3 extends OnClickEffectiveListener
{
  final UserSettingActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 574, 1 });
  }

  UserSettingActivity$3(UserSettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClickEffective(View view);
}
