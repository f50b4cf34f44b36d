/*
 * Handles clicks on the card-number view inside a card row. It does the same as a row click:
 * onItemClickListener opens PatientCardDetailActivity for this card.
 */
package com.wellebex.patient.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

class PatientDetailActivity$8 extends OnClickEffectiveListener
{
  final PatientDetailActivity this$0;
  /**
   * Holds the card whose number view this handler is attached to.
   */
  private final PatientCardListRes val$card;

  static
  {
    fixHelper.fixfunc(new int[]{4825, 1});
  }

  PatientDetailActivity$8(PatientDetailActivity activity, PatientCardListRes card)
  {
    super();
    this$0 = activity;
    val$card = card;
  }

  @Override
  public void onClickEffective(View view) {
    PatientDetailActivity.access$12(this$0, val$card);
  }
}
