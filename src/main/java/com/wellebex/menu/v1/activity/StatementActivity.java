package com.wellebex.menu.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomWebView;

/**
 * 声明页
 */
public class StatementActivity extends WellebexBaseActivity {
    /**
     * Either the URL or the text content drives what is shown; both may be null.
     */
    private String statementUrl;
    private String statementContent;
    private String title;
    /**
     * Root view, injected; the web view and text view below are not injected.
     */
    @InjectView
    private LinearLayout wellebexWholeView;
    @InjectView
    private Toolbar wellebexToolBar;
    private CustomWebView statementContentWebview;
    private TextView statementContentTv;

    static {
        fixHelper.fixfunc(new int[]{2992, 2993, 2994, 2995, 2996, 2997});
    }

    @Override
    protected native int getLayoutId();

    /**
     * Reads the state that onSaveInstanceState writes, so both must use the same keys.
     */
    @Override
    protected native void initBundle(Bundle savedInstanceState);


    @Override
    protected native void initLayout();

    /**
     * Returns whether the needed input data was found.
     */
    private native boolean getInitData();

    /**
     * Saves the fields so they survive the activity being recreated.
     */
    @Override
    protected native void onSaveInstanceState(Bundle outState);

    @Override
    public native void onDestroy();
}
