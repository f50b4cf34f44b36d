/*
 * Runnable posted by startRefreshing that turns on the refreshing spinner of the list's swipe
 * layout and, once an empty view has been set, of the empty view's swipe layout too.
 */
package com.wellebex.base.view;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;

class RefreshAndMoreListView$2
  implements Runnable
{
  final RefreshAndMoreListView this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 8723, 1 });
  }

  RefreshAndMoreListView$2(RefreshAndMoreListView view)
  {
    this$0 = view;
  }
  
  public void run() {
    RefreshAndMoreListView.access$0(this$0).setRefreshing(true);
    SwipeRefreshLayout emptyRefreshView = RefreshAndMoreListView.access$1(this$0);
    if (emptyRefreshView != null) {
      emptyRefreshView.setRefreshing(true);
    }
  }
}
