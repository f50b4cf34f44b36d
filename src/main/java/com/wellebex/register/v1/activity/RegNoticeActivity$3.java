/*
 * Click listener placed on the notice screen's fail view. A tap reloads the notice through
 * access$4 with isBackground false, so the progress indicator shows again.
 */
package com.wellebex.register.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class RegNoticeActivity$3 extends OnClickEffectiveListener
{
  final RegNoticeActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{10106, 1});
  }

  RegNoticeActivity$3(RegNoticeActivity activity)
  {
    super();
    this$0 = activity;
  }

  @Override
  public void onClickEffective(View view) {
      RegNoticeActivity.access$4(this$0, false);
  }
}
