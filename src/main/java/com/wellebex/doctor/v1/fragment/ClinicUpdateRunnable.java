/*
 * Refreshes a clinic pager adapter when run; updateData posts it to the pager view, so the refresh
 * runs on a later turn of the UI message queue.
 */
package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;

class ClinicUpdateRunnable implements Runnable {
    final DocClinicFragment.DocClinicFragmentAdapter adapter;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{1192, 1});
    }

    ClinicUpdateRunnable(DocClinicFragment.DocClinicFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
