/*
 * Row-click handler for the body-region list. It takes the clicked BodyRegionsRes from the adapter
 * and reports its id and name to the host activity. The sex it passes is always the ordinal of
 * IguideSexEnum.ALL, matching the all-sexes request that filled the list.
 */
package com.wellebex.iguide.v1.fragment;

import com.wellebex.netbus.v1.response.iguide.BodyRegionsRes;
import com.wellebex.netbus.v1.request.IguideRequestManager;
import com.wellebex.iguide.v1.listener.IBodyPartSelectListener;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class BodySelectFragment$3 extends OnItemClickEffectiveListener
{
  final BodySelectFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{9986, 1});
  }

  BodySelectFragment$3(BodySelectFragment paramBodySelectFragment)
  {
    this$0 = paramBodySelectFragment;
  }

  @Override
  public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
    // The host activity must implement IBodyPartSelectListener, or the cast that follows throws
    // ClassCastException.
    BodyRegionsRes part = (BodyRegionsRes) parent.getItemAtPosition(position);
    ((IBodyPartSelectListener) BodySelectFragment.access$5(this$0)).selectBodyPart(part.id, part.name,
        IguideRequestManager.IguideSexEnum.ALL.ordinal());
  }
}
