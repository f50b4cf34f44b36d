/*
 * Posted by autoLoadData to turn on the swipe layout's refreshing spinner from the message queue.
 */
package com.wellebex.base.view;

import com.ali.fixHelper;

class RefreshAndLoadMoreListView$3
  implements Runnable
{
  final RefreshAndLoadMoreListView this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 6234, 1 });
  }

  RefreshAndLoadMoreListView$3(RefreshAndLoadMoreListView view)
  {
    this$0 = view;
  }
  
  public void run() {
    RefreshAndLoadMoreListView.access$2(this$0).setRefreshing(true);
  }
}
