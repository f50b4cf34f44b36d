/*
 * Handles clicks on the detail screen's bottom area. It opens PatientCardAddActivity and passes
 * the loaded patient's id, name, ID card number and phone as extras.
 */
package com.wellebex.patient.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import android.content.Intent;

class PatientDetailActivity$11 extends OnClickEffectiveListener
{
  final PatientDetailActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{6033, 1});
  }

  PatientDetailActivity$11(PatientDetailActivity activity)
  {
    super();
    this$0 = activity;
  }

  @Override
  public void onClickEffective(View view) {
    PatientDetailRes p = PatientDetailActivity.access$1(this$0);
    // Until detail arrives from the server patientData is null, so a click then does nothing
    // instead of throwing.
    if (p == null) {
      return;
    }
    // The values come from the server detail rather than the list entry, so they match the latest
    // successful load.
    this$0.startActivity(new Intent(this$0, PatientCardAddActivity.class).putExtra("patId", p.getPatId())
        .putExtra("patName", p.getPatName()).putExtra("patIdCard", p.getIdCardNo()).putExtra("patPhone", p.getPhoneNo()));
  }
}
