package com.wellebex.main.v2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.main.v1.entity.db.NaviItemDB;
import com.wellebex.main.v1.listener.NaviItemOnRefreshListener;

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
     * ImageViews are kept in a LinkedList so they can be released or reused when the page
     * refreshes.
     */
    private List<ImageView> naviItemCache = new LinkedList<>();
    private int containerPadding;
    private int divideWidth;
    /**
     * THR_COL holds 2 and SEC_COL holds 3. Read the values, not the names, when choosing columns.
     */
    private static final int THR_COL = 2;
    private static final int SEC_COL = 3;
    /**
     * Refresh events are forwarded to this listener when one is set.
     */
    private NaviItemOnRefreshListener naviItemOnRefreshListener;

    static {
        fixHelper.fixfunc(new int[]{1432, 1433, 1434, 1435, 1436, 1437, 1438, 1439, 1440, 1441});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * onRefreshStart and onRefreshEnd arrive in pairs. The view should not be rebuilt between
     * them.
     */
    @Override
    public native void onRefreshStart();

    @Override
    public native void onRefreshEnd();

    /**
     * 获取每行子导航项的容器
     *
     * @param hasOverrideTop 是否最顶行 true - 表示是最顶行
     * @param divideCount    分割线个数
     * @param colCount       调用者所需的列数
     * @return 用于放置每行子导航项的容器
     */
    private native LinearLayout getContainerView(boolean hasOverrideTop, int divideCount, int colCount);

    /**
     * 获取子导航下的每项导航View
     *
     * @param hasOverrideLeft 每行最左面的View是否附加上左内边距 true 表示附加
     * @return 子导航项View
     */
    private native View getNaviView(boolean hasOverrideLeft, final NaviItemDB naviItem);

    /**
     * 获取分割线View
     *
     * @param horizontal true 获取水平的分隔条，否则为垂直的分隔条
     */
    private native View getDivideView(boolean horizontal);

    /**
     * 调用方不同导航项个数的情况的不同处理
     */
    private native void addSingleColView(LinearLayout container, final NaviItemDB naviItem);

    private native void addDoubleColView(LinearLayout container, final NaviItemDB naviItem);

    private native void addThirdColView(LinearLayout container, final NaviItemDB naviItem);
}
