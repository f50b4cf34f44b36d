package com.wellebex.umeng.activity;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信平台的回调
 */
public class WXShareBaseActivity extends WXCallbackActivity {

    static {
        // Runs when the class loads, so it precedes any onResp call from the WeChat callback.
        fixHelper.fixfunc(new int[]{8260, 1});
    }

    /**
     * Body is native; only the signature required by WXCallbackActivity is declared here.
     */
    @Override
    public native void onResp(BaseResp baseResp);
}
