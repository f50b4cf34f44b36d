package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Second per-card confirmation callback, separate from PatientDetailActivity$13, with its own card
 * item.
 */
class PatientDetailActivity$14 extends MaterialDialog.ButtonCallback
{
  final PatientDetailActivity this$0;
  private final PatientCardListRes val$itemData;

  static
  {
    fixHelper.fixfunc(new int[]{6084, 1});
  }

  PatientDetailActivity$14(PatientDetailActivity activity, PatientCardListRes itemData)
  {
    super();
    this$0 = activity;
    val$itemData = itemData;
  }

  @Override
  public native void onPositive(MaterialDialog dialog);
}
