/*
 * Receives the doctor detail response. Failures show the server message as a short toast while the
 * fragment is attached, and successes are passed to DocBaseFragment.onDocDetail.
 */
package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;
import android.widget.Toast;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosDocDetailRes;

import java.util.List;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.DocDetailListener
 * @Desc: 医生信息请求监听
 */
class DocDetailListener implements IHttpRequestListener<HosDocDetailRes> {

    final DocBaseFragment fragment;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{5297, 5298, 5299});
    }

    DocDetailListener(DocBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String code, String msg) {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(HosDocDetailRes response, List<HosDocDetailRes> responseList, String responseNote) {
        // Passes the response on without checking; onDocDetail itself ignores null responses and
        // detached fragments.
        fragment.onDocDetail(response);
    }
}
