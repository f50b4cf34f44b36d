/*
 * Handles the confirm button of the set-default-card dialog that setDefault opens. The positive
 * button asks the server to make the given card the patient's default (flag true). The activity's
 * shared operationDefaultCardListener handles the reply.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.netbus.v1.request.PatientRequestManager;

class PatientDetailActivity$13 extends MaterialDialog.ButtonCallback
{
  final PatientDetailActivity this$0;
  /**
   * Holds the card row that the dialog was opened for.
   */
  private final PatientCardListRes val$itemData;

  static
  {
    fixHelper.fixfunc(new int[]{6039, 1});
  }

  PatientDetailActivity$13(PatientDetailActivity activity, PatientCardListRes itemData)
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
    // Matches the cancel-default dialog's call except for the flag, so both dialogs share one
    // reply listener. On success that listener reloads the card rows.
    PatientRequestManager.setDefaultCard(this$0, PatientDetailActivity.access$1(this$0).getPatId(), val$itemData.getPcId(), true,
        PatientDetailActivity.access$14(this$0));
  }
}
