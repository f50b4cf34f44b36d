package com.wellebex.message.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;

import java.util.Map;

/**
 * Row view for system messages; the content is shown in a WebView rather than a TextView.
 */
public class NotificationSysMsgViewHolder extends ViewHolderBase {

    private TextView notifiMsgViewDate;
    private TextView notifiMsgViewDay;
    private TextView notifiMsgViewTitle;
    private WebView notifiMsgViewContent;
    private WebViewClient webViewClient;
    private View notifiMsgViewMore;

    static {
        fixHelper.fixfunc(new int[]{7876, 7877, 7878});
    }

    /**
     * The same client is set on every row's WebView that this holder binds.
     */
    public NotificationSysMsgViewHolder(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public native View createView(LayoutInflater layoutInflater);

    @Override
    public native void showData(int position, Object itemData, View convertView);

    /**
     * Typed variant for one message map.
     */
    public native void showData(final int position, final Map<String, Object> itemData,
                         final View convertView);

}
