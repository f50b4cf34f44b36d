/*
 * Debounced click handler attached to the clinic list's failure view; each effective click re-runs
 * the clinic list request through DocClinicFragment's static forwarder.
 */
package com.wellebex.doctor.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 科室点击事件
 */
class DocClinicClickListener extends OnClickEffectiveListener {

    final DocClinicFragment fragment;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{37, 1});
    }

    DocClinicClickListener(DocClinicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickEffective(View view) {
        // 失败页点击重新加载
        DocClinicFragment.access$3(fragment);
    }

}
