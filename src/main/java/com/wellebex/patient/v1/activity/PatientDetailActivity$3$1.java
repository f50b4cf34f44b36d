/*
 * Handles the confirm button of the delete-patient dialog that the toolbar menu opens. The
 * positive button sends deletePatient with the loaded patient's id, and
 * PatientDetailActivity$3$1$1 handles the reply.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.netbus.v1.request.PatientRequestManager;

class PatientDetailActivity$3$1 extends MaterialDialog.ButtonCallback
{
  final PatientDetailActivity this$1;

  static
  {
    fixHelper.fixfunc(new int[]{3075, 1});
  }

  PatientDetailActivity$3$1(PatientDetailActivity listener)
  {
    super();
    this$1 = listener;
  }

  /**
   * Lets the reply listener reach the activity so it can read the patient id and finish the
   * screen.
   */
  static PatientDetailActivity access$0(PatientDetailActivity$3$1 callback)
  {
    return callback.this$1;
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
    PatientDetailActivity a = this$1;
    // Does nothing while patient detail is still null.
    if (PatientDetailActivity.access$1(a) == null) {
      return;
    }
    PatientRequestManager.deletePatient(a, PatientDetailActivity.access$1(a).getPatId(), new PatientDetailActivity$3$1$1(this));
  }
}
