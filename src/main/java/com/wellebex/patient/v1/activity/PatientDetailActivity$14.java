/*
 * Handles the confirm button of the cancel-default-card dialog that cancelDefault opens. The
 * positive button sends setDefaultCard with flag false for the given card, and the activity's
 * shared operationDefaultCardListener handles the reply.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.netbus.v1.request.PatientRequestManager;

class PatientDetailActivity$14 extends MaterialDialog.ButtonCallback
{
  final PatientDetailActivity this$0;
  /**
   * Holds the card row that the dialog was opened for.
   */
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
  public void onPositive(MaterialDialog dialog) {
    // No request is sent until patient detail has loaded.
    if (PatientDetailActivity.access$1(this$0) == null) {
      return;
    }
    // Differs from the set-default dialog only in the false flag. On success the shared listener
    // reloads the card rows.
    PatientRequestManager.setDefaultCard(this$0, PatientDetailActivity.access$1(this$0).getPatId(), val$itemData.getPcId(), false,
        PatientDetailActivity.access$14(this$0));
  }
}
