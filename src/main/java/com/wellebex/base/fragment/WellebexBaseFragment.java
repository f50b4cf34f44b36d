package com.wellebex.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.fragment.base.BaseFragment;

/**
 * Fragment counterpart of WellebexBaseActivity. It uses the same status codes and the same
 * initWholeView overloads.
 */
public abstract class WellebexBaseFragment extends BaseFragment {

    /**
     * These codes mirror the activity's values 0, 1 and 2 but are separate statics. Keep both sets
     * in step.
     */
    protected static int SUCCESS_VIEW = 0;

    protected static int FAIL_VIEW = 1;

    protected static int EMPTY_VIEW = 2;

    protected View progressView;

    protected LinearLayout progressContainer;

    /**
     * Null until an initWholeView overload has run inside this fragment.
     */
    protected LinearLayout wholeContainer;

    protected ImageView errorImageView;

    protected ImageView emptyImageView;

    protected TextView errorTextView;

    protected TextView emptyTextView;

    // 注册热修复的native方法
    static {
        // Runs at class load, before any native method in this fragment can be called. The list
        // must match the native methods declared here.
        fixHelper.fixfunc(new int[]{3772, 3773, 3774, 3775, 3776, 3777, 3778, 3779, 3780, 3781, 3782, 3783, 3784, 3785,
                3786, 3787, 3788, 3789, 3790, 3791, 3792, 3793, 3794, 3795});
    }

    /**
     * 不带toolbar
     *
     * @param layoutId 主体layout
     */
    protected native void initWholeView(int layoutId);

    /**
     * @param layoutId 主体layout
     * @param titleId  标题
     */
    protected native void initWholeView(int layoutId, int titleId);

    /**
     * @param layoutId 主体layout
     * @param title    标题
     */
    protected native void initWholeView(int layoutId, CharSequence title);

    /**
     * @param layoutId   主体layout
     * @param title      标题
     * @param hasBackNav true 有回退图标 false 无回退图标
     */
    protected native void initWholeView(int layoutId, CharSequence title, boolean hasBackNav);

    /**
     * @param layoutId   主体layout
     * @param titleId    标题
     * @param hasBackNav true 回退图标 false 无回退图标
     */
    protected native void initWholeView(int layoutId, int titleId, boolean hasBackNav);

    /**
     * toolbar带menu
     *
     * @param layoutId       主体layout
     * @param titleId        标题
     * @param menuId         menu资源
     * @param menu           菜单图标文字
     * @param menuIcon       菜单图标
     * @param menuNavIconId  菜单返回图标
     * @param menuSwitchIcon 菜单点击时切换的图标
     */
    protected native void initWholeView(int layoutId, CharSequence titleId, int menuId,
                                              CharSequence menu, int menuIcon, boolean menuNavIconId, int menuSwitchIcon);

    /**
     * toolbar带menu
     *
     * @param layoutId   layout id
     * @param titleId    标题
     * @param menuId     菜单
     * @param hasBackNav 是否显示回退键
     */
    protected native void initWholeView(int layoutId, CharSequence titleId, int menuId, boolean hasBackNav, int showStatusBar);

    /**
     * toolbar带menu
     *
     * @param layoutId   layout id
     * @param titleId    标题
     * @param menuId     菜单
     * @param hasBackNav 是否显示回退键
     */
    protected native void initWholeView(int layoutId, CharSequence titleId, int menuId,
                                              boolean hasBackNav);

    /**
     * Takes titleId as a string resource id. The next overload takes the title text.
     */
    protected native void initWholeView(int layoutId, int titleId, int menuId);

    protected native void initWholeView(int layoutId, CharSequence titleId, int menuId);

    /**
     * 初始化整个view
     */
    protected native void initWholeView();

    /**
     * 开启progressView
     */
    protected native void startProgress();

    /**
     * 结束progressView
     */
    protected native void endProgress();

    protected native ImageView getErrorImageView();

    protected native ImageView getEmptyImageView();

    protected native TextView getErrorTextView();

    protected native TextView getEmptyTextView();

    /**
     * Takes a status value and returns the View for it.
     */
    protected native View setViewByStatus(int status);

    /**
     * 设置控件状态
     */
    private native void setProgress(View progressView, int status);

    protected native int getResourcesId(String resName, String defType);

    @Override
    protected native void initView();

    /**
     * 设置自定义的失败界面
     *
     * @param failView
     */
    protected native void setCustomFailView(View failView);

    /**
     * 设置自定义的空界面
     *
     * @param emptyView
     */
    protected native void setCustomEmptyView(View emptyView);

    @Override
    public native void onDestroy();
}
