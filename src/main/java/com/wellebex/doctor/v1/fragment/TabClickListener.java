/*
 * Debounced click listener for one tab view; it passes its fixed index to
 * DocExtraFragment.selectTab, which updates tab highlighting and shows that tab's fragment.
 */
package com.wellebex.doctor.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 标签点击事件
 */
class TabClickListener extends OnClickEffectiveListener {

    final DocExtraFragment fragment;
    private final int position;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{8243, 1});
    }

    TabClickListener(DocExtraFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClickEffective(View v) {
        fragment.selectTab(position);
    }
}
