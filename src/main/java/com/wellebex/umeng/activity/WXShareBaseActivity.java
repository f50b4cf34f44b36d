/*
 * Turns WeChat's reply into a ShareResultEvent on the default EventBus, then closes the activity.
 * The event is marked successful only for ERR_OK and is tagged SHARE_MEDIA.WEIXIN.
 */
package com.wellebex.umeng.activity;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.wellebex.umeng.event.ShareResultEvent;

import de.greenrobot.event.EventBus;

/**
 * 微信平台的回调
 */
public class WXShareBaseActivity extends WXCallbackActivity {

    static {
        fixHelper.fixfunc(new int[]{8260, 1});
    }

    /**
     * Called by WXCallbackActivity with WeChat's answer.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // 微信分享回来：发出分享结果
        EventBus.getDefault().post(new ShareResultEvent(baseResp.errCode == BaseResp.ErrCode.ERR_OK, SHARE_MEDIA.WEIXIN));
        // Finishing right after posting keeps this callback screen from staying on top.
        finish();
    }
}
