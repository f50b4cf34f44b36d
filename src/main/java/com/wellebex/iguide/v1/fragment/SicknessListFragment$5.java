/*
 * Click listener set on SicknessListFragment's failure view. A tap calls getSymptomList through
 * access$6, which starts progress again and repeats the request for the same page level.
 */
package com.wellebex.iguide.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class SicknessListFragment$5 extends OnClickEffectiveListener
{
  final SicknessListFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{2553, 1});
  }

  SicknessListFragment$5(SicknessListFragment paramSicknessListFragment)
  {
    this$0 = paramSicknessListFragment;
  }

  @Override
  public void onClickEffective(View v) {
    SicknessListFragment.access$6(this$0);
  }
}
