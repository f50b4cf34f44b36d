/*
 * Receives the doctor introduction response. Failures show the server message as a short toast
 * while the fragment is attached, and successes are passed to DocIntroFragment.onIntro.
 */
package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;
import android.widget.Toast;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosDocIntroRes;

import java.util.List;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.DocIntroListener
 * @Desc: 简介请求监听
 */
class DocIntroListener implements IHttpRequestListener<HosDocIntroRes> {

    final DocIntroFragment fragment;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{8880, 8881, 8882});
    }

    DocIntroListener(DocIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String code, String msg) {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(HosDocIntroRes response, List<HosDocIntroRes> responseList, String responseNote) {
        // No check here; onIntro itself drops a null response or a detached fragment.
        fragment.onIntro(response);
    }
}
