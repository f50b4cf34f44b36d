/*
 * Screen that shows a payment page in a WebView. initLayout reads the order trade and payment URL
 * from the intent, and closes with a toast when the URL is empty. Otherwise it enables JavaScript,
 * installs the page and title clients, and loads the URL. The page client posts the result through
 * EventBus and finishes the screen. The activity also listens to NetBus for user status, and
 * either a login or a logout closes it.
 */
package com.wellebex.pay.v1.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.pay.v1.constants.PayConstant;

/**
 * Webview加载支付页面
 *
 *
 */
public class PayWebViewActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private WebView payWebview;
    private String orderTrade;
    private String gatewayForm;

    private static final String KEY_WORD_FINISH = "22f9ede80d6b43d1bd8f0e3d16fef84f";
    private static final String KEY_WORD_SUCCESS_T = "is_success=T";
    private static final String KEY_WORD_ABOUT_BLANK = "about:blank";

    static {
        fixHelper.fixfunc(new int[]{5138, 5139, 5140, 5141, 5142, 5143, 5144, 5145, 5146});
    }

    static String access$0(PayWebViewActivity activity) {
        return activity.orderTrade;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Registration happens before the empty URL check, so the early finish path is still
        // matched by the removal in onDestroy.
        NetBus.getInstance().addUserStatusListener(this);
        // This must run before the check below, which reads the gatewayForm set here.
        getBundleData();
        if (TextUtils.isEmpty(gatewayForm)) {
            showToast("支付地址为空");
            finish();
            return;
        }
        initWebSetting();
        payWebview.loadUrl(gatewayForm);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_activity_webview;
    }

    @Override
    protected boolean isTransparentMode() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; only on the first page does default
        // handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && payWebview.canGoBack()) {
            payWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSetting() {
        payWebview.getSettings().setJavaScriptEnabled(true);
        // The page client is what turns the return URL into a result, so it must be set before the
        // URL loads.
        payWebview.setWebViewClient(new PayWebViewActivity$2(this));
        payWebview.setWebChromeClient(wcc);
    }

    /**
     * Shows each page's title as the activity title.
     */
    WebChromeClient wcc = new WebChromeClient() {
        static {
            fixHelper.fixfunc(new int[]{10164, 1});
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
        }
    };

    private void getBundleData() {
        // Either extra is null when it is missing. Only the URL is checked; a null order trade is
        // passed on unchanged to the failure event.
        orderTrade = getIntent().getStringExtra(PayConstant.BUNDLE_ORDER_TRADE);
        gatewayForm = getIntent().getStringExtra(PayConstant.BUNDLE_PAY_URL);
    }

    @Override
    protected void onDestroy() {
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
        finish();
    }

    @Override
    public void onUserLogout() {
        finish();
    }
}
