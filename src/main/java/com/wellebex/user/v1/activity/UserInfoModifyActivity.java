/*
 * Edits one text field of the profile, chosen by the type index: nickname, work or address. It
 * gets the type, current value and title from UserInfoActivity, or from saved state after
 * recreation, and shows them in the toolbar and input. The save menu item sends one InfoEntity
 * update, and ModifyInfoRequestListener handles the reply. Logout closes the screen.
 */
package com.wellebex.user.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;

import java.util.Collections;

/**
 * 用户修改信息
 */
public class UserInfoModifyActivity extends WellebexBaseActivity implements IUserStatusListener {
    static {
        fixHelper.fixfunc(new int[]{5514, 5515, 5516, 5517, 5518, 5519, 5520, 5521, 5522});
    }

    @InjectView
    private Toolbar wellebexToolBar; // 标题栏
    @InjectView
    private CustomEditText userTvInput; // 输入框
    
    /**
     * Index into TYPES, so it must be 0, 1 or 2, the values UserInfoActivity sends.
     */
    private int type;  // 输入类型
    private String input;  // 用户输入
    private String title;  // 当前标题

    /** type 对应的资料字段：0 昵称，1 职业，2 地址 */
    private static final String[] TYPES = {"nickName", "work", "addr"};

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1431, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Other items return false so their default handling still runs.
            if (item.getItemId() != R.id.menu_top_save_icon) {
                return false;
            }
            String value = userTvInput.getText().trim();
            // Blank or spaces-only input is refused with a message built from the title, and the
            // item still counts as handled.
            if (value.isEmpty()) {
                CustomToast.makeText(UserInfoModifyActivity.this, title + "不能为空", Toast.LENGTH_SHORT).show();
                return true;
            }
            com.wellebex.netbus.v1.request.UserRequestManager.InfoEntity info =
                    new com.wellebex.netbus.v1.request.UserRequestManager.InfoEntity();
            info.setTitle(title);
            // Type 1 sends field "work" with the trimmed value.
            info.setType(TYPES[type]);
            info.setValue(value);
            // Inside the anonymous class, this is the menu listener, passed as the first
            // constructor argument.
            com.wellebex.netbus.v1.request.UserRequestManager.userInfoUpdate(Collections.singletonList(info),
                    new ModifyInfoRequestListener(this, UserInfoModifyActivity.this));
            return true;
        }
    };

    /**
     * 从UserInfoActivity获取的数据
     *
     * @return
     */
    private boolean getInitData() {
        Bundle extras = getIntent().getExtras();
        // With no extras there is no field to edit, so the screen closes.
        if (extras == null) {
            finish();
            return false;
        }
        type = extras.getInt("type");
        input = extras.getString("input");
        title = extras.getString(UserNewsScreenManager.PARAM_TITLE);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_user_activity_info_modify;
    }

    @Override
    protected void initLayout() {
        // 不设为 ActionBar：菜单留在 Toolbar 上
        wellebexToolBar.setNavigationIcon(R.drawable.back_btn);
        wellebexToolBar.setNavigationOnClickListener(v -> finish());
        // The save item comes from this menu, and onMenuItemClick checks its id.
        wellebexToolBar.inflateMenu(R.menu.menu_top_save);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        UserManager.getInstance().registerUserStatusListener(this);
        initViewData();
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Saved state wins over the intent, so text typed before recreation comes back instead of
        // the original value; the "type" key shows that onSaveInstanceState ran.
        if (savedInstanceState != null && savedInstanceState.containsKey("type")) {
            type = savedInstanceState.getInt("type");
            input = savedInstanceState.getString("input");
            title = savedInstanceState.getString(UserNewsScreenManager.PARAM_TITLE);
        } else {
            getInitData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        // Saves what is typed now, not the value first received.
        outState.putString("input", userTvInput.getText());
        outState.putString(UserNewsScreenManager.PARAM_TITLE, title);
    }

    /**
     * 初始化界面数据
     */
    private void initViewData() {
        wellebexToolBar.setTitle(title);
        userTvInput.setText(input);
    }

    @Override
    protected void onDestroy() {
        UserManager.getInstance().unregisterUserStatusListener(this);
        super.onDestroy();
    }

    /**
     * Login needs no action here; only logout closes the editor.
     */
    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

}
