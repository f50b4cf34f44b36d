package com.wellebex.iguide.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Row-click listener for the symptom list. It extends OnItemClickEffectiveListener rather than
 * implementing the raw callback.
 */
class SicknessListFragment$4 extends OnItemClickEffectiveListener
{
  final SicknessListFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    // Binds onItemClickEffective to its native implementation when the class loads.
    fixHelper.fixfunc(new int[]{2476, 1});
  }

  SicknessListFragment$4(SicknessListFragment paramSicknessListFragment)
  {
    this$0 = paramSicknessListFragment;
  }

  @Override
  public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
}
