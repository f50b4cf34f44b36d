/*
 * Toolbar menu listener for the success screen. Any menu item opens MyRegListActivity and then
 * finishes the success screen. It returns true to mark the click as handled.
 */
package com.wellebex.register.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

class RegSuccessActivity$2
  implements Toolbar.OnMenuItemClickListener
{
  final RegSuccessActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{8341, 1});
  }

  RegSuccessActivity$2(RegSuccessActivity activity)
  {
    this$0 = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
      this$0.openNewActivity(MyRegListActivity.class);
      this$0.finish();
      return true;
  }
}
