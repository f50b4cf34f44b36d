/*
 * Runnable that the fragment adapter posts to the pager after instantiating a page. When it runs,
 * it calls notifyDataSetChanged on that adapter.
 */
package com.wellebex.iguide.v1.activity;

import com.ali.fixHelper;

class IguideActivity$IguideFragmentAdapter$1
  implements Runnable
{
  final IguideActivity.IguideFragmentAdapter this$1;

  static
  {
    fixHelper.fixfunc(new int[]{5231, 1});
  }

  IguideActivity$IguideFragmentAdapter$1(IguideActivity.IguideFragmentAdapter adapter)
  {
    this$1 = adapter;
  }

  @Override
  public void run() {
    this$1.notifyDataSetChanged();
  }
}
