/*
 * Click listener for the fail view of CheckResultActivity. Its callback calls access$5, which
 * starts progress and requests the department list again.
 */
package com.wellebex.iguide.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class CheckResultActivity$1$1 extends OnClickEffectiveListener
{
  final CheckResultActivity this$1;

  static
  {
    fixHelper.fixfunc(new int[]{860, 1});
  }

  CheckResultActivity$1$1(CheckResultActivity outer)
  {
    super();
    this$1 = outer;
  }

  @Override
  public void onClickEffective(View view) {
    CheckResultActivity.access$5(this$1);
  }
}
