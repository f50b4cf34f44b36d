/*
 * Callback for BodySelectFragment's top-level body-region request. In both outcomes it first ends
 * the progress indicator. A failure shows the retry view, a null or empty list shows the empty
 * view, and any other list goes to doSuccessEvent to fill the ListView.
 */
package com.wellebex.iguide.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.iguide.BodyRegionsRes;

import java.util.List;

class BodySelectFragment$1
  implements IHttpRequestListener<BodyRegionsRes>
{
  final BodySelectFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{9556, 9557, 9558});
  }

  BodySelectFragment$1(BodySelectFragment paramBodySelectFragment)
  {
    this$0 = paramBodySelectFragment;
  }

  @Override
  public void onFail(String errorCode, String errorInfo) {
    BodySelectFragment.access$1(this$0);
    BodySelectFragment.access$4(this$0);
  }

  public void onSuccess(BodyRegionsRes result, List<BodyRegionsRes> list, String msg) {
    BodySelectFragment.access$1(this$0);
    if (list == null || list.isEmpty()) {
      BodySelectFragment.access$3(this$0, BodySelectFragment.access$2());
      return;
    }
    BodySelectFragment.access$0(this$0, list);
  }

}
