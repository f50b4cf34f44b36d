/*
 * Listener given to the body-part figure by BodyClickFragment. A click forwards the part id and
 * click point to the fragment's sub-region lookup through access$1, and the part name is dropped.
 */
package com.wellebex.iguide.v1.fragment;

import android.graphics.PointF;

import com.ali.fixHelper;
import com.wellebex.ui.medclientuikit.IBodyPartClickListener;

class BodyClickFragment$1
  implements IBodyPartClickListener
{
  final BodyClickFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{6036, 1});
  }

  BodyClickFragment$1(BodyClickFragment paramBodyClickFragment)
  {
    this$0 = paramBodyClickFragment;
  }

  @Override
  public void onBodyPartClicked(long bodyPartId, String bodyPartName, PointF location) {
    // Only the id and point are needed, because the lookup keys its cache by id and anchors the
    // popup at the point.
    BodyClickFragment.access$1(this$0, bodyPartId, location);
  }
}
