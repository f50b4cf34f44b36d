/*
 * Handles the confirm button of the unbind-card dialog that itemOnLongClickListener opens for one
 * card. The positive button sends releaseCard with the loaded patient's id and the chosen card's
 * id. PatientDetailActivity$12$1 handles the reply.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.netbus.v1.request.PatientRequestManager;

class PatientDetailActivity$12 extends MaterialDialog.ButtonCallback
{
  final PatientDetailActivity this$0;
  /**
   * Holds the pcId of the long-pressed card, captured when the dialog was built.
   */
  private final long val$patCardId;

  static
  {
    fixHelper.fixfunc(new int[]{6035, 1});
  }

  PatientDetailActivity$12(PatientDetailActivity activity, long patCardId)
  {
    super();
    this$0 = activity;
    val$patCardId = patCardId;
  }

  /**
   * Gives the reply listener the activity so it can reload the card list.
   */
  static PatientDetailActivity access$0(PatientDetailActivity$12 callback)
  {
    return callback.this$0;
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
    // Skips the request while patient detail has not loaded, because its id is needed.
    if (PatientDetailActivity.access$1(this$0) == null) {
      return;
    }
    PatientRequestManager.releaseCard(this$0, PatientDetailActivity.access$1(this$0).getPatId(), val$patCardId,
        new PatientDetailActivity$12$1(this, val$patCardId));
  }
}
