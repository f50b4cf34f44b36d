package com.wellebex.patient.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Click handler bound to this activity with no per-card state.
 */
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
  public native void onClickEffective(View view);
}
