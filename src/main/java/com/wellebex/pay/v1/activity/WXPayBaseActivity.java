package com.wellebex.pay.v1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * Activity that receives the WeChat payment result through IWXAPIEventHandler.
 */
public class WXPayBaseActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private String orderTrade;

    static {
        // Runs once at class load; the ids go to fixHelper unchanged.
        fixHelper.fixfunc(new int[]{8636, 8637, 8638, 8639});
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onReq(BaseReq req);

    /**
     * Payment outcomes arrive here as BaseResp.
     */
    @Override
    public native void onResp(BaseResp resp);

    /**
     * Covers the case where a new intent is delivered to an activity that is already running.
     */
    @Override
    protected native void onNewIntent(Intent intent);

}
