/*
 * Click handler for the failure page: it reloads the scheduling list with the progress state shown
 * and passes the enclosing CheckSchedulingListActivity$1 as the callback, so the retry is handled
 * exactly like the first load.
 */
package com.wellebex.checkreservation.v1.activity;

import android.view.View;

import com.ali.fixHelper;

class CheckSchedulingListActivity$1$3 implements View.OnClickListener {
   final CheckSchedulingListActivity$1 this$1;

   static {
      fixHelper.fixfunc(new int[]{6413, 1});
   }

   CheckSchedulingListActivity$1$3(CheckSchedulingListActivity$1 outer) {
      this$1 = outer;
   }

   @Override
   public void onClick(View v) {
      // 失败页点击重试
      CheckSchedulingListActivity.access$10(this$1.this$0, true, this$1);
   }
}
