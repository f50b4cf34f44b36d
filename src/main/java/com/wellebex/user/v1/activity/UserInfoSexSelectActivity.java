/*
 * Lets the user pick male or female and saves the choice to the server. The starting title and sex
 * value come from intent extras in initBundle, then initLayout sets up the toolbar with a save
 * item and preselects the matching button. Button taps overwrite sex with the chosen enum's value,
 * and the save item sends title and sex as one InfoEntity through
 * UserRequestManager.userInfoUpdate. The activity listens for user-status events while shown,
 * closes itself after a login and unregisters in onDestroy.
 */
package com.wellebex.user.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息-性别
 */
public class UserInfoSexSelectActivity extends WellebexBaseActivity  implements IUserStatusListener{
    /**性别*/
    @InjectView
    private TextView userTvMale;
    @InjectView
    private TextView userTvFemale;
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Set by the two select methods, which copy its value into sex; sex, not this field, is what
     * the save item sends.
     */
    private UserRequestManager.UserInfoSexEnum userSex = null;
    private String title;
    /**
     * Starts from the PARAM_SEX extra, which Bundle.getInt gives as 0 when absent, so neither
     * button is preselected and 0 is saved unless the user taps one.
     */
    private int sex;

    /** 注册方法实现 */
    static {
        fixHelper.fixfunc(new int[]{8488, 8489, 8490, 8491, 8492, 8493, 8494, 8495, 8496, 8497, 8498});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_user_activity_info_sex;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (!getInitData()){
            return;
        }
    }

    @Override
    protected void initLayout() {
        // 初始化ToolBar
        // Title is only set from the intent extras, so it is null when the activity starts without
        // PARAM_TITLE.
        wellebexToolBar.setTitle(title);
        wellebexToolBar.inflateMenu(R.menu.menu_top_save);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (null != getSupportActionBar()) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Relies on sex having been read by getInitData during initBundle.
        initViewData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("title",title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initViewData.
        UserManager.getInstance().unregisterUserStatusListener(this);
    }

    @Override
    public void onUserLogin() {
        // A login reported while this screen is open hands USER_FORWARD_INFO to UserHelper and
        // then closes the screen.
        UserHelper.getInstance().sendForwardAction(UserNewsScreenManager.USER_FORWARD_INFO,false);
        finish();
    }

    @Override
    public void onUserLogout() {

    }

    private boolean getInitData() {
        // Either a missing intent or one without extras closes the activity and returns false,
        // leaving title null and sex 0.
        if (null == getIntent() || null == getIntent().getExtras()) {
            finish();
            return false;
        }
        title = getIntent().getExtras().getString(UserNewsScreenManager.PARAM_TITLE);
        sex = getIntent().getExtras().getInt(UserNewsScreenManager.PARAM_SEX);
        return true;
    }

    /**
     *ToolBar上的更多item
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener =
            new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Only the save item acts, yet every item, save included, returns false.
                    if (item.getItemId() == R.id.menu_top_save_icon) {
                        //新增修改数据
                        List<UserRequestManager.InfoEntity> infoList = new ArrayList<UserRequestManager.InfoEntity>();
                        UserRequestManager.InfoEntity customInfoEntity = new UserRequestManager.InfoEntity();
                        // One entity with the text flag off carries the screen title and the
                        // current numeric sex, for example the female enum's value after tapping
                        // female.
                        customInfoEntity.setText(false);
                        customInfoEntity.setTitle(title);
                        customInfoEntity.setValue(sex);
                        infoList.add(customInfoEntity);
                        UserRequestManager.userInfoUpdate(infoList, new IHttpRequestListener<Boolean>() {
                            @Override
                            public void onSuccess(Boolean t, List<Boolean> data, String msg) {
                                // A success with a null message leaves the screen open; a non-null
                                // message is shown in a dialog and the activity then finishes.
                                if (null != msg) {
                                    new CommAlertDialog(UserInfoSexSelectActivity.this, false, true).setAlertContent(msg).show();
                                    finish();
                                }
                            }

                            @Override
                            public void onFail(String code, String msg) {
                                // On failure the screen stays open with the error shown, so the
                                // user can save again.
                                new CommAlertDialog(UserInfoSexSelectActivity.this, false, true).setAlertContent(msg).show();
                            }
                        });
                    }
                    return false;
                }
            };

    private void initViewData() {
        UserManager.getInstance().registerUserStatusListener(this);
        userTvFemale.setOnClickListener(viewOnClickListener);
        userTvMale.setOnClickListener(viewOnClickListener);
        // Value 1 preselects male and 2 female; any other value, such as the 0 default, selects
        // neither and leaves both buttons as laid out.
        switch (sex){
            case 1:
                selectMaleBtn();
                break;
            case 2:
                selectFemaleBtn();
        }
    }

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View v) {
            // Any view other than userTvFemale counts as male; only the two text views are given
            // this listener.
            if (v.getId()==R.id.userTvFemale){
                selectFemaleBtn();
            }else {
                selectMaleBtn();
            }
        }
    };
    /**男按钮点击事件*/
    private void selectMaleBtn(){
        userTvMale.setSelected(true);
        // Disabling the chosen button stops a second tap on it, while the other button is
        // re-enabled so the choice can be switched.
        userTvMale.setEnabled(false);
        userTvFemale.setSelected(false);
        userTvFemale.setEnabled(true);
        userSex = UserRequestManager.UserInfoSexEnum.MALE;

        // After a tap, sex holds the enum's value instead of the extra, so the save item sends the
        // latest choice.
        sex = userSex.value;
    }

    /**女按钮点击事件*/
    private void selectFemaleBtn(){
        userTvFemale.setSelected(true);
        userTvFemale.setEnabled(false);
        userTvMale.setSelected(false);
        userTvMale.setEnabled(true);
        userSex = UserRequestManager.UserInfoSexEnum.FEMALE;

        sex = userSex.value;
    }
}
