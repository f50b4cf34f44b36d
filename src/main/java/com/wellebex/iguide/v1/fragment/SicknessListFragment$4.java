/*
 * Row-click handler for the symptom list. It reads the clicked DiseaseSymptomsRes from the adapter
 * and reports its id and name to the host activity. The host must implement
 * ISicknessSelectListener, or the cast throws ClassCastException.
 */
package com.wellebex.iguide.v1.fragment;

import com.wellebex.netbus.v1.response.iguide.DiseaseSymptomsRes;
import com.wellebex.iguide.v1.listener.ISicknessSelectListener;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class SicknessListFragment$4 extends OnItemClickEffectiveListener
{
  final SicknessListFragment this$0;

  // 本类的本地方法实现由热修复框架注册
  static
  {
    fixHelper.fixfunc(new int[]{2476, 1});
  }

  SicknessListFragment$4(SicknessListFragment paramSicknessListFragment)
  {
    this$0 = paramSicknessListFragment;
  }

  @Override
  public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
    // The third argument is the symptom's own id when it has sub-symptoms and 0 otherwise. For
    // example, id 42 with subCount 3 gives 42, and id 42 with subCount 0 gives 0.
    DiseaseSymptomsRes symptom = (DiseaseSymptomsRes) parent.getItemAtPosition(position);
    ((ISicknessSelectListener) SicknessListFragment.access$5(this$0)).selectSickness(symptom.id, symptom.name,
        symptom.subCount > 0 ? symptom.id : 0);
  }
}
