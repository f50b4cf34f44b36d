/*
 * Toggles a reservation detail card between collapsed and expanded. The info container's
 * visibility decides the direction. If the container is hidden, it is shown, the one-line notice
 * is hidden and the arrow turns to 180 degrees. If it is shown, the reverse happens and the arrow
 * returns to 0.
 */
package com.wellebex.checkreservation.v1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReservationDetailItemView$1 extends OnClickEffectiveListener {
   final ReservationDetailItemView this$0;

   static {
      fixHelper.fixfunc(new int[]{6644, 1});
   }

   ReservationDetailItemView$1(ReservationDetailItemView view) {
      this$0 = view;
   }

   @Override
   public void onClickEffective(View v) {
      // 展开或收起开单信息与完整注意事项
      boolean show = ReservationDetailItemView.access$0(this$0).getVisibility() != View.VISIBLE;
      ReservationDetailItemView.access$0(this$0).setVisibility(show ? View.VISIBLE : View.GONE);
      ReservationDetailItemView.access$1(this$0).setVisibility(show ? View.GONE : View.VISIBLE);
      // The rotation is set, not added, so repeated taps alternate between 0 and 180 instead of
      // accumulating.
      ReservationDetailItemView.access$2(this$0).setRotation(show ? 180 : 0);
   }
}
