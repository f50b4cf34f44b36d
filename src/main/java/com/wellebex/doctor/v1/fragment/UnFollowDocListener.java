/*
 * Receives the response to DocBaseFragment.followDoc, which sends the true flag. A failure shows
 * the server's error text as a toast while the fragment is attached.
 */
package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;
import android.widget.Toast;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosDocFollowRes;

import java.util.List;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.UnFollowDocListener
 * @Desc: 关注事件监听
 */
class UnFollowDocListener implements IHttpRequestListener<HosDocFollowRes> {

    final DocBaseFragment fragment;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{5258, 5259, 5260});
    }

    UnFollowDocListener(DocBaseFragment fragment) {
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
        // changed=true makes onFollowResult post AttentionDocNumEvent after updating the button
        // from the response.
        fragment.onFollowResult(response, true);
    }
}
