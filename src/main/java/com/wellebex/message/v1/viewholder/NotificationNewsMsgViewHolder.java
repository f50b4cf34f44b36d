/*
 * Shows one news package per row. toPackages groups a message list into maps holding packageId,
 * time and items, and showData renders the package date plus one inflated entry per item into a
 * container. Each entry shows the item's title, loads the image named by its content through
 * ImageLoader and carries its jumpUrl as the view tag. Clicks go through a click listener to the
 * OnMessageItemClickListener given to the constructor. createView must run before showData because
 * it stores the inflater and the views that showData uses.
 */
package com.wellebex.message.v1.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.message.v1.entity.db.NotificationMsgDB;
import com.wellebex.core.adapter.ViewHolderBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NotificationNewsMsgViewHolder extends ViewHolderBase {

    private TextView notifiMsgViewDate;
    private LinearLayout notifiMsgContainer;

    private DisplayImageOptions option;
    private ImageLoadingListener imageLoadingListener;

    /**
     * Kept from createView so showData can inflate entry views later.
     */
    private LayoutInflater layoutInflater;

    private OnMessageItemClickListener messageItemClickListener;

    static {
        fixHelper.fixfunc(new int[]{675, 676, 677});
    }

    // Gives the click listeners access to the item click listener
    static OnMessageItemClickListener getMessageItemClickListener(NotificationNewsMsgViewHolder holder) {
        return holder.messageItemClickListener;
    }

    public NotificationNewsMsgViewHolder(DisplayImageOptions option,
                                         ImageLoadingListener imageLoadingListener, OnMessageItemClickListener messageItemClickListener) {
        this.option = option;
        this.imageLoadingListener = imageLoadingListener;
        this.messageItemClickListener = messageItemClickListener;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
        View view = layoutInflater.inflate(R.layout.message_item_news, null);
        notifiMsgViewDate = (TextView) view.findViewById(R.id.notifiMsgViewDate);
        notifiMsgContainer = (LinearLayout) view.findViewById(R.id.notifiMsgContainer);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (Map<String, Object>) itemData, convertView);
    }

    @SuppressWarnings("unchecked")
    public void showData(final int position, final Map<String, Object> itemData,
                         final View convertView) {
        // The "time" value must be a Long, which toPackages fills with the first message's
        // timestamp; a missing value fails on unboxing.
        notifiMsgViewDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date((Long) itemData.get("time"))));
        // Clears the entries this recycled row showed before, so they are not added twice.
        notifiMsgContainer.removeAllViews();
        List<NotificationMsgDB> items = (List<NotificationMsgDB>) itemData.get("items");
        for (int i = 0; i < items.size(); i++) {
            NotificationMsgDB item = items.get(i);
            // Inflating with the container as parent but not attaching gives the entry its layout
            // params; addView below attaches it.
            View entry = layoutInflater.inflate(R.layout.message_item_news_entry, notifiMsgContainer, false);
            ((TextView) entry.findViewById(R.id.notifiMsgEntryTitle)).setText(item.title);
            ImageLoader.getInstance().displayImage(item.content, (ImageView) entry.findViewById(R.id.notifiMsgEntryImg),
                    option, imageLoadingListener);
            // The click listeners pass this tag to onReadAll.
            entry.setTag(item.jumpUrl);
            // 第一篇为头条
            entry.setOnClickListener(i == 0 ? new NotificationNewsMsgClickListener(this)
                    : new NotificationNewsMsgClickListener2(this));
            notifiMsgContainer.addView(entry);
        }
    }

    /**
     * 同一次发送（module 相同）的资讯合为一行：packageId、time、items
     */
    public static List<Map<String, Object>> toPackages(List<NotificationMsgDB> msgList) {
        List<Map<String, Object>> packages = new ArrayList<Map<String, Object>>();
        Map<String, Object> last = null;
        for (NotificationMsgDB msg : msgList) {
            // Only neighbouring messages with the same module are merged, so modules A, A, B, A
            // give three packages holding 2, 1 and 1 messages. The package time is that of its
            // first message.
            if (last == null || !TextUtils.equals((String) last.get("packageId"), msg.module)) {
                last = new HashMap<String, Object>();
                last.put("packageId", msg.module);
                last.put("time", msg.timestamp);
                last.put("items", new ArrayList<NotificationMsgDB>());
                packages.add(last);
            }
            ((List<NotificationMsgDB>) last.get("items")).add(msg);
        }
        return packages;
    }

    public interface OnMessageItemClickListener {
        public void onReadAll(String packageId);
    }
}
