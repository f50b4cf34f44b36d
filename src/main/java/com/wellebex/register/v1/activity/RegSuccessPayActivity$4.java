/*
 * Runnable posted with a one-second delay after a payment is reported. When it runs, it calls
 * access$8, which asks the server for the registration detail using the stored result data.
 */
package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.pay.v1.entity.PayResultData;

class RegSuccessPayActivity$4
  implements Runnable
{
  final RegSuccessPayActivity this$0;
  private final PayResultData val$payResultData;

  static
  {
    fixHelper.fixfunc(new int[]{5915, 1});
  }

  RegSuccessPayActivity$4(RegSuccessPayActivity activity, PayResultData payResultData)
  {
    this$0 = activity;
    val$payResultData = payResultData;
  }

  @Override
  public void run()
  {
    RegSuccessPayActivity.access$8(this$0, val$payResultData);
  }
}
