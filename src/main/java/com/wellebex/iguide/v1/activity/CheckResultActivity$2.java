/*
 * Row factory for the department result list. The adapter built in doSuccessEvent calls
 * createViewHolder for each row.
 */
package com.wellebex.iguide.v1.activity;

import com.wellebex.iguide.v1.viewholder.ResultListViewHolder;
import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.iguide.IguideDeptRes;

  class CheckResultActivity$2
    implements ViewHolderCreator<IguideDeptRes>
{
  final CheckResultActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{8183, 1});
  }

  CheckResultActivity$2(CheckResultActivity activity)
  {
    this$0 = activity;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ViewHolderBase<IguideDeptRes> createViewHolder(int position) {
    // Each call returns a fresh ResultListViewHolder, whatever the position.
    return new ResultListViewHolder();
  }
}
