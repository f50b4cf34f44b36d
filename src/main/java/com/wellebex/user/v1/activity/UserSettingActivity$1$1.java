/*
 * Dialog button callback nested in a UserSettingActivity$1 object kept in a final field; its
 * positive-button handler is declared native, with no Java body.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class UserSettingActivity$1$1 extends MaterialDialog.ButtonCallback
{
  final UserSettingActivity$1 outer;

  static
  {
    fixHelper.fixfunc(new int[] { 6669, 1 });
  }

  UserSettingActivity$1$1(UserSettingActivity$1 outer)
  {
    this.outer = outer;
  }

  @Override
  public native void onPositive(MaterialDialog dialog);
}
