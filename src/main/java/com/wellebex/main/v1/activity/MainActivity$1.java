/*
 * Click handler attached to the toolbar's search item view by MainActivity$3 each time the toolbar
 * is shown.
 */
package com.wellebex.main.v1.activity;

import android.view.View;

import com.wellebex.R;
import com.wellebex.core.listener.OnClickEffectiveListener;

class MainActivity$1 extends OnClickEffectiveListener {
    final MainActivity activity;

    MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 搜索按钮：打开 wellebex_main_search_activity 指定的界面
     */
    @Override
    public void onClickEffective(View view) {
        activity.openNewActivity(activity.getString(R.string.wellebex_main_search_activity));
    }
}
