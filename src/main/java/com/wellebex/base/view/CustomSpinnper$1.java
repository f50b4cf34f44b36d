/*
 * Item-click handler for the spinner's popup list: it copies the clicked item's text into the
 * spinner, closes the popup, then passes the click on to the listener set through
 * setOnItemClickListener, if one is set.
 */
package com.wellebex.base.view;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class CustomSpinnper$1
  extends OnItemClickEffectiveListener
{
  final CustomSpinnper this$0;

  // 绑定本地方法实现
  static
  {
    fixHelper.fixfunc(new int[] { 8316, 1 });
  }

  CustomSpinnper$1(CustomSpinnper spinnper)
  {
    this$0 = spinnper;
  }
  
  public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
    // String.valueOf turns a null item into the text "null".
    this$0.setText(String.valueOf(parent.getItemAtPosition(position)));
    CustomSpinnper.access$0(this$0);
    CustomSpinnper.OnItemSeletedListener listener = CustomSpinnper.access$1(this$0);
    if (listener != null) {
      listener.onItemSeleted(parent, view, position, id);
    }
  }
}
