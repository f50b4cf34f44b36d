/*
 * Runnable posted by showToolbar. It walks the toolbar's children to each ActionMenuView, and
 * inside it to each ActionMenuItemView, then attaches the search or setting click handler by
 * matching the item id.
 */
package com.wellebex.main.v1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.wellebex.R;

class MainActivity$3 implements Runnable {
    final MainActivity activity;

    MainActivity$3(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 给 Toolbar 上的搜索、设置按钮装上防重复点击的监听
     */
    @Override
    public void run() {
        Toolbar toolbar = MainActivity.access$0(activity);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (!(toolbar.getChildAt(i) instanceof ActionMenuView)) {
                continue;
            }
            ActionMenuView menuView = (ActionMenuView) toolbar.getChildAt(i);
            for (int j = 0; j < menuView.getChildCount(); j++) {
                View child = menuView.getChildAt(j);
                if (!(child instanceof ActionMenuItemView)) {
                    continue;
                }
                // Items with other ids keep their listeners. A new handler instance is set on
                // every run, replacing the previous one, so repeated toolbar shows do not stack
                // listeners.
                int itemId = ((ActionMenuItemView) child).getItemData().getItemId();
                if (itemId == R.id.mainMenuSearch) {
                    child.setOnClickListener(new MainActivity$1(activity));
                } else if (itemId == R.id.mainMenuSetting) {
                    child.setOnClickListener(new MainActivity$2(activity));
                }
            }
        }
    }
}
