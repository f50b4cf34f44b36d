/*
 * Retry handler that is attached to the fail view after patient detail fails to load.
 */
package com.wellebex.patient.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PatientDetailActivity$5$1 extends OnClickEffectiveListener
{
  final PatientDetailActivity$5 this$1;

  static
  {
    fixHelper.fixfunc(new int[]{9073, 1});
  }

  PatientDetailActivity$5$1(PatientDetailActivity$5 listener)
  {
    super();
    this$1 = listener;
  }

  @Override
  public void onClickEffective(View view) {
    // Re-runs getHttpPatDetail, which shows progress again and sends a new detail request answered
    // by a new PatientDetailActivity$5.
    PatientDetailActivity.access$11(PatientDetailActivity$5.access$1(this$1));
  }
}
