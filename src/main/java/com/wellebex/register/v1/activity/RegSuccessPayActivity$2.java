/*
 * Positive-button callback of the back-press confirmation on the pay screen. Confirming finishes
 * the activity without opening another screen.
 */
package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class RegSuccessPayActivity$2 extends MaterialDialog.ButtonCallback
{
  final RegSuccessPayActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{6085, 1});
  }

  RegSuccessPayActivity$2(RegSuccessPayActivity activity)
  {
    super();
    this$0 = activity;
  }

  @Override
  public void onPositive(MaterialDialog dialog)
  {
    this$0.finish();
  }
}
