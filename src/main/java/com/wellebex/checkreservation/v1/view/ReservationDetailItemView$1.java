package com.wellebex.checkreservation.v1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Click handler for the reservation detail card, using OnClickEffectiveListener.
 */
class ReservationDetailItemView$1 extends OnClickEffectiveListener {
   final ReservationDetailItemView this$0;

   static {
      // Binds the native onClickEffective body when the class loads.
      fixHelper.fixfunc(new int[]{6644, 1});
   }

   ReservationDetailItemView$1(ReservationDetailItemView view) {
      this$0 = view;
   }

   @Override
   public native void onClickEffective(View v);
}
