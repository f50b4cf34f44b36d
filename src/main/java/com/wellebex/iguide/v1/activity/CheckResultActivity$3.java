package com.wellebex.iguide.v1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

  /**
   * Handles row taps in the result list.
   */
  class CheckResultActivity$3 extends OnItemClickEffectiveListener
{
  final CheckResultActivity this$0;

  static
  {
    // One id for the single native method below.
    fixHelper.fixfunc(new int[]{8276, 1});
  }

  CheckResultActivity$3(CheckResultActivity activity)
  {
    super();
    this$0 = activity;
  }

  /**
   * position indexes the adapter data; header rows would shift it.
   */
  @Override
  public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
}
