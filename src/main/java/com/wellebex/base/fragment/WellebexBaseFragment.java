/*
 * Applies the same container wrapping as the activity, but to the fragment's decorView. The build
 * overloads replace decorView with the container, and the lazy initWholeView wraps the view that
 * BaseFragment.onCreateView inflated. Unlike the activity, the status methods never build the
 * container lazily: they do nothing or return null until it exists. Other helpers act on the host
 * activity's toolbar through mParent, and one sends requests through NaviRequestManager.
 */
package com.wellebex.base.fragment;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.ViewInjector;
import com.wellebex.base.fragment.base.BaseFragment;
import com.wellebex.base.wigdet.WholeViewHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.NaviRequestManager;

import java.util.Map;

/**
 * Fragment counterpart of WellebexBaseActivity. It uses the same status codes and the same
 * initWholeView overloads.
 */
public abstract class WellebexBaseFragment extends BaseFragment {

    /** toolbar菜单点击交给onOptionsItemSelected */
    private final Toolbar.OnMenuItemClickListener menuClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Routes toolbar menu taps into the fragment's options-menu callback.
            return onOptionsItemSelected(item);
        }
    };

    /**
     * Same status codes as the activity; setViewByStatus maps unknown codes to index 0.
     */
    protected static int SUCCESS_VIEW = 0;

    protected static int FAIL_VIEW = 1;

    protected static int EMPTY_VIEW = 2;

    protected View progressView;

    protected LinearLayout progressContainer;

    protected LinearLayout wholeContainer;

    protected ImageView errorImageView;

    protected ImageView emptyImageView;

    protected TextView errorTextView;

    protected TextView emptyTextView;

    // 注册热修复的native方法
    static {
        fixHelper.fixfunc(new int[]{3772, 3773, 3774, 3775, 3776, 3777, 3778, 3779, 3780, 3781, 3782, 3783, 3784, 3785,
                3786, 3787, 3788, 3789, 3790, 3791, 3792, 3793, 3794, 3795});
    }

    /**
     * 不带toolbar
     *
     * @param layoutId 主体layout
     */
    protected void initWholeView(int layoutId) {
        // Body only, with no toolbar content; the explicit overloads replace decorView, so they
        // take effect if called from initView or initLayout, before onCreateView returns
        // decorView.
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
     * @param layoutId       主体layout
     * @param titleId        标题
     * @param menuId         menu资源
     * @param menu           菜单图标文字
     * @param menuIcon       菜单图标
     * @param menuNavIconId  菜单返回图标
     * @param menuSwitchIcon 菜单点击时切换的图标
     */
    protected void initWholeView(int layoutId, CharSequence titleId, int menuId,
                                              CharSequence menu, int menuIcon, boolean menuNavIconId, int menuSwitchIcon) {
        initWholeView(layoutId, titleId, menuId, menuNavIconId, 0);
        // The toolbar is looked up in this fragment's decorView, not in the activity.
        WholeViewHelper.setFirstMenuItem((Toolbar) decorView.findViewById(R.id.wellebexBaseToolBar), menu, menuIcon, menuSwitchIcon, menuClickListener);
    }

    /**
     * toolbar带menu
     *
     * @param layoutId   layout id
     * @param titleId    标题
     * @param menuId     菜单
     * @param hasBackNav 是否显示回退键
     */
    protected void initWholeView(int layoutId, CharSequence titleId, int menuId, boolean hasBackNav, int showStatusBar) {
        // Inflates with no parent, then buildWholeView places the body in the container.
        View body = layoutId == 0 ? null
                : LayoutInflater.from(getActivity()).inflate(layoutId, null);
        // Replaces decorView; when this runs inside initView or initLayout, the container is what
        // BaseFragment.onCreateView returns.
        decorView = buildWholeView(body);
        Toolbar toolBar = (Toolbar) decorView.findViewById(R.id.wellebexBaseToolBar);
        if (titleId != null || menuId != 0 || hasBackNav) {
            toolBar.setVisibility(View.VISIBLE);
            // The status-bar padding needs mParent, which is set only when the host is a
            // WellebexBaseActivity; otherwise it is skipped.
            if (showStatusBar != 0 && mParent != null) {
                toolBar.setPadding(0, mParent.getStatusBarHeight(), 0, 0);
            }
            // titleId can be null here when only a menu or a back arrow was requested;
            // setText(null) then shows empty text.
            TextView titleView = (TextView) toolBar.findViewById(R.id.wellebexToolBarTitle);
            titleView.setText(titleId);
            if (hasBackNav) {
                toolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
                toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow finishes the host activity.
                        getActivity().finish();
                    }
                });
            }
            if (menuId != 0) {
                toolBar.inflateMenu(menuId);
                toolBar.setOnMenuItemClickListener(menuClickListener);
            }
        }
        // Injects against the new container so the fields resolve inside it.
        ViewInjector.inject(this, BaseFragment.class, decorView);
    }

    /**
     * toolbar带menu
     *
     * @param layoutId   layout id
     * @param titleId    标题
     * @param menuId     菜单
     * @param hasBackNav 是否显示回退键
     */
    protected void initWholeView(int layoutId, CharSequence titleId, int menuId,
                                              boolean hasBackNav) {
        initWholeView(layoutId, titleId, menuId, hasBackNav, 0);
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
        // 把已加载的布局放进整体布局
        if (decorView != null && decorView != wholeContainer) {
            decorView = buildWholeView(decorView);
        }
    }

    /**
     * 开启progressView
     */
    protected void startProgress() {
        // Checks the container directly; no lazy build happens here.
        if (wholeContainer != null) {
            setProgress(progressContainer, WholeViewHelper.PROGRESS_INDEX);
        }
    }

    /**
     * 结束progressView
     */
    protected void endProgress() {
        setViewByStatus(SUCCESS_VIEW);
    }

    /**
     * Null before the container is built and after setCustomFailView.
     */
    protected ImageView getErrorImageView() {
        return errorImageView;
    }

    protected ImageView getEmptyImageView() {
        return emptyImageView;
    }

    protected TextView getErrorTextView() {
        return errorTextView;
    }

    protected TextView getEmptyTextView() {
        return emptyTextView;
    }

    protected View setViewByStatus(int status) {
        if (wholeContainer == null) {
            return null;
        }
        // Example: FAIL_VIEW gives 1, EMPTY_VIEW gives 2, anything else gives 0; the child now
        // shown is returned.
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

    /**
     * 按 action（"service/sub"）请求，params 加入请求体，data 解析为 bean
     */
    protected <T> void getSyncRequest(String action, Class<T> bean, Map<String, String> params,
            IHttpRequestListener<T> listener) {
        // Passes the host activity as the context, along with the action, params, bean class and
        // listener.
        NaviRequestManager.request(getActivity(), action, params, bean, listener);
    }

    protected int getResourcesId(String resName, String defType) {
        // getActivity must be non-null, which means the fragment must be attached.
        return getResources().getIdentifier(resName, defType, getActivity().getPackageName());
    }

    @Override
    protected void initView() {
        // Wraps the inflated layout before injection, so the injected fields resolve inside the
        // container.
        initWholeView();
        ViewInjector.inject(this, BaseFragment.class, decorView);
    }

    /**
     * 设置自定义的失败界面
     *
     * @param failView
     */
    protected void setCustomFailView(View failView) {
        if (wholeContainer != null) {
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
        if (wholeContainer != null) {
            WholeViewHelper.replace(progressContainer, 2, emptyView);
            emptyImageView = null;
            emptyTextView = null;
        }
    }

    private View buildWholeView(View body) {
        // Uses the inflater saved by onCreateView when there is one, otherwise one from the host
        // activity.
        LayoutInflater layoutInflater = inflater != null ? inflater : LayoutInflater.from(getActivity());
        wholeContainer = WholeViewHelper.create(layoutInflater, body);
        progressContainer = (LinearLayout) wholeContainer.findViewById(R.id.wellebexBaseProgressContainer);
        progressView = wholeContainer.findViewById(R.id.wellebexBaseProgressView);
        errorImageView = (ImageView) wholeContainer.findViewById(R.id.wellebexBaseErrorImage);
        errorTextView = (TextView) wholeContainer.findViewById(R.id.wellebexBaseErrorText);
        emptyImageView = (ImageView) wholeContainer.findViewById(R.id.wellebexBaseEmptyImage);
        emptyTextView = (TextView) wholeContainer.findViewById(R.id.wellebexBaseEmptyText);
        return wholeContainer;
    }

    public WellebexBaseActivity getWellebexBaseActivity() {
        // Null when the host is not a WellebexBaseActivity.
        return mParent;
    }

    /** 宿主界面标题栏(wellebexToolBar)的标题 */
    protected void setHeadTitle(int titleId) {
        // mParent must be set, which requires a WellebexBaseActivity host.
        mParent.setDefaultTitle(getString(titleId));
    }

    /** 宿主界面标题栏的返回图标；listener 为 null 时关闭宿主界面 */
    protected void setHeadLeftIcoResource(int icon, View.OnClickListener listener) {
        // Uses the host's wellebexToolBar, the same one setDefaultTitle targets; without it,
        // nothing changes.
        Toolbar toolBar = (Toolbar) mParent.findViewById(R.id.wellebexToolBar);
        if (toolBar != null) {
            toolBar.setNavigationIcon(icon);
            toolBar.setNavigationOnClickListener(listener != null ? listener : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mParent.finish();
                }
            });
        }
    }

    protected void showLoading() {
        startProgress();
    }

    protected void hideLoading() {
        endProgress();
    }

    protected void showError(String message) {
        // Shows the fail child, then sets the message only if the default text view is still
        // present; after setCustomFailView, the message is not shown.
        setViewByStatus(FAIL_VIEW);
        if (errorTextView != null) {
            errorTextView.setText(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
