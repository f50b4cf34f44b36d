package com.wellebex.user.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * 用户修改信息
 */
public class UserInfoModifyActivity extends WellebexBaseActivity implements IUserStatusListener {
    static {
        // Registers this activity's nine native method bodies with fixHelper when the class loads.
        fixHelper.fixfunc(new int[]{5514, 5515, 5516, 5517, 5518, 5519, 5520, 5521, 5522});
    }

    @InjectView
    private Toolbar wellebexToolBar; // 标题栏
    @InjectView
    private CustomEditText userTvInput; // 输入框
    
    /**
     * Chosen by the caller and decides which field is edited and which title is shown.
     */
    private int type;  // 输入类型
    private String input;  // 用户输入
    private String title;  // 当前标题

    /**
     * The toolbar menu action submits the edit; ModifyInfoRequestListener receives the result.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1431, 1});
        }

        native @Override
        public boolean onMenuItemClick(MenuItem item);
    };

    /**
     * 从UserInfoActivity获取的数据
     *
     * @return
     */
    native private boolean getInitData();

    native @Override
    protected int getLayoutId();

    native @Override
    protected void initLayout();

    native @Override
    protected void initBundle(Bundle savedInstanceState);

    /**
     * Type, input and title are kept here so the screen can be rebuilt after recreation.
     */
    native @Override
    protected void onSaveInstanceState(Bundle outState);

    /**
     * 初始化界面数据
     */
    native private void initViewData();

    native @Override
    protected void onDestroy();

    /**
     * Registered as a user status listener, so login and logout can affect this screen while it is
     * open.
     */
    native @Override
    public void onUserLogin();

    native @Override
    public void onUserLogout();

}
