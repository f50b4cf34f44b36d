/*
 * Row factory for the body-part popup list. The popup's adapter calls createViewHolder and gets a
 * new BodyPopListViewHolder for every row, whatever the position.
 */
package com.wellebex.iguide.v1.dialog;

import com.wellebex.iguide.v1.viewholder.BodyPopListViewHolder;
import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.iguide.BodyRegionsRes;

class BodyPartPopupWindow$2 implements ViewHolderCreator<BodyRegionsRes>
{
  final BodyPartPopupWindow this$0;

  static
  {
    fixHelper.fixfunc(new int[]{176, 1});
  }

  BodyPartPopupWindow$2(BodyPartPopupWindow window)
  {
    this$0 = window;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ViewHolderBase<BodyRegionsRes> createViewHolder(int position) {
    return new BodyPopListViewHolder();
  }
}
