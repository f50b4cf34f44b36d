/*
 * Home screen with a bottom tab bar, a toolbar and an optional side drawer. initLayout reads the
 * tab configs into parallel lists of fragment class names and login flags, adds one tab per usable
 * config, and clicks the starting tab. Every switch goes through BarTabClickListener, which copies
 * that tab's toolbar settings into fields. setSelectedTab then shows or hides the toolbar, sets
 * the drawer lock and shows the tab's fragment. Login-only tabs send the user to login and are
 * clicked again from onActivityResult, and logging out moves back to the first tab.
 */
package com.wellebex.main.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.main.v1.config.BottomBarTabConfig;
import com.wellebex.main.v1.config.DynamicConfig;
import com.wellebex.main.v1.entity.config.BottomBarTabConfigEntity;
import com.wellebex.main.v1.listener.NaviItemOnRefreshListener;
import com.wellebex.main.v1.view.BottomBarTab;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    protected DrawerLayout mainDrawerLayout;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout mainBarGroup;
    private FragmentManager fragmentManager;
    // ==================搜索按钮
    private ActionMenuItemView toolBarSearchBtn;
    private ActionMenuItemView toolBarSettingBtn;
    // =====================TIlE TAG
    private View.OnClickListener titleViewClickListener;
    /**
     * Index of the selected tab; it is set to -1 just before initLayout clicks the starting tab,
     * so that click is never treated as a repeat.
     */
    private int currentSelectedPosition;
    /**
     * Parallel lists indexed by tab position: the fragment class to instantiate, and whether the
     * tab needs a real login.
     */
    private List<String> fragmentClassList;
    private List<Boolean> fragmentLoginPowerList;
    private static final String INIT_POSITION = "initPosition";
    private static final String CURRENT_POSITION = "currentPosition";
    // 保存title BAR的 数据
    private static final String IS_SHOW_TOOLBAR = "isShowToolBar";
    private static final String TOOLBAR_TITLE = "toolBarTitle";
    private static final String IS_SHOW_SEARCHBTN = "isShowSearchBtn";
    private static final String IS_CAN_SILDE = "isCanSlide";
    /** 初始项 前提 */
    private int initSelectedPosition = 0;
    /**
     * Latest hospital-switch popup, set through access$1 and dismissed in onDestroy.
     */
    private PopupWindow mPopupWindow;
    /**
     * Request code for the login screen, matched in onActivityResult.
     */
    private static final int LOGIN_REQUEST_CDOE = 0x0682;
    /**
     * Toolbar and drawer state of the selected tab. BarTabClickListener copies these from the
     * tab's config before setSelectedTab reads them.
     */
    private boolean isShowToolBar;
    private boolean isShowSettingBtn;
    private boolean isShowSearchBtn;
    private String toolBarTitle;
    private boolean isTitleClickAble;
    private boolean isCanSlide;
    private Fragment menuFragment;
    // 各标签 fragment 的 tag 前缀
    private static final String TAB_TAG = "mainTab";

    /**
     * Static bridges that let the separate listener classes read the toolbar and store the popup.
     */
    static Toolbar access$0(MainActivity activity) {
        return activity.wellebexToolBar;
    }

    static void access$1(MainActivity activity, PopupWindow popupWindow) {
        activity.mPopupWindow = popupWindow;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.wellebex_activity_main;
    }

    @Override
    protected void initBundle(Bundle initData) {
        // Both keys are optional; a missing key keeps the field's current value.
        if (initData != null) {
            initSelectedPosition = initData.getInt(INIT_POSITION, initSelectedPosition);
            currentSelectedPosition = initData.getInt(CURRENT_POSITION, currentSelectedPosition);
        }
    }

    /***
     * bar 点击事件
     */
    private class BarTabClickListener implements View.OnClickListener {
        private int clickPosition;
        private BottomBarTabConfigEntity tabInfo;

        public BarTabClickListener(int position, BottomBarTabConfigEntity tabInfo) {
            this.clickPosition = position;
            this.tabInfo = tabInfo;
        }

        @Override
        public void onClick(View view) {
            // Three cases. Clicking the selected tab asks its fragment to refresh, if the fragment
            // implements NaviItemOnRefreshListener. A login-only tab without a real login
            // remembers its position and opens login. Any other click applies the tab's settings
            // and switches to it.
            if (clickPosition == currentSelectedPosition) {
                // 再次点击当前标签：刷新
                Fragment fragment = fragmentManager.findFragmentByTag(TAB_TAG + clickPosition);
                if (fragment instanceof NaviItemOnRefreshListener) {
                    ((NaviItemOnRefreshListener) fragment).onRefreshStart();
                }
                return;
            }
            if (fragmentLoginPowerList.get(clickPosition) && !WellebexUserManager.isUserRealLogined()) {
                // 登录成功后再选中
                initSelectedPosition = clickPosition;
                openLoginActivityForResult(LOGIN_REQUEST_CDOE);
                return;
            }
            // These must be set before setSelectedTab, because showToolbar and the drawer lock in
            // initMenuFragment read them.
            isShowToolBar = tabInfo.isShowToolBar();
            toolBarTitle = tabInfo.getToolBarTitle();
            isTitleClickAble = tabInfo.isTitleClickAble();
            isShowSearchBtn = tabInfo.isShowSearchBtn();
            isShowSettingBtn = tabInfo.isShowSettingBtn();
            isCanSlide = tabInfo.isCanSlide();
            setSelectedTab(clickPosition);
        }
    }

    /**
     * 初始化 bar 的配置
     */
    private void initBottomBarTabConfig() {
        // The lists are recreated on each call, so a null config leaves both empty and no tabs
        // added.
        fragmentClassList = new ArrayList<String>();
        fragmentLoginPowerList = new ArrayList<Boolean>();
        List<BottomBarTabConfigEntity> configs = BottomBarTabConfig.getBarTabConfig(this);
        if (configs == null) {
            return;
        }
        // Divides the screen width by the number of configs, including ones skipped below; e.g.
        // 1080 px and 4 configs give 270 px per tab. Math.max avoids dividing by zero for an empty
        // list.
        int tabWidth = getResources().getDisplayMetrics().widthPixels / Math.max(1, configs.size());
        for (BottomBarTabConfigEntity config : configs) {
            // 类名没取到的标签不显示
            if (TextUtils.isEmpty(config.getFragmentClass())) {
                continue;
            }
            // Taken before adding, so it equals the index in both lists; e.g. if the first config
            // is skipped, the next kept tab gets position 0.
            int position = fragmentClassList.size();
            fragmentClassList.add(config.getFragmentClass());
            fragmentLoginPowerList.add(config.isNeedLogined());
            // If several configs are marked selected, the last one kept wins.
            if (config.isSelected()) {
                initSelectedPosition = position;
            }
            BottomBarTab tab = new BottomBarTab(this);
            tab.setDrawableResource(config.getTabLogo());
            tab.setText(config.getTabName());
            tab.setOnClickListener(new BarTabClickListener(position, config));
            mainBarGroup.addView(tab);
            tab.setWidth(tabWidth);
        }
    }

    /**
     * 选中某个tab当前状态改变 需要修改
     *
     * @param nextTabPostion
     */
    private void setSelectedTab(int nextTabPostion) {
        // Marks only the chosen tab selected, then stores the position before initMenuFragment
        // runs, because setSelectedFragment reads currentSelectedPosition to decide which fragment
        // to show.
        for (int i = 0; i < mainBarGroup.getChildCount(); i++) {
            mainBarGroup.getChildAt(i).setSelected(i == nextTabPostion);
        }
        currentSelectedPosition = nextTabPostion;
        setSelectedBaseInfo();
        initMenuFragment(nextTabPostion, R.id.mainContentFrame);
    }

    /**
     * 设置当前的缓存
     */
    private void setSelectedBaseInfo() {
        if (isShowToolBar) {
            showToolbar();
        } else {
            hideToolBar();
        }
    }

    /**
     * 切换fragment
     *
     * @param viewId
     */
    private void setSelectedFragment(final int viewId) {
        // Fragments are tagged by position, e.g. "mainTab2". The selected one is added on first
        // use and shown after that, and the rest are hidden, so each tab's fragment is kept across
        // switches instead of being rebuilt.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentClassList.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAB_TAG + i);
            if (i == currentSelectedPosition) {
                if (fragment == null) {
                    transaction.add(viewId, Fragment.instantiate(this, fragmentClassList.get(i)), TAB_TAG + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * 显示ToolBar
     */
    private void showToolbar() {
        wellebexToolBar.setVisibility(View.VISIBLE);
        toolBarTitleView.setText(toolBarTitle);
        // Passing null removes a listener left by an earlier tab whose title was clickable.
        toolBarTitleView.setOnClickListener(isTitleClickAble ? titleViewClickListener : null);
        Menu menu = wellebexToolBar.getMenu();
        menu.findItem(R.id.mainMenuSearch).setVisible(isShowSearchBtn);
        menu.findItem(R.id.mainMenuSetting).setVisible(isShowSettingBtn);
        // 菜单按钮的 View 在 Toolbar 重新排版后才有
        wellebexToolBar.post(new MainActivity$3(this));
    }

    /**
     * 隐藏ToolBar
     */
    private void hideToolBar() {
        wellebexToolBar.setVisibility(View.GONE);
    }

    /**
     * 侧滑菜单的 fragment 类名取自 wellebex_main_menu_fragment（为空时没有侧滑菜单），
     * 再把选中标签的 fragment 放到 selectedViewId
     */
    private void initMenuFragment(int clickPosition, int selectedViewId) {
        String menuClass = getString(R.string.wellebex_main_menu_fragment);
        // The menu fragment is set up once. After recreation the fragment manager may already hold
        // one in mainMenuFrame, and that one is reused instead of adding a second.
        if (menuFragment == null && !TextUtils.isEmpty(menuClass)) {
            menuFragment = fragmentManager.findFragmentById(R.id.mainMenuFrame);
            if (menuFragment == null) {
                menuFragment = Fragment.instantiate(this, menuClass);
                fragmentManager.beginTransaction().replace(R.id.mainMenuFrame, menuFragment).commit();
            }
            wellebexToolBar.setNavigationIcon(R.drawable.wellebex_main_ic_menu);
        }
        // The drawer can be swiped open only when a menu exists and the tab allows sliding;
        // otherwise it is locked closed.
        mainDrawerLayout.setDrawerLockMode(menuFragment != null && isCanSlide
                ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setSelectedFragment(selectedViewId);
    }

    @Override
    protected void initLayout() {
        fragmentManager = getSupportFragmentManager();
        toolBarTitleView = (TextView) findViewById(R.id.mainTvTitle);
        titleViewClickListener = new MainActivity$4(this);
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_main);
        wellebexToolBar.setNavigationOnClickListener(new MainActivity$5(this));
        // Paired with unRegister in onDestroy, so the logout and login callbacks stop once the
        // activity is gone.
        WellebexUserManager.getInstance().register(this);
        // 后台更新取消原因、关系等配置（至多每小时一次）
        new DynamicConfig(this).updateDynamicConfig();
        // 恢复的位置优先，否则用配置中 selected 的标签
        int restorePosition = currentSelectedPosition;
        initBottomBarTabConfig();
        // A restored position of 0 counts as none, so the configured tab is used: restored 2 opens
        // tab 2, restored 0 opens initSelectedPosition.
        int position = restorePosition > 0 ? restorePosition : initSelectedPosition;
        // Reset so the click below never matches the current tab and always runs the full switch.
        currentSelectedPosition = -1;
        // An out-of-range position, e.g. with fewer tabs than before, clicks nothing.
        if (position < mainBarGroup.getChildCount()) {
            mainBarGroup.getChildAt(position).performClick();
        }
    }

    /**
     * 退出登录时离开需要登录的标签
     */
    @Override
    public void onUserLogout() {
        // The >= 0 check skips the case before any tab is selected. Clicking tab 0 runs the normal
        // switch, which sends the user to login again if tab 0 itself needs it.
        if (currentSelectedPosition >= 0 && fragmentLoginPowerList.get(currentSelectedPosition)
                && mainBarGroup.getChildCount() > 0) {
            mainBarGroup.getChildAt(0).performClick();
        }
    }

    @Override
    public void onUserLogin() {
        // After login the drawer is closed, so the screen behind it shows the new state.
        closeMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // initSelectedPosition holds the tab the user tried to open before logging in; it is
        // clicked only when the login really succeeded.
        if (requestCode == LOGIN_REQUEST_CDOE && WellebexUserManager.isUserRealLogined()
                && initSelectedPosition < mainBarGroup.getChildCount()) {
            mainBarGroup.getChildAt(initSelectedPosition).performClick();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer first and consumes the key, instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isMenuOpen()) {
            closeMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 再次打开首页时可用 initPosition 选中标签
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Defaults to -1 when the extra is absent, so no tab changes.
        int position = intent.getIntExtra(INIT_POSITION, -1);
        if (position >= 0 && position < mainBarGroup.getChildCount()) {
            mainBarGroup.getChildAt(position).performClick();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Read back by initBundle under the same keys.
        outState.putInt(INIT_POSITION, initSelectedPosition);
        outState.putInt(CURRENT_POSITION, currentSelectedPosition);
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        // The popup is dismissed so it does not outlive the activity.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        super.onDestroy();
    }

    public boolean isMenuOpen() {

        return mainDrawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void openMenu() {
        // Opening needs a menu fragment; closing is always attempted.
        if (menuFragment != null) {
            mainDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public void closeMenu() {
        mainDrawerLayout.closeDrawer(GravityCompat.START);
    }

}
