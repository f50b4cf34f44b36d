/*
 * Shows the registration agreement page in a CustomWebView. initBundle reads the PARAM_LINK extra
 * through getInitData and closes the activity when the link is missing or empty; initLayout then
 * sets up the toolbar with its title shown and loads that link.
 */
package com.wellebex.user.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.user.R;

/**
 * 注册协议
 */
public class UserRegisterProtocolActivity extends WellebexBaseActivity{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private CustomWebView protocolContentWebview;

    /**
     * Holds the PARAM_LINK extra; it is non-empty whenever getInitData returned true.
     */
    private String protocolUrl;

    /** 注册方法实现 */
    static {
        fixHelper.fixfunc(new int[]{373, 374, 375, 376, 377, 378});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_user_activity_reg_protocol;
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
        setSupportActionBar(wellebexToolBar);
        // Unlike the login screen, the toolbar title stays visible here.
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
        // Loads the link read in initBundle, so the page depends on getInitData having run first.
        protocolContentWebview.loadUrl(protocolUrl);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("url",protocolUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private boolean getInitData(){
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle and a missing key both give null, which TextUtils.isEmpty treats
        // the same as an empty string.
        protocolUrl = null == extras ? null : extras.getString(UserNewsScreenManager.PARAM_LINK);
        if (TextUtils.isEmpty(protocolUrl)){
            // Closes the screen rather than loading a blank page when no link came in.
            finish();
            return false;
        }
        return true;
    }
}
