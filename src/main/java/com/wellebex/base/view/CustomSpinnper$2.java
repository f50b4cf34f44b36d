/*
 * Click handler on the spinner itself; when it receives a click, initPopupWindow resizes the popup
 * and shows it.
 */
package com.wellebex.base.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class CustomSpinnper$2
  extends OnClickEffectiveListener
{
  final CustomSpinnper this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 8336, 1 });
  }

  CustomSpinnper$2(CustomSpinnper spinnper)
  {
    this$0 = spinnper;
  }
  
  public void onClickEffective(View view) {
    this$0.initPopupWindow();
  }
}
