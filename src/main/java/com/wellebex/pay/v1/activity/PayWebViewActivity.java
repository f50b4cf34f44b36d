package com.wellebex.pay.v1.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Webview加载支付页面
 *
 *
 */
public class PayWebViewActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private WebView payWebview;
    private String orderTrade;
    private String gatewayForm;

    /**
     * Literal marker string compared against page content; keep it exactly as written.
     */
    private static final String KEY_WORD_FINISH = "22f9ede80d6b43d1bd8f0e3d16fef84f";
    /**
     * Query fragment in a result URL marking success; the comparison is case sensitive.
     */
    private static final String KEY_WORD_SUCCESS_T = "is_success=T";
    /**
     * Blank page address, kept apart from real payment pages.
     */
    private static final String KEY_WORD_ABOUT_BLANK = "about:blank";

    static {
        // Runs once at class load; the ids are passed to fixHelper as written.
        fixHelper.fixfunc(new int[]{5138, 5139, 5140, 5141, 5142, 5143, 5144, 5145, 5146});
    }

    /**
     * Gives the client class in this package read access to the order trade number.
     */
    static String access$0(PayWebViewActivity activity) {
        return activity.orderTrade;
    }

    @Override
    protected native void initLayout();

    @Override
    protected native int getLayoutId();

    @Override
    protected native boolean isTransparentMode();

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * The lint warning is suppressed because this setup enables JavaScript in the WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private native void initWebSetting();

    /**
     * Field initialiser, so it is built before any lifecycle method runs.
     */
    WebChromeClient wcc = new WebChromeClient() {
        static {
            // Runs when this anonymous client class loads.
            fixHelper.fixfunc(new int[]{10164, 1});
        }

        @Override
        public native void onReceivedTitle(WebView view, String title);
    };

    private native void getBundleData() ;

    @Override
    protected native void onDestroy();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
