/*
 * Click listener set on BodySelectFragment's failure view. A tap reruns the body-region request
 * through access$6, which starts the progress indicator again.
 */
package com.wellebex.iguide.v1.fragment;

import android.view.View;

import com.ali.fixHelper;

class BodySelectFragment$4
  implements View.OnClickListener
{
  final BodySelectFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{9936, 1});
  }

  BodySelectFragment$4(BodySelectFragment paramBodySelectFragment)
  {
    this$0 = paramBodySelectFragment;
  }

  @Override
  public void onClick(View v) {
    BodySelectFragment.access$6(this$0);
  }
}
