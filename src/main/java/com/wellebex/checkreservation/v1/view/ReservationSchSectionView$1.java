/*
 * Expands or collapses a section header's notice. isNoticeSingle holds the current state. When the
 * notice is on one line, it gets unlimited lines and the arrow turns to 180. Otherwise it goes
 * back to one line and 0.
 */
package com.wellebex.checkreservation.v1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReservationSchSectionView$1 extends OnClickEffectiveListener {
   final ReservationSchSectionView this$0;

   static {
      fixHelper.fixfunc(new int[]{3489, 1});
   }

   ReservationSchSectionView$1(ReservationSchSectionView view) {
      this$0 = view;
   }

   @Override
   public void onClickEffective(View v) {
      boolean single = ReservationSchSectionView.access$0(this$0);
      ReservationSchSectionView.access$3(this$0).setMaxLines(single ? Integer.MAX_VALUE : 1);
      ReservationSchSectionView.access$2(this$0).setRotation(single ? 180 : 0);
      // The flag flips last, because both view updates above read its old value.
      ReservationSchSectionView.access$1(this$0, !single);
   }
}
