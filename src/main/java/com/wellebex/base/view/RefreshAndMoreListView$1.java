/*
 * Load-more callback installed on the LoadMoreViewHandler; it calls the owner's loadData(false),
 * which asks the data model for the next page or returns when no model is set.
 */
package com.wellebex.base.view;

import com.ali.fixHelper;
import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreHandler;

class RefreshAndMoreListView$1
  implements LoadMoreHandler
{
  final RefreshAndMoreListView this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 8719, 1 });
  }

  RefreshAndMoreListView$1(RefreshAndMoreListView view)
  {
    this$0 = view;
  }
  
  public void onLoadMore(LoadMoreContainer loadMoreContainer) {
    RefreshAndMoreListView.access$2(this$0, false);
  }
}
