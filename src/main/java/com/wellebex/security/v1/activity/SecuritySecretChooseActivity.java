package com.wellebex.security.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.user.SecurityQuestionRes;

import java.util.ArrayList;

/**
 *
 * 密保设置－ 密保问题选择界面
 */
public class SecuritySecretChooseActivity extends WellebexBaseActivity implements
        IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar; // 自定义标题
    @InjectView
    private LinearLayout securitySecretLLContainer; // 容器

    /**
     * Holds the question id the user has picked, which onSaveInstanceState can keep across
     * recreation.
     */
    private String selectedQuestionId;   // 选择的问题Id
    /**
     * The full list of questions offered for choice; getInitData and initBundle fill it.
     */
    private ArrayList<SecurityQuestionRes> allQuestions; // 所有安全问题

    // 注册由热修复提供实现的本地方法
    static {
        // Registers the native bodies below; it must run before the activity lifecycle calls them.
        fixHelper.fixfunc(new int[]{4845, 4846, 4847, 4848, 4849, 4850, 4851, 4852, 4853});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initBundle(Bundle savedInstanceState) ;

    @Override
    protected native void initLayout();

    @Override
    protected native void onDestroy() ;

    /**
     * Reads the questions passed to this screen; false means the screen has nothing to show.
     */
    private native boolean getInitData();

    private native void initViewData();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    public native void onSaveInstanceState(Bundle outState) ;
}
