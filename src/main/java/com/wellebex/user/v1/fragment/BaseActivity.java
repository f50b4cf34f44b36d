/*
 * Host activity for step screens. Each step calls initHeaderBar to set the title, the back action
 * and an optional right-hand menu item on the toolbar with id wellebexToolBar. showBack decides
 * whether later calls draw a back icon. A null click handler falls back to finish().
 */
package com.wellebex.user.v1.fragment;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.user.R;

/**
 * 分步界面（注册等）的宿主：各步在标题栏上设置标题、返回与右侧按钮
 */
public abstract class BaseActivity extends WellebexBaseActivity {

    /**
     * Read on every initHeaderBar call, so hiding the back icon also affects steps that set it
     * later.
     */
    private boolean showBack = true;

    /**
     * @param backIcon 返回图标，0 为无
     * @param titleId  标题
     * @param rightIcon 右侧图标，0 为无
     * @param rightTextId 右侧文字，0 为无
     * @param onBack  返回点击，null 为关闭界面
     * @param onRight 右侧点击，null 为关闭界面
     */
    public void initHeaderBar(int backIcon, int titleId, int rightIcon, int rightTextId,
                              final View.OnClickListener onBack, final View.OnClickListener onRight) {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.wellebexToolBar);
        toolbar.setTitle(titleId);
        // When showBack is false, backIcon is ignored, but the back click handler is still
        // installed.
        setBackIcon(toolbar, showBack ? backIcon : 0);
        toolbar.setNavigationOnClickListener(v -> {
            if (onBack != null) {
                onBack.onClick(v);
            } else {
                finish();
            }
        });
        // Clearing first stops repeated calls from stacking extra right-hand items.
        toolbar.getMenu().clear();
        if (rightTextId != 0 || rightIcon != 0) {
            // With only an icon, the item's title is an empty string.
            MenuItem item = toolbar.getMenu().add(rightTextId == 0 ? "" : getString(rightTextId));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            if (rightIcon != 0) {
                item.setIcon(rightIcon);
            }
            item.setOnMenuItemClickListener(menuItem -> {
                if (onRight != null) {
                    // The right handler receives the toolbar as its view, not the menu item.
                    onRight.onClick(toolbar);
                } else {
                    finish();
                }
                return true;
            });
        }
    }

    /** 是否显示返回图标，下次 initHeaderBar 起生效 */
    public void showHead(boolean show) {
        showBack = show;
        // Also changes the icon at once: back_btn when shown and none when hidden.
        setBackIcon((Toolbar) findViewById(R.id.wellebexToolBar), show ? R.drawable.back_btn : 0);
    }

    private void setBackIcon(Toolbar toolbar, int icon) {
        if (icon == 0) {
            toolbar.setNavigationIcon(null);
        } else {
            toolbar.setNavigationIcon(icon);
        }
    }
}
