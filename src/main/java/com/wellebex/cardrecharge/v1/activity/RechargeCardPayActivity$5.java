/*
 * Handles the balance request started by RechargeCardPayActivity.loadRecDetail and decides whether
 * payment is allowed. Both outcomes end the progress and switch the status view; a failure
 * attaches a retry listener to the fail view. On success it stores and shows the balance. It then
 * shows the low-balance notice when the balance is below the amount, and enables pay only when the
 * balance covers the amount and time remains.
 */
package com.wellebex.cardrecharge.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.recharge.RechargeBalanceRes;

import java.util.List;
import java.util.Locale;

class RechargeCardPayActivity$5 implements IHttpRequestListener<RechargeBalanceRes>
{
  final RechargeCardPayActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 24, 25, 26 });
  }

  RechargeCardPayActivity$5(RechargeCardPayActivity activity)
  {
    this$0 = activity;
  }

  /**
   * Lets RechargeCardPayActivity$5$1 reach the activity that owns this listener.
   */
  static RechargeCardPayActivity access$1(RechargeCardPayActivity$5 listener)
  {
    return listener.this$0;
  }

  public void onFail(String code, String msg) {
      RechargeCardPayActivity.access$27(this$0);
      View failView = RechargeCardPayActivity.access$29(this$0, RechargeCardPayActivity.access$34());
      // setViewByStatus may return null; the retry listener is attached only when there is a view.
      if (failView != null) {
          failView.setOnClickListener(new RechargeCardPayActivity$5$1(this));
      }
  }

  public void onSuccess(RechargeBalanceRes result, List<RechargeBalanceRes> resultList, String message) {
      RechargeCardPayActivity.access$27(this$0);
      // A null result shows the empty view and returns before the pay button is touched, so the
      // button keeps its previous state.
      if (result == null) {
          RechargeCardPayActivity.access$29(this$0, RechargeCardPayActivity.access$33());
          return;
      }
      RechargeCardPayActivity.access$29(this$0, RechargeCardPayActivity.access$28());
      // The stored balance is what the recharge button passes on to the next screen.
      RechargeCardPayActivity.access$31(this$0, result.getBalance());
      RechargeCardPayActivity.access$30(this$0).setText(String.format(Locale.CHINA, "%.2f元", result.getBalance()));
      // 余额不足时提示充值，不能支付
      boolean enough = result.getBalance() >= RechargeCardPayActivity.access$17(this$0);
      RechargeCardPayActivity.access$32(this$0).setVisibility(enough ? View.GONE : View.VISIBLE);
      // 倒计时结束后不能再支付
      boolean inTime = RechargeCardPayActivity.access$5(this$0) == null || RechargeCardPayActivity.access$6(this$0) > 0;
      RechargeCardPayActivity.access$7(this$0).setEnabled(enough && inTime);
  }
}
