package com.wellebex.message.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Map;

/**
 * Row view for news messages; one row can hold several items inside notifiMsgContainer.
 */
public class NotificationNewsMsgViewHolder extends ViewHolderBase {

    private TextView notifiMsgViewDate;
    private LinearLayout notifiMsgContainer;

    private DisplayImageOptions option;
    private ImageLoadingListener imageLoadingListener;

    /**
     * Kept as a field so rows added to the container later can be inflated.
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

    /**
     * The image options, the loading listener and the item click listener are fixed per holder and
     * shared by every row it binds.
     */
    public NotificationNewsMsgViewHolder(DisplayImageOptions option,
                                         ImageLoadingListener imageLoadingListener, OnMessageItemClickListener messageItemClickListener) {
        this.option = option;
        this.imageLoadingListener = imageLoadingListener;
        this.messageItemClickListener = messageItemClickListener;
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

    /**
     * Implemented by the screen that hosts the list; onReadAll receives the package id of the
     * messages.
     */
    public interface OnMessageItemClickListener {
        public void onReadAll(String packageId);
    }
}
