/*
 * Retry handler for the failed balance view of the card payment screen; a click reloads the
 * balance through the enclosing listener's activity.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class RechargeCardPayActivity$5$1 extends OnClickEffectiveListener
{
  final RechargeCardPayActivity$5 this$1;

  static
  {
    fixHelper.fixfunc(new int[] { 7893, 1 });
  }

  RechargeCardPayActivity$5$1(RechargeCardPayActivity$5 outer)
  {
    super();
    this$1 = outer;
  }

  @Override
  public void onClickEffective(View view) {
      RechargeCardPayActivity.access$35(RechargeCardPayActivity$5.access$1(this$1));
  }
}
