/*
 * Adapter observer that switches the owner's refresh spinner off whenever the adapter reports
 * changed or invalidated data, so new data ends a pull-down refresh even without a loadMoreFinish
 * call.
 */
package com.wellebex.base.view;

import android.database.DataSetObserver;

import com.ali.fixHelper;

class RefreshAndLoadMoreListView$4
  extends DataSetObserver
{
  final RefreshAndLoadMoreListView this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 6247, 6248 });
  }

  RefreshAndLoadMoreListView$4(RefreshAndLoadMoreListView view)
  {
    this$0 = view;
  }
  
  public void onChanged() {
    RefreshAndLoadMoreListView.access$2(this$0).setRefreshing(false);
  }
  
  public void onInvalidated() {
    RefreshAndLoadMoreListView.access$2(this$0).setRefreshing(false);
  }
}
