/*
 * Receives the WeChat SDK's callback. onCreate and onNewIntent hand the incoming intent to an
 * IWXAPI built from PayConstant.wxAppId, which PayFactory sets before sending the pay request. The
 * SDK then calls onReq or onResp. A pay response becomes a PayResultEvent on the default EventBus,
 * and the activity finishes after either callback.
 */
package com.wellebex.pay.v1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.pay.v1.event.PayResultEvent;

import de.greenrobot.event.EventBus;

public class WXPayBaseActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private String orderTrade;

    static {
        fixHelper.fixfunc(new int[]{8636, 8637, 8638, 8639});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PayConstant.wxAppId);
        // When the SDK does not handle the intent, no callback will follow, so the screen closes
        // at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            // ERR_OK gives success with PAY_R0. Any other code is sent as its text; for example,
            // -2 becomes "-2".
            EventBus.getDefault().post(new PayResultEvent(paid, paid ? PayConstant.PAY_R0 : String.valueOf(resp.errCode)));
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored before it is handled, so getIntent matches what the SDK just
        // received.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

}
