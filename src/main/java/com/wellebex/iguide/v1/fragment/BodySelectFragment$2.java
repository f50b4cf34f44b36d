/*
 * View-holder factory for BodySelectFragment's body-region adapter. It ignores the position and
 * returns a new BodyListViewHolder on each call, so every row is drawn by the same holder type.
 */
package com.wellebex.iguide.v1.fragment;

import com.wellebex.iguide.v1.viewholder.BodyListViewHolder;
import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.iguide.BodyRegionsRes;

class BodySelectFragment$2
  implements ViewHolderCreator<BodyRegionsRes>
{
  final BodySelectFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{10010, 1});
  }

  BodySelectFragment$2(BodySelectFragment paramBodySelectFragment)
  {
    this$0 = paramBodySelectFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ViewHolderBase<BodyRegionsRes> createViewHolder(int position) {
    return new BodyListViewHolder();
  }
}
