/*
 * Click listener set on the QR image. Each tap calls access$0, which starts a new CreateQrCodeTask
 * from the same stored values, so the code is generated again.
 */
package com.wellebex.register.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class RegQrCodeActivity$1 extends OnClickEffectiveListener
{
  final RegQrCodeActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{8724, 1});
  }

  RegQrCodeActivity$1(RegQrCodeActivity activity)
  {
    super();
    this$0 = activity;
  }

  @Override
  public void onClickEffective(View view) {
      RegQrCodeActivity.access$0(this$0);
  }
}
