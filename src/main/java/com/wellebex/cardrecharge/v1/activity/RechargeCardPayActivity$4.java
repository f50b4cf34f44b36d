/*
 * Handles the patient card list request from RechargeCardPayActivity.initViewData. It looks for
 * the card whose id matches the screen's pcId, stores that card's name and number, and shows them
 * together. A failure shows the server message as a toast.
 */
package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

import java.util.List;

class RechargeCardPayActivity$4 implements IHttpRequestListener<PatientCardListRes>
{
  final RechargeCardPayActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 31, 32, 33 });
  }

  RechargeCardPayActivity$4(RechargeCardPayActivity activity)
  {
    this$0 = activity;
  }

  public void onFail(String code, String msg) {
      this$0.showToast(msg);
  }

  public void onSuccess(PatientCardListRes result, List<PatientCardListRes> resultList, String message) {
      // 在就诊人的卡中找到本次支付的卡
      for (int i = 0; resultList != null && i < resultList.size(); i++) {
          // The loop keeps going after a match, so if several cards share the id the last one
          // wins; a null list skips the loop.
          if (resultList.get(i).getPcId() == RechargeCardPayActivity.access$1(this$0)) {
              RechargeCardPayActivity.access$24(this$0, resultList.get(i).getPatCardName());
              RechargeCardPayActivity.access$25(this$0, resultList.get(i).getPatCardNo());
              // Name "Card A" and number "0001" show as "Card A 0001".
              RechargeCardPayActivity.access$26(this$0).setText(RechargeCardPayActivity.access$2(this$0) + " " + RechargeCardPayActivity.access$3(this$0));
          }
      }
  }
}
