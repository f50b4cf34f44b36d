/*
 * Row view for a system message map with time, title, content and jumpUrl keys. showData shows the
 * time as a date and a weekday, sets the title, renders the content as HTML in a WebView and shows
 * a "more" view only when jumpUrl is set. The WebViewClient given to the constructor is attached
 * in createView, so the caller decides how links in the content are handled.
 */
package com.wellebex.message.v1.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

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

    public NotificationSysMsgViewHolder(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.message_item_sys, null);
        notifiMsgViewDate = (TextView) view.findViewById(R.id.notifiMsgViewDate);
        notifiMsgViewDay = (TextView) view.findViewById(R.id.notifiMsgViewDay);
        notifiMsgViewTitle = (TextView) view.findViewById(R.id.notifiMsgViewTitle);
        notifiMsgViewContent = (WebView) view.findViewById(R.id.notifiMsgViewContent);
        notifiMsgViewMore = view.findViewById(R.id.notifiMsgViewMore);
        // Set on each created WebView, so clicked links go to the supplied client.
        notifiMsgViewContent.setWebViewClient(webViewClient);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (Map<String, Object>) itemData, convertView);
    }

    public void showData(final int position, final Map<String, Object> itemData,
                         final View convertView) {
        // "time" must hold a Long; it feeds both the date and the weekday.
        Date time = new Date((Long) itemData.get("time"));
        notifiMsgViewDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time));
        // EEEE with the Chinese locale gives the full weekday name.
        notifiMsgViewDay.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(time));
        notifiMsgViewTitle.setText((String) itemData.get("title"));
        // String.valueOf turns a missing content into the text "null"; with a null base URL the
        // page loads as about:blank.
        notifiMsgViewContent.loadDataWithBaseURL(null, String.valueOf(itemData.get("content")), "text/html", "utf-8", null);
        // 有跳转地址时可查看详情
        notifiMsgViewMore.setVisibility(TextUtils.isEmpty((String) itemData.get("jumpUrl")) ? View.GONE : View.VISIBLE);
    }

}
