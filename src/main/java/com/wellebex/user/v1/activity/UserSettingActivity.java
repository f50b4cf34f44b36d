/*
 * Settings screen with a push-notification switch and a logout entry. initLayout sets up the
 * toolbar, registers the activity as a user-status listener and installs the switch's change
 * handler, and login and logout events install that handler again. Turning the switch on while
 * logged out asks the user to log in first; otherwise the new state goes to
 * UserRequestManager.userPushSetClose and the server's reply decides both the cached push status
 * and the shown switch position. Logout asks for confirmation, and one LogoutCallback both handles
 * the dialog button and receives the logout request's result.
 */
package com.wellebex.user.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.NetbusFormManager;
import com.wellebex.netbus.v1.response.user.UserSetRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.R;

import java.util.List;

/**
 * 用户设置
 */
public class UserSettingActivity extends WellebexBaseActivity implements IUserStatusListener{
    /** 消息推送 */
    @InjectView
    private ToggleButton userSettingTbSwitch;

    @InjectView
    private Toolbar wellebexToolBar;

    private Long setId;

    /** 注册方法实现 */
    static {
        fixHelper.fixfunc(new int[]{83, 84, 85, 86, 87, 88, 89, 90});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_user_activity_setting;
    }

    @Override
    protected void initLayout() {
        // 初始化ToolBar
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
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
        // From here until onDestroy unregisters, each login and logout event re-runs
        // getUserPushSetting.
        UserManager.getInstance().registerUserStatusListener(this);
        getUserPushSetting();
        findViewById(R.id.userSettingTvLogout).setOnClickListener(viewOnClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().unregisterUserStatusListener(this);
    }

    @Override
    public void onUserLogin(){
        // Despite its name, getUserPushSetting only replaces the switch's change handler; no
        // request goes out until the switch changes.
        getUserPushSetting();
    }

    @Override
    public void onUserLogout() {
        getUserPushSetting();
    }

    /**
     * 拉取用户推送设置信息
     */
    private void getUserPushSetting(){
        userSettingTbSwitch.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ToggleButton t, boolean isChecked) {
                // Only turning the switch on is blocked while logged out; turning it off still
                // sends a request.
                if(!UserManager.getInstance().isLoginUser() && isChecked){    //将要打开设置，但用户未登录
                    new CommAlertDialog(UserSettingActivity.this,false).setAlertContent("您尚未登录，请登录后再操作").setCancelable(false).setOnNegativeLisenter(new CommAlertDialog.OnNegativeLisenter() {
                            public void onNegativeLisenter(MaterialDialog dialog) {
                                // Cancelling the prompt puts the switch back to off.
                                setSwitchStatus(false);
                            }
                        }).setOnPositiveLisenter(new CommAlertDialog.OnPositiveLisenter() {
                            @Override
                            public void onPositiveLisenter(MaterialDialog dialog) {
                                // Confirming forwards USER_FORWARD_PUSH to UserHelper with true
                                // and leaves the switch as it is.
                                UserHelper.getInstance().sendForwardAction(UserNewsScreenManager.USER_FORWARD_PUSH, true);
                            }
                        }).show();
                } else {
                    // The switch ends up showing what the reply says, not what the user tapped; a
                    // failure only shows a toast and leaves the switch as tapped.
                    UserRequestManager.userPushSetClose(isChecked, new IHttpRequestListener<UserSetRes>() {
                        public void onSuccess(UserSetRes userSetRes, List<UserSetRes> list, String s) {
                            // A setVaule of "0" caches push as enabled and turns the switch on;
                            // any other value, such as "1", caches it as disabled and turns it
                            // off.
                            if(userSetRes.getSetVaule().equals("0")) {
                                UserCache.getInstance().putPushStatus(true);
                                setSwitchStatus(true);
                            } else {
                                UserCache.getInstance().putPushStatus(false);
                                setSwitchStatus(false);
                            }
                        }

                        public void onFail(String s, String s1) {
                            doFailEvent();
                        }
                    },UserSettingActivity.this);
                }
            }
        });
    }

    /**
     * 设置消息推送按钮状态
     * @param status 按钮状态
     */
    private void setSwitchStatus(boolean status) {
        // The old flag is kept so a toggle listener fires only when the flag really changed, and
        // only when both toggle listeners are set.
        boolean tmpFlag = userSettingTbSwitch.isFlag();
        userSettingTbSwitch.setFlag(status);
        boolean flag=userSettingTbSwitch.isFlag();
        if(tmpFlag != flag && userSettingTbSwitch.getToggleOnListener() != null && userSettingTbSwitch.getToggleOffListener() != null){
            if(!flag) {
                userSettingTbSwitch.getToggleOnListener().toggleOn();
            }else {
                userSettingTbSwitch.getToggleOffListener().toggleOff();
            }
        }
    }

    private void doFailEvent() {
        // Shared by the push request and the logout request; the reply's code and message are not
        // shown, only the generic network-error text.
        CustomToast.makeText(this,getString(R.string.comm_net_error),Toast.LENGTH_LONG).show();
    }

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        // Each tap builds a new dialog with a new LogoutCallback.
        @Override
        public void onClickEffective(View v) {
            // 注销前确认
            new MaterialDialog.Builder(UserSettingActivity.this).title("提示").content("您确定要退出当前账号吗?")
                    .positiveText("确认").negativeText("取消").callback(new LogoutCallback()).show();
        }
    };

    private class LogoutCallback extends MaterialDialog.ButtonCallback implements IHttpRequestListener<Boolean> {
        @Override
        public void onPositive(MaterialDialog dialog) {
            // The callback passes itself as the request listener, so the logout result comes back
            // to onSuccess or onFail below.
            NetbusFormManager.getInstance().createUserForm().logout(this);
        }

        @Override
        public void onSuccess(Boolean result, List<Boolean> list, String msg) {
            // Success closes the settings screen; failure keeps it open with the network-error
            // toast.
            finish();
        }

        @Override
        public void onFail(String code, String msg) {
            doFailEvent();
        }
    }
}
