/*
 * Shows a statement page, either as a web page loaded from a URL or as padded plain text, under a
 * toolbar whose back arrow closes the screen. The URL, text and title are restored from the saved
 * instance state in initBundle and written back in onSaveInstanceState. If both the URL and the
 * text are empty, the screen finishes at once. The chosen view is built in code and added to the
 * root layout with weight 1.
 */
package com.wellebex.menu.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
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
    // 打开时的参数：网址或文字，及标题
    public static final String EXTRA_URL = "statementUrl";
    public static final String EXTRA_CONTENT = "statementContent";
    public static final String EXTRA_TITLE = "title";
    private String statementUrl;
    private String statementContent;
    private String title;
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
    protected int getLayoutId() {
        return R.layout.wellebex_activity_statement;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Restores the three values stored by onSaveInstanceState; without saved state, they keep
        // their null defaults.
        if (savedInstanceState != null) {
            statementUrl = savedInstanceState.getString(EXTRA_URL);
            statementContent = savedInstanceState.getString(EXTRA_CONTENT);
            title = savedInstanceState.getString(EXTRA_TITLE);
        }
    }


    @Override
    protected void initLayout() {
        toolBarTitleView = (TextView) wellebexToolBar.findViewById(R.id.wellebexToolBarTitle);
        setTitle(title);
        wellebexToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checked after the toolbar is set up; the early return stops any content view from being
        // added to a finishing activity.
        if (!getInitData()) {
            finish();
            return;
        }
        // 有网址时显示网页，否则显示文字
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        // A non-empty URL wins even when text is also set; the text branch runs only with an empty
        // URL, and getInitData has then ensured the text is non-empty.
        if (!TextUtils.isEmpty(statementUrl)) {
            statementContentWebview = new CustomWebView(this);
            wellebexWholeView.addView(statementContentWebview, params);
            statementContentWebview.loadUrl(statementUrl);
        } else {
            statementContentTv = new TextView(this);
            int padding = getResources().getDimensionPixelSize(R.dimen.wellebex_menu_padding);
            statementContentTv.setPadding(padding, padding, padding, padding);
            statementContentTv.setText(statementContent);
            wellebexWholeView.addView(statementContentTv, params);
        }
    }

    /**
     * True when at least one of the URL and the text is non-empty. TextUtils.isEmpty treats null
     * like an empty string, so a URL of null with the text "abc" gives true.
     */
    private boolean getInitData() {
        return !TextUtils.isEmpty(statementUrl) || !TextUtils.isEmpty(statementContent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_URL, statementUrl);
        outState.putString(EXTRA_CONTENT, statementContent);
        outState.putString(EXTRA_TITLE, title);
    }

    @Override
    public void onDestroy() {
        // Null when the text branch ran or the screen finished early, so only a web view that was
        // actually created is destroyed.
        if (statementContentWebview != null) {
            statementContentWebview.onDestroy();
        }
        super.onDestroy();
    }
}
