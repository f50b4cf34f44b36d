/*
 * Receives the result of DocBaseFragment's follow-status query. A failure shows the server's error
 * text as a toast while the fragment is attached, and a success is passed back with changed=false.
 */
package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;
import android.widget.Toast;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosDocFollowRes;

import java.util.List;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.FollowDocListener
 * @Desc: 验证关注事件监听
 */
class FollowDocListener implements IHttpRequestListener<HosDocFollowRes> {

    final DocBaseFragment fragment;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{5306, 5307, 5308});
    }

    FollowDocListener(DocBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), errorInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(HosDocFollowRes response, List<HosDocFollowRes> responseList, String responseNote) {
        // false means a status check, so onFollowResult updates the button but posts no
        // AttentionDocNumEvent.
        fragment.onFollowResult(response, false);
    }
}
