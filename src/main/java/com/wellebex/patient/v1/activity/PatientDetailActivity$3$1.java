package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Positive button callback of a confirmation dialog opened from PatientDetailActivity$3.
 */
class PatientDetailActivity$3$1 extends MaterialDialog.ButtonCallback
{
  final PatientDetailActivity$3 this$1;

  static
  {
    fixHelper.fixfunc(new int[]{3075, 1});
  }

  PatientDetailActivity$3$1(PatientDetailActivity$3 listener)
  {
    super();
    this$1 = listener;
  }

  /**
   * Lets the nested request listener reach the enclosing listener.
   */
  static PatientDetailActivity$3 access$0(PatientDetailActivity$3$1 callback)
  {
    return callback.this$1;
  }

  @Override
  public native void onPositive(MaterialDialog dialog);
}
