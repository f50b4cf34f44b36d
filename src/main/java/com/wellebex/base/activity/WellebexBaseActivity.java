/*
 * Wraps a screen's body layout in a shared container built by WholeViewHelper, which holds a
 * toolbar and a status area whose children (normal, fail, empty, progress) are switched by index.
 * Nearly every initWholeView overload funnels into the five-argument version: it inflates the
 * body, installs the built container as the content view, configures the toolbar only when a
 * title, menu or back arrow is requested, then injects views. The lazy path (initView and
 * hasWholeView) instead wraps a content view that was already set, so the status methods work
 * whichever way the layout was supplied. The class also caches bar heights, keeps a toolbar title
 * TextView in step with setTitle, and starts the login and home screens by class name.
 */
package com.wellebex.base.activity;

import com.wellebex.base.wigdet.BaseDialog;
import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.activity.base.BaseActivity;
import com.wellebex.base.annotation.ViewInjector;
import com.wellebex.base.wigdet.WholeViewHelper;

@SuppressWarnings("deprecation")
public abstract class WellebexBaseActivity extends BaseActivity {

    /** toolbar菜单点击交给onOptionsItemSelected */
    private final Toolbar.OnMenuItemClickListener menuClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Routes toolbar menu taps into the normal options-menu callback, so subclasses handle
            // toolbar items and regular menu items in one place.
            return onOptionsItemSelected(item);
        }
    };

    /**
     * Status code for the normal body; setViewByStatus maps this code, and any code it does not
     * recognise, to child index 0.
     */
    protected static int SUCCESS_VIEW = 0;

    protected static int FAIL_VIEW = 1;

    protected static int EMPTY_VIEW = 2;

    /**
     * Height in pixels, where 0 means not yet resolved; getToolBarHeight retries on each call
     * until the theme attribute resolves, and setToolBar overwrites it with an explicit height.
     */
    protected int toolBarHeight = 0;

    /**
     * This field and the views below are all assigned by buildWholeView from the container;
     * setCustomFailView and setCustomEmptyView set the matching image and text fields back to
     * null.
     */
    protected View progressView;

    protected LinearLayout progressContainer;

    protected LinearLayout wholeContainer;
    protected ImageView errorImageView;
    protected ImageView emptyImageView;
    protected TextView errorTextView;
    protected TextView emptyTextView;

    /**
     * 标题
     */
    protected TextView toolBarTitleView;

    // 日志/请求标记与上下文
    protected final String mTag = getClass().getSimpleName();
    /**
     * The activity itself, exposed as a Context for subclasses.
     */
    protected final Context mContext = this;

    /**
     * Both screens are started by class-name string through Intent.setClassName, which resolves
     * them inside this app's package only when the intent is started.
     */
    private static final String LOGIN_ACTIVITY = "com.wellebex.user.v1.activity.UserLoginActivity";

    private static final String HOME_ACTIVITY = "com.wellebex.main.v2.activity.MainActivity";

    // 注册热修复的native方法
    static {
        fixHelper.fixfunc(new int[]{4080, 4081, 4082, 4083, 4084, 4085, 4086, 4087, 4088, 4089, 4090, 4091, 4092, 4093,
                4094, 4095, 4096, 4097, 4098, 4099, 4100, 4101, 4102, 4103, 4104, 4105, 4106, 4107, 4108, 4109, 4110,
                4111, 4112, 4113, 4114, 4115, 4116, 4117, 4118, 4119});
    }

    public int getStatusBarHeight() {
        // Zero means not looked up yet; BaseActivity.onCreate already fills it in translucent or
        // cover mode. If the system dimen is missing, resId is 0, the value stays 0 and the lookup
        // repeats on every call.
        if (statusBarHeight == 0) {
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = resId == 0 ? 0 : getResources().getDimensionPixelSize(resId);
        }
        return statusBarHeight;
    }

    /**
     * 不带toolbar
     *
     * @param layoutId 主体layout
     */
    protected void initWholeView(int layoutId) {
        // Body only: a null title, no menu and no back arrow make the condition in the main
        // overload false, so the toolbar keeps its inflated visibility.
        initWholeView(layoutId, null, 0, false, 0);
    }

    /**
     * @param layoutId 主体layout
     * @param titleId  标题
     */
    protected void initWholeView(int layoutId, int titleId) {
        initWholeView(layoutId, getString(titleId));
    }

    /**
     * @param layoutId 主体layout
     * @param title    标题
     */
    protected void initWholeView(int layoutId, CharSequence title) {
        // Passing a title also turns the back arrow on.
        initWholeView(layoutId, title, true);
    }

    /**
     * @param layoutId   主体layout
     * @param title      标题
     * @param hasBackNav true 有回退图标 false 无回退图标
     */
    protected void initWholeView(int layoutId, CharSequence title, boolean hasBackNav) {
        initWholeView(layoutId, title, 0, hasBackNav, 0);
    }

    /**
     * @param layoutId   主体layout
     * @param titleId    标题
     * @param hasBackNav true 回退图标 false 无回退图标
     */
    protected void initWholeView(int layoutId, int titleId, boolean hasBackNav) {
        initWholeView(layoutId, getString(titleId), hasBackNav);
    }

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
    protected void initWholeView(int layoutId, CharSequence titleId, int menuId, CharSequence title, int icon, boolean enableBack, int iconSwitchId) {
        // Builds the screen with the menu first, because setFirstMenuItem looks up the toolbar in
        // the newly set content. Here title is the text of the first menu item and titleId is the
        // screen title; iconSwitchId is passed on for WholeViewHelper to use when the item is
        // tapped.
        initWholeView(layoutId, titleId, menuId, enableBack, 0);
        WholeViewHelper.setFirstMenuItem((Toolbar) findViewById(R.id.wellebexBaseToolBar), title, icon, iconSwitchId, menuClickListener);
    }

    /**
     * toolbar带menu
     *
     * @param layoutId   layout id
     * @param titleId    标题
     * @param menuId     菜单
     * @param enableBack 是否显示回退键
     * @param showStatusBar 是否显示statusBar
     */
    protected void initWholeView(int layoutId, CharSequence titleId, int menuId, boolean enableBack, int showStatusBar) {
        // A layoutId of 0 passes a null body to WholeViewHelper.create, leaving only the toolbar
        // and status area.
        View body = layoutId == 0 ? null : getLayoutInflater().inflate(layoutId, null);
        // buildWholeView reassigns every status field, so calling this again discards custom fail
        // or empty views set earlier.
        setContentView(buildWholeView(body));
        Toolbar toolBar = (Toolbar) findViewById(R.id.wellebexBaseToolBar);
        // The toolbar is made visible only when a title, a menu or a back arrow needs it.
        if (titleId != null || menuId != 0 || enableBack) {
            toolBar.setVisibility(View.VISIBLE);
            // Any nonzero value acts as a flag: the toolbar is padded at the top by the status-bar
            // height, so its content sits below a translucent status bar.
            if (showStatusBar != 0) {
                toolBar.setPadding(0, getStatusBarHeight(), 0, 0);
            }
            // Binds toolBarTitleView first, so the setTitle(String) call just below updates both
            // the activity title and that TextView.
            setTitle(toolBar);
            if (titleId != null) {
                setTitle(titleId.toString());
            }
            if (enableBack) {
                toolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
                // BackClickListener finishes this activity.
                toolBar.setNavigationOnClickListener(new BackClickListener(this));
            }
            if (menuId != 0) {
                toolBar.inflateMenu(menuId);
                toolBar.setOnMenuItemClickListener(menuClickListener);
            }
        }
        // Injection runs only after the content view is set, so the injected fields can resolve
        // views from the body and the container.
        ViewInjector.inject(this, BaseActivity.class, getWindow().getDecorView());
    }

    /**
     * toolbar带menu
     *
     * @param layoutId   layout id
     * @param titleId    标题
     * @param menuId     菜单
     * @param enableBack 是否显示回退键
     */
    protected void initWholeView(int layoutId, CharSequence titleId, int menuId, boolean enableBack) {
        initWholeView(layoutId, titleId, menuId, enableBack, 0);
    }

    protected void initWholeView(int layoutId, int titleId, int menuId) {
        initWholeView(layoutId, getString(titleId), menuId);
    }

    protected void initWholeView(int layoutId, CharSequence titleId, int menuId) {
        initWholeView(layoutId, titleId, menuId, true, 0);
    }

    /**
     * 初始化整个view
     */
    protected void initWholeView() {
        // 把已设置的布局放进整体布局
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        // Does nothing if the view is already wrapped, there is no content frame, or no layout has
        // been set yet; this keeps repeated calls harmless.
        if (wholeContainer != null || content == null || content.getChildCount() == 0) {
            return;
        }
        // Only the first child of the content frame is moved into the container.
        View body = content.getChildAt(0);
        content.removeView(body);
        content.addView(buildWholeView(body));
    }

    /**
     * 开启progressView
     */
    protected void startProgress() {
        // hasWholeView may wrap the current content first; with no content set yet, nothing
        // happens.
        if (hasWholeView()) {
            setProgress(progressContainer, WholeViewHelper.PROGRESS_INDEX);
        }
    }

    /**
     * 结束progressView
     */
    protected void endProgress() {
        // Ending progress means showing the normal child at index 0.
        setViewByStatus(SUCCESS_VIEW);
    }

    protected ImageView getErrorImageView() {
        // This call makes sure the container is built so the field is filled in; the result can
        // still be null after setCustomFailView.
        hasWholeView();
        return errorImageView;
    }

    protected ImageView getEmptyImageView() {
        hasWholeView();
        return emptyImageView;
    }

    protected TextView getErrorTextView() {
        hasWholeView();
        return errorTextView;
    }

    protected TextView getEmptyTextView() {
        hasWholeView();
        return emptyTextView;
    }

    protected View setViewByStatus(int status) {
        if (!hasWholeView()) {
            return null;
        }
        // Examples: FAIL_VIEW (1) gives 1, EMPTY_VIEW (2) gives 2, and SUCCESS_VIEW or an unknown
        // code such as 7 gives 0. The child now shown is returned so the caller can adjust it.
        int index = status == FAIL_VIEW ? 1 : status == EMPTY_VIEW ? 2 : 0;
        setProgress(progressContainer, index);
        return progressContainer.getChildAt(index);
    }

    /**
     * 设置控件状态
     */
    private void setProgress(View progressView, int status) {
        WholeViewHelper.show((ViewGroup) progressView, status);
    }

    protected int getResourcesId(String resName, String defType) {
        // Returns 0 when no resource with that name and type exists in this app's package.
        return getResources().getIdentifier(resName, defType, getPackageName());
    }

    /**
     * 获取toolBar高度
     */
    public int getToolBarHeight() {
        // Resolves the theme's actionBarSize and converts the complex dimension to pixels; for
        // example, 56dp at density 2.0 gives 112 px. If the attribute does not resolve, the value
        // stays 0.
        if (toolBarHeight == 0) {
            TypedValue value = new TypedValue();
            if (getTheme().resolveAttribute(R.attr.actionBarSize, value, true)) {
                toolBarHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
            }
        }
        return toolBarHeight;
    }

    protected void setToolBar(Toolbar toolBar) {
        setToolBar(toolBar, getToolBarHeight());
    }

    protected void setToolBar(Toolbar toolBar, int height) {
        // The height is stored before the toolbar is installed as the action bar, so
        // getToolBarHeight returns this value from now on.
        toolBarHeight = height;
        setSupportActionBar(toolBar);
        setTitle(toolBar);
    }

    private void setTitle(Toolbar toolBar) {
        // toolbar中id为wellebexToolBarTitle的TextView作标题
        toolBarTitleView = (TextView) toolBar.findViewById(R.id.wellebexToolBarTitle);
        // A toolbar without the wellebexToolBarTitle TextView keeps its own default title
        // handling.
        if (toolBarTitleView == null) {
            return;
        }
        // Copies the activity's current title into the TextView, then clears the Toolbar's own
        // title and the action-bar title display so the title is not shown twice.
        toolBarTitleView.setText(getTitle());
        toolBar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /** 以布局中的 wellebexToolBar 作 ActionBar，带返回箭头 */
    protected void initToolBar() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.wellebexToolBar);
        if (toolBar != null) {
            setToolBar(toolBar);
            // setToolBar has just installed this toolbar as the support action bar, and the up
            // arrow is enabled on it.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** toolbar 下方阴影 */
    protected void setToolbarShadow(Toolbar toolBar) {
        // Four density-independent pixels of elevation; for example, density 3.0 gives 12 px.
        ViewCompat.setElevation(toolBar, getResources().getDisplayMetrics().density * 4);
    }

    public TextView getTitleView() {
        return toolBarTitleView;
    }

    @Override
    protected void initView() {
        // When BaseActivity.onCreate has already set content from getLayoutId, that content is
        // wrapped here before injection.
        if (wholeContainer == null) {
            initWholeView();
        }
        ViewInjector.inject(this, BaseActivity.class, getWindow().getDecorView());
    }

    @Override
    protected void handleBundle(Bundle bundle) {
        // BaseActivity 传入：首次创建时为Intent的extras，重建时为保存的状态
        initBundle(bundle);
    }

    /**
     * Default is a no-op. The bundle is null when the screen was launched without extras and there
     * is no saved state.
     */
    protected void initBundle(Bundle bundle) {
        // 子类读取参数
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 不在root layout中使用toolbar时，需要调用
     *
     * @param layoutId 布局id
     */
    protected void setNoToolbar(View layoutId) {
        // Applies the padding only under the same condition in which BaseActivity.onCreate set the
        // translucent-status flag. The height is added to the existing top padding, so calling
        // this twice adds it twice.
        if (Build.VERSION.SDK_INT >= 19 && (isTransparentMode() || isCoverMode())) {
            layoutId.setPadding(layoutId.getPaddingLeft(), layoutId.getPaddingTop() + getStatusBarHeight(),
                    layoutId.getPaddingRight(), layoutId.getPaddingBottom());
        }
    }

    @Override
    public void setTitle(int resources) {
        // Routes to the String overload so the toolbar title TextView is updated too.
        setTitle(getString(resources));
    }

    public void setTitle(String titleString) {
        super.setTitle(titleString);
        if (toolBarTitleView != null) {
            toolBarTitleView.setText(titleString);
        }
    }

    /** 网页标题作为界面标题（有 toolbar 时显示在 toolbar 上） */
    public void setDefaultTitle(String title) {
        // Looks up wellebexToolBar, the layout's own toolbar used by initToolBar, not the
        // container's wellebexBaseToolBar. Without it, the title goes through setTitle, which also
        // updates toolBarTitleView.
        Toolbar toolBar = (Toolbar) findViewById(R.id.wellebexToolBar);
        if (toolBar != null) {
            toolBar.setTitle(title);
        } else {
            setTitle(title);
        }
    }

    /**
     * The status fields are assigned only here, and all of them are replaced together on each
     * call.
     */
    private LinearLayout buildWholeView(View body) {
        wholeContainer = WholeViewHelper.create(getLayoutInflater(), body);
        progressContainer = (LinearLayout) wholeContainer.findViewById(R.id.wellebexBaseProgressContainer);
        progressView = wholeContainer.findViewById(R.id.wellebexBaseProgressView);
        errorImageView = (ImageView) wholeContainer.findViewById(R.id.wellebexBaseErrorImage);
        errorTextView = (TextView) wholeContainer.findViewById(R.id.wellebexBaseErrorText);
        emptyImageView = (ImageView) wholeContainer.findViewById(R.id.wellebexBaseEmptyImage);
        emptyTextView = (TextView) wholeContainer.findViewById(R.id.wellebexBaseEmptyText);
        return wholeContainer;
    }

    private boolean hasWholeView() {
        if (wholeContainer == null) {
            // Tries the lazy wrap; the result is false when no content view has been set yet.
            initWholeView();
        }
        return wholeContainer != null;
    }

    /**
     * A static nested class holding an explicit activity reference, used as the back-arrow
     * handler.
     */
    static class BackClickListener implements View.OnClickListener {
        final WellebexBaseActivity activity;

        // 注册热修复的native方法
        static {
            fixHelper.fixfunc(new int[]{1017, 1});
        }

        BackClickListener(WellebexBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    /**
     * 设置自定义的失败界面
     *
     * @param failView
     */
    protected void setCustomFailView(View failView) {
        if (hasWholeView()) {
            // Index 1 is the fail child. The default image and text fields are cleared because
            // those views are no longer part of the container, so their getters return null from
            // now on.
            WholeViewHelper.replace(progressContainer, 1, failView);
            errorImageView = null;
            errorTextView = null;
        }
    }

    /**
     * 设置自定义的空界面
     *
     * @param emptyView
     */
    protected void setCustomEmptyView(View emptyView) {
        if (hasWholeView()) {
            // Index 2 is the empty child; the default empty image and text fields are cleared for
            // the same reason.
            WholeViewHelper.replace(progressContainer, 2, emptyView);
            emptyImageView = null;
            emptyTextView = null;
        }
    }

    public void openLoginActivity() {
        openLoginActivity(null);
    }

    public void openLoginActivityForResult(int requestCode) {
        openLoginActivityForResult(null, requestCode);
    }

    public void openLoginActivity(BaseJSONObject info) {
        // A null info object starts the login screen without extras.
        openNewActivity(LOGIN_ACTIVITY, info);
    }

    public void openLoginActivityForResult(BaseJSONObject info, int requestCode) {
        openNewActivityForResult(LOGIN_ACTIVITY, requestCode, info);
    }

    public void showLoadingDialog() {
        showProgressDialog(this);
    }

    public void dismissLoadingDialog() {
        cancelProgressDialog();
    }

    public BaseDialog getBaseDialog() {
        // Creates a new dialog object on every call.
        return new BaseDialog();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        openNewActivity(cls);
    }

    /**
     * 打开首页
     */
    public void openHomeActivity() {
        Intent intent = new Intent();
        intent.setClassName(this, HOME_ACTIVITY);
        // CLEAR_TOP with SINGLE_TOP: if home is already in the task, the activities above it
        // finish and the existing instance receives onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
