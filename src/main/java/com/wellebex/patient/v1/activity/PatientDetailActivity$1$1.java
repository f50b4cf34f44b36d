package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Positive button callback of a confirmation dialog opened from PatientDetailActivity$1.
 */
class PatientDetailActivity$1$1 extends MaterialDialog.ButtonCallback
{
  final PatientDetailActivity$1 this$1;

  static
  {
    fixHelper.fixfunc(new int[]{1641, 1});
  }

  PatientDetailActivity$1$1(PatientDetailActivity$1 listener)
  {
    super();
    this$1 = listener;
  }

  /**
   * Lets the nested request listener reach the enclosing click listener.
   */
  static PatientDetailActivity$1 access$0(PatientDetailActivity$1$1 callback)
  {
    return callback.this$1;
  }

  @Override
  public native void onPositive(MaterialDialog dialog);
}
