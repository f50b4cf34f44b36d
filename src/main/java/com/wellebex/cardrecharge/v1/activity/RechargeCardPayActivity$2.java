package com.wellebex.cardrecharge.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * Toolbar menu listener for the pay screen.
 */
class RechargeCardPayActivity$2
  implements Toolbar.OnMenuItemClickListener
{
  final RechargeCardPayActivity this$0;

  static
  {
    // One id, for onMenuItemClick.
    fixHelper.fixfunc(new int[] { 157, 1 });
  }

  RechargeCardPayActivity$2(RechargeCardPayActivity activity)
  {
    this$0 = activity;
  }

  public native boolean onMenuItemClick(MenuItem item);
}
