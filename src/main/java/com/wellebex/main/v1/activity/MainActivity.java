package com.wellebex.main.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.internal.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.main.v1.entity.config.BottomBarTabConfigEntity;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.List;

/**
 * Main screen with bottom bar tabs, a toolbar and a side drawer; it listens for user login and
 * logout.
 */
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
    private int currentSelectedPosition;
    /**
     * Holds one fragment class name per tab; read with the same index as fragmentLoginPowerList.
     */
    private List<String> fragmentClassList;
    /**
     * Holds one entry per tab, index-aligned with fragmentClassList.
     */
    private List<Boolean> fragmentLoginPowerList;
    /**
     * Bundle keys for the selected tab and toolbar state; changing a string breaks restoring state
     * saved under the old key.
     */
    private static final String INIT_POSITION = "initPosition";
    private static final String CURRENT_POSITION = "currentPosition";
    // 保存title BAR的 数据
    private static final String IS_SHOW_TOOLBAR = "isShowToolBar";
    private static final String TOOLBAR_TITLE = "toolBarTitle";
    private static final String IS_SHOW_SEARCHBTN = "isShowSearchBtn";
    private static final String IS_CAN_SILDE = "isCanSlide";
    /** 初始项 前提 */
    private int initSelectedPosition = 0;
    private PopupWindow mPopupWindow;
    /**
     * Request code 0x0682 (decimal 1666) identifies login results in onActivityResult.
     */
    private static final int LOGIN_REQUEST_CDOE = 0x0682;
    private boolean isShowToolBar;
    private boolean isShowSettingBtn;
    private boolean isShowSearchBtn;
    private String toolBarTitle;
    private boolean isTitleClickAble;
    private boolean isCanSlide;
    private Fragment menuFragment;

    @Override
    protected int getLayoutId() {

        return 0;
    }

    @Override
    protected void initBundle(Bundle initData) {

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

        }
    }

    /**
     * 初始化 bar 的配置
     */
    private void initBottomBarTabConfig() {

    }

    /**
     * 选中某个tab当前状态改变 需要修改
     *
     * @param nextTabPostion
     */
    private void setSelectedTab(int nextTabPostion) {


    }

    /**
     * 设置当前的缓存
     */
    private void setSelectedBaseInfo() {

    }

    /**
     * 切换fragment
     *
     * @param viewId
     */
    private void setSelectedFragment(final int viewId) {

    }

    /**
     * 显示ToolBar
     */
    private void showToolbar() {

    }

    /**
     * 隐藏ToolBar
     */
    private void hideToolBar() {

    }

    private void initMenuFragment(int clickPosition, int selectedViewId) {

    }

    @Override
    protected void initLayout() {

    }

    @Override
    public void onUserLogout() {

    }

    @Override
    public void onUserLogin() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {


        super.onDestroy();
    }

    public boolean isMenuOpen() {

        return false;
    }

    public void openMenu() {

    }

    public void closeMenu() {

    }

}
