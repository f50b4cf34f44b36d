/*
 * Toolbar menu listener of the pay screen. While shouldBackConfirm is set, leaving for the
 * registration list first asks for confirmation. Otherwise it leaves at once.
 */
package com.wellebex.register.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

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
   * Lets the nested dialog callback reach the activity held by this listener.
   */
  static RegSuccessPayActivity access$0(RegSuccessPayActivity$1 listener)
  {
    return listener.this$0;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem)
  {
    // 未支付时先确认再离开
    if (RegSuccessPayActivity.access$4(this$0))
    {
      // The positive button of this dialog runs RegSuccessPayActivity$1$1, which does the same
      // navigation as the else branch.
      RegSuccessPayActivity.access$5(this$0, new RegSuccessPayActivity$1$1(this));
    }
    else
    {
      this$0.openNewActivity(MyRegListActivity.class);
      this$0.finish();
    }
    return true;
  }
}
