/*
 * Pull-down listener for the grid's swipe layout; each refresh gesture calls the owner's
 * loadData(true), which asks the data model for the first page.
 */
package com.wellebex.base.view;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;

class RefreshAndLoadMoreGridView$1
  implements SwipeRefreshLayout.OnRefreshListener
{
  final RefreshAndLoadMoreGridView this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 2449, 1 });
  }

  RefreshAndLoadMoreGridView$1(RefreshAndLoadMoreGridView view)
  {
    this$0 = view;
  }
  
  public void onRefresh() {
    RefreshAndLoadMoreGridView.access$0(this$0, true);
  }
}
