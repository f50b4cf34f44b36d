/*
 * Handles the patient detail request from RechargeCardPayActivity.initViewData. On success it
 * stores the patient name and shows it; on failure it shows the server message as a toast.
 */
package com.wellebex.cardrecharge.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;

import java.util.List;

class RechargeCardPayActivity$3 implements IHttpRequestListener<PatientDetailRes>
{
  final RechargeCardPayActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 145, 146, 147 });
  }

  RechargeCardPayActivity$3(RechargeCardPayActivity activity)
  {
    this$0 = activity;
  }

  public void onFail(String code, String msg) {
      this$0.showToast(msg);
  }

  public void onSuccess(PatientDetailRes result, List<PatientDetailRes> resultList, String message) {
      if (result != null) {
          // Stores the name first, then reads it back through access$23 to set the name text; a
          // null result changes nothing.
          RechargeCardPayActivity.access$21(this$0, result.getPatName());
          RechargeCardPayActivity.access$22(this$0).setText(RechargeCardPayActivity.access$23(this$0));
      }
  }
}
