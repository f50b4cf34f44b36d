/*
 * Pull-down listener for the list's swipe layout; each refresh gesture calls the owner's
 * loadData(true), which asks the data model for the first page.
 */
package com.wellebex.base.view;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;

class RefreshAndLoadMoreListView$1
  implements SwipeRefreshLayout.OnRefreshListener
{
  final RefreshAndLoadMoreListView this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 6274, 1 });
  }

  RefreshAndLoadMoreListView$1(RefreshAndLoadMoreListView view)
  {
    this$0 = view;
  }
  
  public void onRefresh() {
    RefreshAndLoadMoreListView.access$0(this$0, true);
  }
}
