/*
 * Posted by autoLoadData, so that the swipe layout's refreshing spinner is switched on from the
 * message queue.
 */
package com.wellebex.base.view;

import com.ali.fixHelper;

class RefreshAndLoadMoreGridView$3
  implements Runnable
{
  final RefreshAndLoadMoreGridView this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 2248, 1 });
  }

  RefreshAndLoadMoreGridView$3(RefreshAndLoadMoreGridView view)
  {
    this$0 = view;
  }
  
  public void run() {
    RefreshAndLoadMoreGridView.access$2(this$0).setRefreshing(true);
  }
}
