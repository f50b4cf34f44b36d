package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's factory. There is no WeChat app here: the API reports it as not
 * installed and sends nothing (so no payment is ever made through it). A response arrives only
 * as an intent carrying the SDK's extras ("_wxapi_command_type", "_wxapi_baseresp_errcode", ...),
 * which a test may send to the wxapi screens itself.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi();
    }

    private static class StandInApi implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            // Only checks that the id is non-empty, where the SDK registers the app with WeChat.
            return appId != null && appId.length() > 0;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null || !extras.containsKey("_wxapi_command_type")) {
                return false;
            }
            final int type = extras.getInt("_wxapi_command_type");
            // A bare BaseResp of any type, where the SDK builds the matching subclass, such as
            // PayResp for a payment.
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return type;
                }
            };
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
