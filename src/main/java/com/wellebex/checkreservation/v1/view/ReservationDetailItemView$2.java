/*
 * Tapping the short notice text performs a click on the arrow icon, so expanding from the notice
 * runs through the arrow's listener and both views stay in step.
 */
package com.wellebex.checkreservation.v1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReservationDetailItemView$2 extends OnClickEffectiveListener {
   final ReservationDetailItemView this$0;

   static {
      fixHelper.fixfunc(new int[]{6666, 1});
   }

   ReservationDetailItemView$2(ReservationDetailItemView view) {
      this$0 = view;
   }

   @Override
   public void onClickEffective(View v) {
      ReservationDetailItemView.access$2(this$0).performClick();
   }
}
