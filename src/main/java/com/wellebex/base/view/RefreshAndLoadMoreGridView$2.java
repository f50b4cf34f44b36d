/*
 * Load-more callback for the grid: when the grid asks for the next page, it calls the owner's
 * loadData(false), which does nothing until a data model is set.
 */
package com.wellebex.base.view;

import com.ali.fixHelper;
import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreHandler;

class RefreshAndLoadMoreGridView$2
  implements LoadMoreHandler
{
  final RefreshAndLoadMoreGridView this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 2453, 1 });
  }

  RefreshAndLoadMoreGridView$2(RefreshAndLoadMoreGridView view)
  {
    this$0 = view;
  }
  
  public void onLoadMore(LoadMoreContainer loadMoreContainer) {
    RefreshAndLoadMoreGridView.access$0(this$0, false);
  }
}
