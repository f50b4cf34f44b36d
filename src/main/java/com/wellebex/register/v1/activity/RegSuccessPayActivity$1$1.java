/*
 * Positive-button callback of the leave confirmation opened from the pay screen's toolbar menu. It
 * reaches the activity through the outer menu listener's access$0, opens MyRegListActivity and
 * finishes the pay screen.
 */
package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class RegSuccessPayActivity$1$1 extends MaterialDialog.ButtonCallback
{
  final RegSuccessPayActivity$1 this$1;

  static
  {
    fixHelper.fixfunc(new int[]{874, 1});
  }

  RegSuccessPayActivity$1$1(RegSuccessPayActivity$1 outer)
  {
    super();
    this$1 = outer;
  }

  @Override
  public void onPositive(MaterialDialog dialog)
  {
    RegSuccessPayActivity activity = RegSuccessPayActivity$1.access$0(this$1);
    activity.openNewActivity(MyRegListActivity.class);
    activity.finish();
  }
}
