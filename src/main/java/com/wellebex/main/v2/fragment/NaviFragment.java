/*
 * Builds the home-screen grid of navigation items from the items saved by NaviItemCache.
 * onRefreshStart requests the menu from the server with this fragment as the refresh listener.
 * onRefreshEnd rebuilds the grid from the cached items and then tells a listening parent fragment
 * that refreshing ended. Items beyond the configured maximum are folded into a final "more" cell,
 * whose click listener carries them. Rows hold up to three items, and a last row of two or one
 * puts icon and title side by side.
 */
package com.wellebex.main.v2.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.main.v1.config.NaviItemCache;
import com.wellebex.main.v1.entity.db.NaviItemDB;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;
import com.wellebex.main.v1.listener.NaviItemOnRefreshListener;
import com.wellebex.main.v1.listener.NaviMenuRequestListener;
import com.wellebex.netbus.v1.request.MainRequestManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 首页子导航工程
 */
public class NaviFragment extends WellebexBaseFragment implements NaviItemOnRefreshListener {

    //成员属性
    @InjectView
    private LinearLayout mainNaviContainer;
    /**
     * Icons of the current grid, kept so their pending image loads can be cancelled before the
     * grid is rebuilt.
     */
    private List<ImageView> naviItemCache = new LinkedList<>();
    private int containerPadding;
    private int divideWidth;
    /**
     * THR_COL (2) and SEC_COL (3) are row widths; no row holds more than SEC_COL items.
     */
    private static final int THR_COL = 2;
    private static final int SEC_COL = 3;
    private NaviItemOnRefreshListener naviItemOnRefreshListener;
    /**
     * Items hidden behind the "more" cell; null when everything fits.
     */
    private ArrayList<NaviItemDB> extraNaviItems = null;
    /**
     * appCode of the added "more" item; getNaviView attaches extraNaviItems to it by this code.
     */
    private static final String MORE_CODE = "more";

    static {
        fixHelper.fixfunc(new int[]{1432, 1433, 1434, 1435, 1436, 1437, 1438, 1439, 1440, 1441});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_navi_v2;
    }

    @Override
    protected void initLayout() {
        containerPadding = getResources().getDimensionPixelSize(R.dimen.wellebex_main_navi_padding);
        divideWidth = getResources().getDimensionPixelSize(R.dimen.wellebex_main_navi_divide);
        // Only a parent fragment that implements the interface is told when refreshing ends.
        if (getParentFragment() instanceof NaviItemOnRefreshListener) {
            naviItemOnRefreshListener = (NaviItemOnRefreshListener) getParentFragment();
        }
        onRefreshEnd();
    }

    @Override
    public void onRefreshStart() {
        MainRequestManager.getNaviMenuRes(mParent, new NaviMenuRequestListener(mParent, this));
    }

    /**
     * 按保存的导航重建：每行 SEC_COL(3) 项，余下两项一行两列，余下一项独占一行
     */
    @Override
    public void onRefreshEnd() {
        // The rebuild is skipped when the fragment is detached or its container was not injected,
        // but the parent is still notified below.
        if (isAdded() && mainNaviContainer != null) {
            List<NaviItemDB> items = NaviItemCache.load(mParent);
            // 超出九宫格的项收进最后一格“更多”
            int max = getResources().getInteger(R.integer.wellebex_main_navi_max);
            // Reset before the check, so a refresh that fits within max drops the old extra list.
            extraNaviItems = null;
            if (items.size() > max) {
                // Example: with max 9 and 11 items, items 8 to 10 go to the extra list, and items
                // 0 to 7 plus the "more" item fill the 9 cells.
                extraNaviItems = new ArrayList<>(items.subList(max - 1, items.size()));
                items = new ArrayList<>(items.subList(0, max - 1));
                NaviItemDB more = new NaviItemDB();
                more.setAppCode(MORE_CODE);
                more.setTitle(getString(R.string.wellebex_main_navi_more));
                more.setImgResId(R.drawable.wellebex_main_ic_more);
                items.add(more);
            }
            // Cancelling first keeps images still loading for the old grid from landing on
            // discarded icons.
            for (ImageView icon : naviItemCache) {
                ImageLoader.getInstance().cancelDisplayTask(icon);
            }
            naviItemCache.clear();
            mainNaviContainer.removeAllViews();
            int index = 0;
            while (index < items.size()) {
                // Example: 7 items give rows of 3, 3 and 1; 8 items give 3, 3 and 2.
                int colCount = Math.min(SEC_COL, items.size() - index);
                // A horizontal divider goes between rows, never above the first one.
                if (index > 0) {
                    mainNaviContainer.addView(getDivideView(true));
                }
                // Only the first row gets top padding.
                LinearLayout row = getContainerView(index == 0, colCount - 1, colCount);
                for (int col = 0; col < colCount; col++, index++) {
                    if (col > 0) {
                        row.addView(getDivideView(false));
                    }
                    // The layout follows the row width: 3 items stack icon over title, while 2 or
                    // 1 put them side by side.
                    if (colCount == SEC_COL) {
                        addThirdColView(row, items.get(index));
                    } else if (colCount == THR_COL) {
                        addDoubleColView(row, items.get(index));
                    } else {
                        addSingleColView(row, items.get(index));
                    }
                }
                mainNaviContainer.addView(row);
            }
        }
        // Runs even when the rebuild was skipped, so the parent learns that the refresh ended.
        if (naviItemOnRefreshListener != null) {
            naviItemOnRefreshListener.onRefreshEnd();
        }
    }

    /**
     * 获取每行子导航项的容器
     *
     * @param hasOverrideTop 是否最顶行 true - 表示是最顶行
     * @param divideCount    分割线个数
     * @param colCount       调用者所需的列数
     * @return 用于放置每行子导航项的容器
     */
    private LinearLayout getContainerView(boolean hasOverrideTop, int divideCount, int colCount) {
        LinearLayout container = new LinearLayout(mParent);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // 分割线不占权重，余下宽度按列数均分
        container.setWeightSum(colCount);
        // Right padding on every row pairs with left padding on only the first cell of a row,
        // giving equal outer margins.
        container.setPadding(0, hasOverrideTop ? containerPadding : 0, containerPadding, 0);
        return container;
    }

    /**
     * 获取子导航下的每项导航View
     *
     * @param hasOverrideLeft 每行最左面的View是否附加上左内边距 true 表示附加
     * @return 子导航项View
     */
    private View getNaviView(boolean hasOverrideLeft, final NaviItemDB naviItem) {
        LinearLayout naviView = new LinearLayout(mParent);
        naviView.setGravity(Gravity.CENTER);
        naviView.setPadding(hasOverrideLeft ? containerPadding : 0, containerPadding, 0, containerPadding);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.wellebex_main_navi_icon_size);
        ImageView icon = new ImageView(mParent);
        // A local drawable id, as set on the "more" item, takes precedence over the image URL.
        if (naviItem.getImgResId() != 0) {
            icon.setImageResource(naviItem.getImgResId());
        } else {
            ImageLoader.getInstance().displayImage(naviItem.getImg(), icon);
        }
        // Recorded so the next rebuild can cancel this icon's load.
        naviItemCache.add(icon);
        naviView.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView title = new TextView(mParent);
        title.setText(naviItem.getTitle());
        title.setPadding(containerPadding / 2, containerPadding / 2, containerPadding / 2, 0);
        naviView.addView(title);
        // Only the "more" cell gets the extra list, which makes its tap open the more screen
        // instead of a target of its own.
        naviView.setOnClickListener(new NaviItemOnClickListener(mParent, naviItem.getAppCode(),
                naviItem.getLinkType(), naviItem.getLink(), naviItem.getTitle(),
                MORE_CODE.equals(naviItem.getAppCode()) ? extraNaviItems : null));
        return naviView;
    }

    /**
     * 获取分割线View
     *
     * @param horizontal true 获取水平的分隔条，否则为垂直的分隔条
     */
    private View getDivideView(boolean horizontal) {
        View divide = new View(mParent);
        divide.setBackgroundResource(R.color.wellebex_main_navi_divide);
        // Horizontal dividers span the width with divideWidth as height; vertical ones span the
        // height with divideWidth as width.
        divide.setLayoutParams(horizontal
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, divideWidth)
                : new LinearLayout.LayoutParams(divideWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return divide;
    }

    /**
     * 调用方不同导航项个数的情况的不同处理
     */
    private void addSingleColView(LinearLayout container, final NaviItemDB naviItem) {
        // 独占一行：图标在左，标题在右
        LinearLayout naviView = (LinearLayout) getNaviView(true, naviItem);
        naviView.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(naviView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private void addDoubleColView(LinearLayout container, final NaviItemDB naviItem) {
        // Only the row's first cell takes left padding; the check works because it runs before
        // this cell is added.
        LinearLayout naviView = (LinearLayout) getNaviView(container.getChildCount() == 0, naviItem);
        naviView.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(naviView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private void addThirdColView(LinearLayout container, final NaviItemDB naviItem) {
        // 三列时图标在上，标题在下
        LinearLayout naviView = (LinearLayout) getNaviView(container.getChildCount() == 0, naviItem);
        naviView.setOrientation(LinearLayout.VERTICAL);
        container.addView(naviView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }
}
