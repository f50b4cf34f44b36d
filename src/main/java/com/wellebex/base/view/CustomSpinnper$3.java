/*
 * Clears the spinner's selected state when its popup closes, undoing the setSelected(true) made
 * when the popup was shown.
 */
package com.wellebex.base.view;

import android.widget.PopupWindow;

import com.ali.fixHelper;

class CustomSpinnper$3
  implements PopupWindow.OnDismissListener
{
  final CustomSpinnper this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 8343, 1 });
  }

  CustomSpinnper$3(CustomSpinnper spinnper)
  {
    this$0 = spinnper;
  }
  
  public void onDismiss() {
    this$0.setSelected(false);
  }
}
