/*
 * Page client for the payment WebView. It keeps each navigation inside the same view and checks
 * every finished page URL for a success marker or a finish marker. On a match it posts a
 * PayResultEvent on the default EventBus and closes the activity. A page that reports an SSL error
 * has its load cancelled.
 */
package com.wellebex.pay.v1.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.pay.v1.event.PayResultEvent;

import de.greenrobot.event.EventBus;

class PayWebViewActivity$2 extends WebViewClient {
    final PayWebViewActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10152, 10153, 10154});
    }

    PayWebViewActivity$2(PayWebViewActivity activity) {
        super();
        this$0 = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 同 PayWebViewActivity.KEY_WORD_ABOUT_BLANK
        if ("about:blank".equals(url)) {
            return true;
        }
        // Other URLs load in this view, and returning true keeps the system from handling them
        // elsewhere.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // 支付页跳回的地址：带 is_success=T 为已支付；带结束标记为未支付而离开
        if (url == null) {
            return;
        }
        // Success is tested first, so a URL holding both markers counts as paid. The success event
        // carries PAY_R0, and the other event carries the activity's order trade.
        if (url.contains("is_success=T")) {
            EventBus.getDefault().post(new PayResultEvent(true, PayConstant.PAY_R0));
            this$0.finish();
        } else if (url.contains("22f9ede80d6b43d1bd8f0e3d16fef84f")) {
            EventBus.getDefault().post(new PayResultEvent(false, PayWebViewActivity.access$0(this$0)));
            this$0.finish();
        }
    }
    
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
