/*
 * Runnable that DocExtraFragment posts to its tab container at setup; when run, it selects the tab
 * index it was created with.
 */
package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;

class SelectTabRunnable implements Runnable {

    final DocExtraFragment fragment;
    private final int selectPosition;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{8339, 1});
    }

    SelectTabRunnable(DocExtraFragment fragment, int selectPosition) {
        this.fragment = fragment;
        this.selectPosition = selectPosition;
    }

    @Override
    public void run() {
        fragment.selectTab(selectPosition);
    }
}
