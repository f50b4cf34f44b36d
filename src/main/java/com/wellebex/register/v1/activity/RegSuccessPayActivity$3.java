/*
 * Click listener of the pay button. It calls access$10, which runs startPay. startPay checks the
 * remaining time and the selected channel before any payment begins.
 */
package com.wellebex.register.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class RegSuccessPayActivity$3 extends OnClickEffectiveListener
{
  final RegSuccessPayActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{6102, 1});
  }

  RegSuccessPayActivity$3(RegSuccessPayActivity activity)
  {
    super();
    this$0 = activity;
  }

  @Override
  public void onClickEffective(View view)
  {
    RegSuccessPayActivity.access$10(this$0);
  }
}
