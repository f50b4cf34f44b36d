package com.wellebex.message.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.message.v1.entity.db.NotificationContactItemDB;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * Row view for one notification contact, showing name, last content, logo, date and an unread
 * badge.
 */
public class NotificationContactViewHolder extends ViewHolderBase {

    private TextView notifiContactViewName;
    private TextView notifiContactViewContent;
    private RoundedImageView notifiContactViewLogo;
    private TextView notifiContactViewDate;
    private BadgeView notifiContactViewNum;

    static {
        // Runs once when the class is loaded.
        fixHelper.fixfunc(new int[]{8542, 8543, 8544});
    }

    @Override
    public native View createView(LayoutInflater layoutInflater);

    /**
     * Generic adapter entry point; itemData arrives as Object.
     */
    @Override
    public native void showData(int position, Object itemData, View convertView);

    /**
     * Typed variant for a NotificationContactItemDB row.
     */
    public native void showData(final int position, final NotificationContactItemDB itemData,
                         final View convertView);

}
