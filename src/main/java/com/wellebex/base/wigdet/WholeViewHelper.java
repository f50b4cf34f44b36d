/*
 * Builds the base screen layout and switches which child of its content container is visible.
 * create inflates the whole view and inserts the body as child 0 of the container found by id.
 * show and replace then address the children by index, with PROGRESS_INDEX naming the loading
 * view's slot. setFirstMenuItem sets up the toolbar's first menu item and can wrap the click
 * listener so that it toggles the item's icon.
 */
package com.wellebex.base.wigdet;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.R;

/**
 * 整体布局：toolbar + 内容区；内容区子视图依次为 主体、失败、空、加载中，每次只显示一个
 */
public class WholeViewHelper {

    /** 内容区中加载中视图的位置(主体、失败、空依次为0、1、2) */
    public static final int PROGRESS_INDEX = 3;

    public static LinearLayout create(LayoutInflater inflater, View body) {
        LinearLayout whole = (LinearLayout) inflater.inflate(R.layout.wellebex_base_whole_view, null);
        // Without a body, an empty FrameLayout fills slot 0, so the other children keep their
        // indexes. A body already attached elsewhere is detached first, because addView rejects a
        // view that has a parent.
        if (body == null) {
            body = new FrameLayout(inflater.getContext());
        } else if (body.getParent() instanceof ViewGroup) {
            ((ViewGroup) body.getParent()).removeView(body);
        }
        ViewGroup content = (ViewGroup) whole.findViewById(R.id.wellebexBaseProgressContainer);
        // Index 0 places the body before the children the inflated layout already holds.
        content.addView(body, 0, weightParams());
        return whole;
    }

    /**
     * 只显示内容区中第index个子视图
     */
    public static View show(ViewGroup content, int index) {
        // An index outside the range hides every child, and getChildAt then returns null.
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        return content.getChildAt(index);
    }

    /**
     * 用view替换内容区第index个子视图，保持其可见性
     */
    public static void replace(ViewGroup content, int index, View view) {
        // Reading the old visibility first lets the replacement inherit it; swapping the failure
        // view while it shows, for example, keeps the new one visible.
        int visibility = content.getChildAt(index).getVisibility();
        content.removeViewAt(index);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setVisibility(visibility);
        content.addView(view, index, weightParams());
    }

    /**
     * 设置toolbar的第一个菜单项；iconSwitchId非0时每次点击在两个图标间切换，点击都交给handler
     */
    public static void setFirstMenuItem(Toolbar toolBar, CharSequence title, final int icon, final int iconSwitchId,
                                        final Toolbar.OnMenuItemClickListener handler) {
        // With an empty menu nothing changes and no listener is installed.
        if (toolBar.getMenu().size() == 0) {
            return;
        }
        final MenuItem item = toolBar.getMenu().getItem(0);
        if (title != null) {
            item.setTitle(title);
        }
        if (icon != 0) {
            item.setIcon(icon);
        }
        // The listener is replaced only when iconSwitchId is non-zero; otherwise handler is never
        // installed.
        if (iconSwitchId != 0) {
            toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                private boolean switched;

                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Only the first item toggles, and every click, on any item, still reaches
                    // handler. The first click shows iconSwitchId and the second restores icon.
                    if (menuItem == item) {
                        switched = !switched;
                        item.setIcon(switched ? iconSwitchId : icon);
                    }
                    return handler.onMenuItemClick(menuItem);
                }
            });
        }
    }

    private static LinearLayout.LayoutParams weightParams() {
        // Height 0 with weight 1 lets a vertical LinearLayout parent give the child all of its
        // leftover height.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
    }
}
