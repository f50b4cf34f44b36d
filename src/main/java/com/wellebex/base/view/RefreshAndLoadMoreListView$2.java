/*
 * Load-more callback for the list: when the list asks for the next page, it calls the owner's
 * loadData(false), which does nothing until a data model is set.
 */
package com.wellebex.base.view;

import com.ali.fixHelper;
import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreHandler;

class RefreshAndLoadMoreListView$2
  implements LoadMoreHandler
{
  final RefreshAndLoadMoreListView this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 6279, 1 });
  }

  RefreshAndLoadMoreListView$2(RefreshAndLoadMoreListView view)
  {
    this$0 = view;
  }
  
  public void onLoadMore(LoadMoreContainer loadMoreContainer) {
    RefreshAndLoadMoreListView.access$0(this$0, false);
  }
}
