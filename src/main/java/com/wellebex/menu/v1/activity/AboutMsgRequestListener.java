/*
 * Receives the about-information response and passes it to AboutActivity through access$0, or
 * shows the error text in a toast.
 */
package com.wellebex.menu.v1.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.menu.AboutMsgRes;

import java.util.List;

/**
 * 关于界面信息请求结果处理回调
 */
class AboutMsgRequestListener implements IHttpRequestListener<AboutMsgRes> {
    final AboutActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6654, 6655, 6656});
    }

    AboutMsgRequestListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AboutMsgRes respondMsg, List<AboutMsgRes> list, String requestTag) {
        // A null body or a finishing activity is ignored.
        if (respondMsg != null && !activity.isFinishing()) {
            AboutActivity.access$0(activity, respondMsg);
        }
    }

    @Override
    public void onFail(String s, String s1) {
        // s1 is the error text, shown as is even if the activity is finishing.
        Toast.makeText(activity, s1, Toast.LENGTH_SHORT).show();
    }
}
