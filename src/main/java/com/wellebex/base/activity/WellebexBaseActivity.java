package com.wellebex.base.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.activity.base.BaseActivity;

/**
 * Silences deprecation warnings for the whole class, including the support Toolbar and
 * ActionBarActivity types it builds on.
 */
@SuppressWarnings("deprecation")
public abstract class WellebexBaseActivity extends BaseActivity {

    /**
     * The three status codes are plain mutable statics shared by every subclass. Changing one at
     * runtime changes it for all screens.
     */
    protected static int SUCCESS_VIEW = 0;

    protected static int FAIL_VIEW = 1;

    protected static int EMPTY_VIEW = 2;

    /**
     * Starts at 0 and stays 0 until something in this class assigns it. Read it only after the
     * toolbar has been set up.
     */
    protected int toolBarHeight = 0;

    protected View progressView;

    protected LinearLayout progressContainer;

    /**
     * These containers and the error and empty views stay null until one of the initWholeView
     * overloads has run.
     */
    protected LinearLayout wholeContainer;
    protected ImageView errorImageView;
    protected ImageView emptyImageView;
    protected TextView errorTextView;
    protected TextView emptyTextView;

    /**
     * 标题
     */
    protected TextView toolBarTitleView;

    // 注册热修复的native方法
    static {
        // Runs once when the class loads, before any native method below can be called. The list
        // has to stay in step with the native methods declared in this class.
        fixHelper.fixfunc(new int[]{4080, 4081, 4082, 4083, 4084, 4085, 4086, 4087, 4088, 4089, 4090, 4091, 4092, 4093,
                4094, 4095, 4096, 4097, 4098, 4099, 4100, 4101, 4102, 4103, 4104, 4105, 4106, 4107, 4108, 4109, 4110,
                4111, 4112, 4113, 4114, 4115, 4116, 4117, 4118, 4119});
    }

    public native int getStatusBarHeight();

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
     * @param layoutId     主体layout
     * @param titleId      标题
     * @param menuId       menu资源
     * @param title        菜单文字
     * @param icon         菜单图标
     * @param enableBack   菜单返回图标
     * @param iconSwitchId 菜单点击时切换的图标
     */
    protected native void initWholeView(int layoutId, CharSequence titleId, int menuId, CharSequence title, int icon, boolean enableBack, int iconSwitchId);

    /**
     * toolbar带menu
     *
     * @param layoutId   layout id
     * @param titleId    标题
     * @param menuId     菜单
     * @param enableBack 是否显示回退键
     * @param showStatusBar 是否显示statusBar
     */
    protected native void initWholeView(int layoutId, CharSequence titleId, int menuId, boolean enableBack, int showStatusBar);

    /**
     * toolbar带menu
     *
     * @param layoutId   layout id
     * @param titleId    标题
     * @param menuId     菜单
     * @param enableBack 是否显示回退键
     */
    protected native void initWholeView(int layoutId, CharSequence titleId, int menuId, boolean enableBack);

    /**
     * The int titleId is a string resource id. The CharSequence overload below takes the title
     * text directly.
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
     * Takes a status value and returns a View, so callers can keep a reference to the view that
     * was chosen.
     */
    protected native View setViewByStatus(int status);

    /**
     * 设置控件状态
     */
    private native void setProgress(View progressView, int status);

    protected native int getResourcesId(String resName, String defType);

    /**
     * 获取toolBar高度
     */
    public native int getToolBarHeight();

    /**
     * The second overload also takes an explicit height, for when the default toolbar height does
     * not fit.
     */
    protected native void setToolBar(Toolbar toolBar);

    protected native void setToolBar(Toolbar toolBar, int height);

    private native void setTitle(Toolbar toolBar);

    public native TextView getTitleView();

    @Override
    protected native void initView();

    @Override
    protected native void handleBundle(Bundle bundle);

    protected native void initBundle(Bundle bundle);

    @Override
    protected native void onDestroy();

    /**
     * 不在root layout中使用toolbar时，需要调用
     *
     * @param layoutId 布局id
     */
    protected native void setNoToolbar(View layoutId);

    @Override
    public native void setTitle(int resources);

    public native void setTitle(String titleString);

    /**
     * Static nested class that holds the activity explicitly, so it carries no hidden reference to
     * an enclosing instance.
     */
    static class BackClickListener implements View.OnClickListener {
        final WellebexBaseActivity activity;

        // 注册热修复的native方法
        static {
            // Registration for this nested class is separate from the outer class's. It runs when
            // this class loads, not when the outer class loads.
            fixHelper.fixfunc(new int[]{1017, 1});
        }

        BackClickListener(WellebexBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public native void onClick(View view);
    }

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

    /**
     * The overloads differ only in whether a BaseJSONObject payload is passed and whether a
     * request code is used.
     */
    public native void openLoginActivity();

    public native void openLoginActivityForResult(int requestCode);

    public native void openLoginActivity(BaseJSONObject info);

    public native void openLoginActivityForResult(BaseJSONObject info, int requestCode);

    /**
     * 打开首页
     */
    public native void openHomeActivity();
}
