/*
 * View-holder factory for SicknessListFragment's symptom adapter. Whatever the position, it
 * returns a new DiseaseListViewHolder. Because both request paths build their adapter with this
 * factory, first-level and sub-symptom rows use the same holder type.
 */
package com.wellebex.iguide.v1.fragment;

import com.wellebex.iguide.v1.viewholder.DiseaseListViewHolder;
import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.iguide.DiseaseSymptomsRes;

class SicknessListFragment$3
  implements ViewHolderCreator<DiseaseSymptomsRes>
{
  final SicknessListFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{2486, 1});
  }

  SicknessListFragment$3(SicknessListFragment paramSicknessListFragment)
  {
    this$0 = paramSicknessListFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ViewHolderBase<DiseaseSymptomsRes> createViewHolder(int position) {
    return new DiseaseListViewHolder();
  }
}
