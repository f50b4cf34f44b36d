/*
 * Starts scheduling for a tapped bookable project. It wraps the row's project in a one-element
 * list and opens CheckSchedulingListActivity with patId, pcId and that list as extras.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.netbus.v1.response.checkreservation.CheckReservationProjectListRes;
import com.wellebex.checkreservation.v1.entity.local.CheckReservationListItem;
import java.util.ArrayList;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class CheckReservationListActivity$3 extends OnItemClickEffectiveListener {
    final CheckReservationListActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{775, 1});
    }

    CheckReservationListActivity$3(CheckReservationListActivity activity) {
        super();
        this$0 = activity;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
        // The adapter of this plain ListView holds only CheckReservationListItem rows, so the cast
        // matches every position.
        CheckReservationListItem item = (CheckReservationListItem) parent.getItemAtPosition(position);
        // A single tap schedules exactly one project. It goes in a list because the scheduling
        // screen takes its projects as a parcelable ArrayList under "projects".
        ArrayList<CheckReservationProjectListRes> projects = new ArrayList<CheckReservationProjectListRes>();
        projects.add(item.project);
        Intent intent = new Intent(this$0, CheckSchedulingListActivity.class);
        intent.putExtra("patId", CheckReservationListActivity.access$0(this$0));
        intent.putExtra("pcId", CheckReservationListActivity.access$1(this$0));
        intent.putParcelableArrayListExtra("projects", projects);
        // Started with a plain Intent rather than openNewActivity, because the parcelable list has
        // to be put into the extras directly.
        this$0.startActivity(intent);
    }
}
