/*
 * Handles the registration-detail query made after a payment. A failure shows the server message.
 * On success, the registration must have reached REG_DONE before the payment counts. Only then is
 * the stored payment result passed to turnToPaySucActivity.
 */
package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.register.v1.enums.MyRegisterEnum;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.register.RegisterDetailRes;
import com.wellebex.pay.v1.entity.PayResultData;

import java.util.List;

class RegSuccessPayActivity$5
  implements IHttpRequestListener<RegisterDetailRes>
{
  final RegSuccessPayActivity this$0;
  private final PayResultData val$payResultData;

  static
  {
    fixHelper.fixfunc(new int[]{5953, 5954, 5955});
  }

  RegSuccessPayActivity$5(RegSuccessPayActivity activity, PayResultData payResultData)
  {
    this$0 = activity;
    val$payResultData = payResultData;
  }

  @Override
  public void onFail(String errCode, String errMessage)
  {
    this$0.showToast(errMessage);
  }

  @Override
  public void onSuccess(RegisterDetailRes registerDetailRes, List<RegisterDetailRes> registerDetailResList, String pageInfo)
  {
    // 挂号单已是预约成功才算支付完成
    if (registerDetailRes != null && registerDetailRes.getStatus() == MyRegisterEnum.REG_DONE)
    {
      RegSuccessPayActivity.access$9(this$0, val$payResultData);
    }
    else
    {
      this$0.showToast(this$0.getString(R.string.reg_pay_not_paid));
    }
  }
}
