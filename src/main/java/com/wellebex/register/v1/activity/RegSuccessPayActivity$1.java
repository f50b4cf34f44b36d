package com.wellebex.register.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

/**
 * Toolbar handler of the pay screen; its dialog callback reaches the activity through access$0.
 */
class RegSuccessPayActivity$1
  implements Toolbar.OnMenuItemClickListener
{
  final RegSuccessPayActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{6040, 1});
  }

  RegSuccessPayActivity$1(RegSuccessPayActivity activity)
  {
    this$0 = activity;
  }

  /**
   * Lets the nested dialog callback reach the activity.
   */
  static RegSuccessPayActivity access$0(RegSuccessPayActivity$1 listener)
  {
    return listener.this$0;
  }

  @Override
  public native boolean onMenuItemClick(MenuItem menuItem);
}
