/*
 * Navigation button handler that toggles the side drawer; openMenu does nothing when no menu
 * fragment exists, so then the button can only close it.
 */
package com.wellebex.main.v1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class MainActivity$5 extends OnClickEffectiveListener {
    final MainActivity activity;

    MainActivity$5(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Toolbar 左侧按钮：开关侧滑菜单
     */
    @Override
    public void onClickEffective(View view) {
        if (activity.isMenuOpen()) {
            activity.closeMenu();
        } else {
            activity.openMenu();
        }
    }
}
