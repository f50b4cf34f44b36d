/*
 * Handles clicks on the insurance view inside a card row. It opens PatientAuthenticateActivity
 * with the loaded patient's id and this card's pcId.
 */
package com.wellebex.patient.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import android.content.Intent;

class PatientDetailActivity$9 extends OnClickEffectiveListener
{
  final PatientDetailActivity this$0;
  /**
   * Holds the card whose pcId is sent to the authenticate screen.
   */
  private final PatientCardListRes val$card;

  static
  {
    fixHelper.fixfunc(new int[]{4924, 1});
  }

  PatientDetailActivity$9(PatientDetailActivity activity, PatientCardListRes card)
  {
    super();
    this$0 = activity;
    val$card = card;
  }

  @Override
  public void onClickEffective(View view) {
    // Ignores the click until patient detail has loaded, because its id is needed for the extras.
    if (PatientDetailActivity.access$1(this$0) == null) {
      return;
    }
    this$0.startActivity(new Intent(this$0, PatientAuthenticateActivity.class)
        .putExtra("patId", PatientDetailActivity.access$1(this$0).getPatId()).putExtra("pcId", val$card.getPcId()));
  }
}
