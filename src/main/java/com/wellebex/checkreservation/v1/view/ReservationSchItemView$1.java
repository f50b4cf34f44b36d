/*
 * Row click handler for a slot list. It stores the tapped row's schedule item, kept in the row's
 * tag, as the view's selection. It then paints only that row with check_sch_selected and sets
 * every other row's background to 0, which is transparent.
 */
package com.wellebex.checkreservation.v1.view;

import com.wellebex.netbus.v1.response.checkreservation.CheckReservationSchedulingItemRes;
import com.wellebex.R;
import android.view.View;

import com.ali.fixHelper;

class ReservationSchItemView$1 implements View.OnClickListener {
   final ReservationSchItemView this$0;

   static {
      fixHelper.fixfunc(new int[]{4259, 1});
   }

   ReservationSchItemView$1(ReservationSchItemView view) {
      this$0 = view;
   }

   @Override
   public void onClick(View v) {
      // 选中该排班，其余取消
      ReservationSchItemView.access$1(this$0, (CheckReservationSchedulingItemRes) v.getTag());
      // All children are rows added by setReservationSchs. Full rows are disabled, so a tap on a
      // full row never reaches this handler.
      for (int i = 0; i < this$0.getChildCount(); i++) {
      View row = this$0.getChildAt(i);
      row.setBackgroundColor(row == v ? v.getResources().getColor(R.color.check_sch_selected) : 0);
      }
   }
}
