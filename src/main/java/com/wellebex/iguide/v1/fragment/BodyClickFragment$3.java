/*
 * Callback for the sub-region request BodyClickFragment sends when a body part is clicked. It
 * carries the clicked part id and point. On success the returned list is cached under that id and
 * shown in the popup at that same point. On failure the error text is shown as a toast on the host
 * activity.
 */
package com.wellebex.iguide.v1.fragment;

import com.wellebex.core.util.CoreToast;
import android.graphics.PointF;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.iguide.BodyRegionsRes;

import java.util.List;

class BodyClickFragment$3
  implements IHttpRequestListener<BodyRegionsRes>
{
  final BodyClickFragment this$0;
  private final long val$bodyPartId;
  private final PointF val$point;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{5194, 5195, 5196});
  }

  BodyClickFragment$3(BodyClickFragment paramBodyClickFragment, long bodyPartId, PointF point)
  {
    this$0 = paramBodyClickFragment;
    val$bodyPartId = bodyPartId;
    val$point = point;
  }

  @Override
  public void onFail(String errorCode, String errorInfo) {
    CoreToast.showMessage(BodyClickFragment.access$4(this$0), errorInfo);
  }

  @SuppressWarnings("unchecked")
  public void onSuccess(BodyRegionsRes result, List<BodyRegionsRes> list, String msg) {
    // A null or empty list, or a fragment no longer added, shows nothing and caches nothing, so
    // the next click on that part requests again.
    if (list == null || list.isEmpty() || !this$0.isAdded()) {
      return;
    }
    BodyClickFragment.access$0(this$0).put(val$bodyPartId, list);
    this$0.showSubBodyList(list, val$point);
  }

}
