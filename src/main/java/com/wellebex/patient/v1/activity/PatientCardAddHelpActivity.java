/*
 * Shows the card-binding help page in a web view. The URL is read from the helpUrl key of the
 * saved bundle and saved again under the same key; with no usable URL the screen closes before
 * loading anything.
 */
package com.wellebex.patient.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.R;

public class PatientCardAddHelpActivity extends WellebexBaseActivity {

    @InjectView
    private CustomWebView protocolContentWebview;

    @InjectView
    private Toolbar wellebexToolBar;

    private String helpUrl;

    // Method bodies are registered at runtime by the hot-fix helper
    static {
        fixHelper.fixfunc(new int[]{2712, 2713, 2714, 2715, 2716, 2717});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.patient_activity_card_help;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (!getInitData()) {
            finish();
            return;
        }
        protocolContentWebview.loadUrl(helpUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("helpUrl", helpUrl);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Read only when a saved bundle exists; otherwise helpUrl keeps its current value.
            helpUrl = savedInstanceState.getString("helpUrl");
        }
    }

    /**
     * 功能：页面内数据处理
     */
    private boolean getInitData() {
        // Both null and the empty string count as missing.
        return helpUrl != null && helpUrl.length() > 0;
    }

}
