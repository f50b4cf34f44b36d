/*
 * Handles taps on the department result list. It reads the tapped department and opens
 * HosOffDetActivity, passing that department's id and name as extras.
 */
package com.wellebex.iguide.v1.activity;

import com.wellebex.netbus.v1.response.iguide.IguideDeptRes;
import com.wellebex.hosinfo.v1.activity.HosOffDetActivity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

  class CheckResultActivity$3 extends OnItemClickEffectiveListener
{
  final CheckResultActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{8276, 1});
  }

  CheckResultActivity$3(CheckResultActivity activity)
  {
    super();
    this$0 = activity;
  }

  @Override
  public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
    // 打开科室介绍（其参数：科室 id、名称）
    IguideDeptRes dept = (IguideDeptRes) parent.getItemAtPosition(position);
    // The cast above assumes the list holds IguideDeptRes items, as the adapter set in
    // doSuccessEvent does.
    Intent intent = new Intent(this$0, HosOffDetActivity.class);
    intent.putExtra("sectionId", dept.deptId);
    intent.putExtra("sectionName", dept.deptName);
    this$0.startActivity(intent);
  }
}
