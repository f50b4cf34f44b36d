/*
 * Handles a long press on one row of the card list; doResultEvent creates one per card. It passes
 * its card to the activity, which opens the confirm dialog for unbinding that card.
 */
package com.wellebex.patient.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

class PatientDetailActivity$10
  implements View.OnLongClickListener
{
  final PatientDetailActivity this$0;
  private final PatientCardListRes val$card;

  static
  {
    fixHelper.fixfunc(new int[]{5976, 1});
  }

  PatientDetailActivity$10(PatientDetailActivity activity, PatientCardListRes card)
  {
    this$0 = activity;
    val$card = card;
  }

  @Override
  public boolean onLongClick(View view) {
    // Returning true marks the long press as consumed, so Android does not also deliver a normal
    // click for the same gesture.
    PatientDetailActivity.access$13(this$0, val$card);
    return true;
  }
}
