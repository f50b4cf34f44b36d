package com.wellebex.patient.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomWebView;

/**
 * Shows the card-adding help protocol in a web view; helpUrl is the page to load.
 */
public class PatientCardAddHelpActivity extends WellebexBaseActivity {

    @InjectView
    private CustomWebView protocolContentWebview;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * The page address passed in by openAddCardHelpActvity; it has to be restored after recreation
     * because the view depends on it.
     */
    private String helpUrl;

    // Method bodies are registered at runtime by the hot-fix helper
    static {
        fixHelper.fixfunc(new int[]{2712, 2713, 2714, 2715, 2716, 2717});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * Public, unlike the protected onDestroy declared in the other activities here.
     */
    @Override
    public native void onDestroy();

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    @Override
    protected native void initBundle(Bundle savedInstanceState);

    /**
     * 功能：页面内数据处理
     */
    private native boolean getInitData();

}
