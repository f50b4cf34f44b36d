/*
 * Receives the registration detail fetched for the visit certificate and opens the QR screen. It
 * passes the order's getTakePsw value and asks for both QR and bar code forms. A failed request
 * only shows the server message as a toast through the config's activity.
 */
package com.wellebex.register.v1.config;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.register.v1.activity.RegQrCodeActivity;
import com.wellebex.register.v1.contants.RegContants;
import com.wellebex.register.v1.enums.RegCodeTypeEnum;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.register.RegisterDetailRes;

import java.util.List;

class OrderStatusConfig$3 implements IHttpRequestListener<RegisterDetailRes> {
    final OrderStatusConfig this$0;

    static {
        fixHelper.fixfunc(new int[]{4608, 4609, 4610});
    }

    OrderStatusConfig$3(OrderStatusConfig config) {
        this$0 = config;
    }

    @Override
    public void onFail(String errorCode, String msg) {
        OrderStatusConfig.access$16(this$0).showToast(msg);
    }

    /**
     * Reads only getTakePsw from the response; the list and msg arguments are ignored.
     */
    public void onSuccess(RegisterDetailRes baseResponse, List<RegisterDetailRes> list, String msg) {
        OrderStatusConfig.access$16(this$0).openNewActivity(RegQrCodeActivity.class, new BaseJSONObject()
                .put(RegContants.BUNDLE_DATA_REG_TAKEPSW, baseResponse.getTakePsw())
                .put(RegContants.BUNDLE_DATA_REG_CODE_TYPE, RegCodeTypeEnum.REG_CODE_QR_AND_BAR.getCodeType()));
    }

}
