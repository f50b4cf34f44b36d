/*
 * Item-click handler for the sub-region popup. It reads the clicked BodyRegionsRes from the
 * adapter and closes the popup. It then passes the region's id and name, plus the figure's current
 * sex, to the host activity.
 */
package com.wellebex.iguide.v1.fragment;

import com.wellebex.netbus.v1.response.iguide.BodyRegionsRes;
import com.wellebex.iguide.v1.listener.IBodyPartSelectListener;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class BodyClickFragment$2 extends OnItemClickEffectiveListener
{
  final BodyClickFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{6047, 1});
  }

  BodyClickFragment$2(BodyClickFragment paramBodyClickFragment)
  {
    this$0 = paramBodyClickFragment;
  }

  @Override
  public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
    BodyRegionsRes part = (BodyRegionsRes) parent.getItemAtPosition(position);
    // The popup is dismissed before the host is told of the choice. The host activity must
    // implement IBodyPartSelectListener, or the cast on the next statement throws
    // ClassCastException.
    BodyClickFragment.access$2(this$0).dismiss();
    ((IBodyPartSelectListener) BodyClickFragment.access$4(this$0)).selectBodyPart(part.id, part.name,
        BodyClickFragment.access$3(this$0).getSex());
  }
}
