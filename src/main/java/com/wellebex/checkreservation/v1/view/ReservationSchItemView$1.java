package com.wellebex.checkreservation.v1.view;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for a schedule row. It can change the selection through access$1.
 */
class ReservationSchItemView$1 implements View.OnClickListener {
   final ReservationSchItemView this$0;

   static {
      // Binds the native onClick body when the class loads.
      fixHelper.fixfunc(new int[]{4259, 1});
   }

   ReservationSchItemView$1(ReservationSchItemView view) {
      this$0 = view;
   }

   @Override
   public native void onClick(View v);
}
