/*
 * Title click handler that showToolbar installs only when the current tab allows title clicks. It
 * builds a hospital-switch popup from a string prefix and a string array and drops it down below
 * the title.
 */
package com.wellebex.main.v1.activity;

import android.view.View;

import com.wellebex.R;
import com.wellebex.main.v1.popupwindow.SwitchHosPopupWindow;

class MainActivity$4 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$4(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击标题：弹出切换医院列表
     */
    @Override
    public void onClick(View view) {
        SwitchHosPopupWindow popupWindow = new SwitchHosPopupWindow(activity,
                activity.getString(R.string.wellebex_main_switch_hos_prefix),
                activity.getResources().getStringArray(R.array.wellebex_main_switch_hos));
        // Stores the popup in the activity so onDestroy can dismiss it; each click replaces the
        // stored reference.
        MainActivity.access$1(activity, popupWindow);
        popupWindow.showAsDropDown(view);
    }
}
