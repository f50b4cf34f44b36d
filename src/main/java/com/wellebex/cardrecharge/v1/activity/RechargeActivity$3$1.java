/*
 * Click handler for the failed balance view; it reaches the activity through its enclosing
 * listener and reloads the card balance.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class RechargeActivity$3$1 extends OnClickEffectiveListener
{
  final RechargeActivity$3 this$1;

  static
  {
    fixHelper.fixfunc(new int[] { 3086, 1 });
  }

  RechargeActivity$3$1(RechargeActivity$3 outer)
  {
    super();
    this$1 = outer;
  }

  @Override
  public void onClickEffective(View view) {
      // access$1 gives the activity and access$11 runs loadRecDetail, which shows progress and
      // requests the balance again.
      RechargeActivity.access$11(RechargeActivity$3.access$1(this$1));
  }
}
