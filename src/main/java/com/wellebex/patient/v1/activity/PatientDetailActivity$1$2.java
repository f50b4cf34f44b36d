/*
 * Handles the confirm button of the dialog that asks whether to stop this patient being the
 * default. The positive button sends a set-default request with flag false for the loaded patient,
 * and PatientDetailActivity$1$2$1 handles the reply.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.netbus.v1.request.PatientRequestManager;

class PatientDetailActivity$1$2 extends MaterialDialog.ButtonCallback
{
  final PatientDetailActivity this$1;

  static
  {
    fixHelper.fixfunc(new int[]{1693, 1});
  }

  PatientDetailActivity$1$2(PatientDetailActivity listener)
  {
    super();
    this$1 = listener;
  }

  /**
   * Exposes the activity to the reply listener so it can switch the toggle off.
   */
  static PatientDetailActivity access$0(PatientDetailActivity$1$2 callback)
  {
    return callback.this$1;
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
    PatientDetailActivity a = this$1;
    // Precondition: patient detail is loaded, because getPatId is called on it directly.
    PatientRequestManager.setDefaultPatient(a, PatientDetailActivity.access$1(a).getPatId(), false, new PatientDetailActivity$1$2$1(this));
  }
}
