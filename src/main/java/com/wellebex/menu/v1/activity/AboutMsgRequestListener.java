package com.wellebex.menu.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.AboutMsgRes;

import java.util.List;

/**
 * 关于界面信息请求结果处理回调
 */
class AboutMsgRequestListener implements IHttpRequestListener<AboutMsgRes, AboutMsgRes> {
    /**
     * The activity that receives the result. It may already be finishing when the response
     * arrives.
     */
    final AboutActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6654, 6655, 6656});
    }

    AboutMsgRequestListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(AboutMsgRes respondMsg, List<AboutMsgRes> list, String requestTag);

    /**
     * The first argument is the error number and the second the error info.
     */
    @Override
    public native void onFail(String s, String s1);
}
