/*
 * Callback for SicknessListFragment's first-level symptom request, which is used when the page
 * position is 0. Progress ends first. A failure shows the retry view, a null or empty list shows
 * the empty view, and any other list fills the ListView through doSuccessEvent.
 */
package com.wellebex.iguide.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.iguide.DiseaseSymptomsRes;

import java.util.List;

class SicknessListFragment$1
  implements IHttpRequestListener<DiseaseSymptomsRes>
{
  final SicknessListFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{2467, 2468, 2469});
  }

  SicknessListFragment$1(SicknessListFragment paramSicknessListFragment)
  {
    this$0 = paramSicknessListFragment;
  }

  @Override
  public void onFail(String errorCode, String errorInfo) {
    SicknessListFragment.access$1(this$0);
    SicknessListFragment.access$4(this$0);
  }

  public void onSuccess(DiseaseSymptomsRes result, List<DiseaseSymptomsRes> list, String msg) {
    SicknessListFragment.access$1(this$0);
    if (list == null || list.isEmpty()) {
      SicknessListFragment.access$3(this$0, SicknessListFragment.access$2());
      return;
    }
    SicknessListFragment.access$0(this$0, list);
  }

}
