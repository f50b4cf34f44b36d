/*
 * Toolbar menu handler for the card payment screen; the home item closes the screen, and every
 * item is reported as handled.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.cardrecharge.R;

class RechargeCardPayActivity$2
  implements Toolbar.OnMenuItemClickListener
{
  final RechargeCardPayActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 157, 1 });
  }

  RechargeCardPayActivity$2(RechargeCardPayActivity activity)
  {
    this$0 = activity;
  }

  public boolean onMenuItemClick(MenuItem item) {
      // Only the home item acts; other items are consumed without effect.
      if (item.getItemId() == R.id.menu_menu_home) {
          this$0.finish();
      }
      return true;
  }
}
