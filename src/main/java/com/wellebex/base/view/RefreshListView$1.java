/*
 * Runnable posted by autoLoadData that calls startRefreshing once the message queue reaches it.
 */
package com.wellebex.base.view;

import com.ali.fixHelper;

class RefreshListView$1
  implements Runnable
{
  final RefreshListView this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 7849, 1 });
  }

  RefreshListView$1(RefreshListView view)
  {
    this$0 = view;
  }
  
  public void run() {
    this$0.startRefreshing();
  }
}
