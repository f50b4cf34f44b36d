/*
 * Row view for one contact in the notification contact list. createView inflates the layout and
 * keeps its child views, and showData fills them from a NotificationContactItemDB: name, latest
 * content, time, logo and unread badge. createView must run first because showData writes into the
 * views it stored.
 */
package com.wellebex.message.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.message.v1.entity.db.NotificationContactItemDB;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.wellebex.ui.viewbadger.BadgeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationContactViewHolder extends ViewHolderBase {

    private TextView notifiContactViewName;
    private TextView notifiContactViewContent;
    private RoundedImageView notifiContactViewLogo;
    private TextView notifiContactViewDate;
    private BadgeView notifiContactViewNum;

    static {
        fixHelper.fixfunc(new int[]{8542, 8543, 8544});
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.message_item_contact, null);
        notifiContactViewName = (TextView) view.findViewById(R.id.notifiContactViewName);
        notifiContactViewContent = (TextView) view.findViewById(R.id.notifiContactViewContent);
        notifiContactViewLogo = (RoundedImageView) view.findViewById(R.id.notifiContactViewLogo);
        notifiContactViewDate = (TextView) view.findViewById(R.id.notifiContactViewDate);
        notifiContactViewNum = (BadgeView) view.findViewById(R.id.notifiContactViewNum);
        return view;
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        // The base class is raw, so the item arrives as Object and is cast here; any other item
        // type fails with a ClassCastException.
        showData(position, (NotificationContactItemDB) itemData, convertView);
    }

    public void showData(final int position, final NotificationContactItemDB itemData,
                         final View convertView) {
        notifiContactViewName.setText(itemData.name);
        notifiContactViewContent.setText(itemData.lastContent);
        // A lastTime of 0 leaves the date empty; any other value is shown as year-month-day
        // hours:minutes.
        notifiContactViewDate.setText(itemData.lastTime == 0 ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(itemData.lastTime)));
        ImageLoader.getInstance().displayImage(itemData.logo, notifiContactViewLogo);
        // Counts above 99 are capped: 150 shows "99+" and 7 shows "7".
        notifiContactViewNum.setText(itemData.unreadNum > 99 ? "99+" : String.valueOf(itemData.unreadNum));
        // The badge is hidden when nothing is unread.
        notifiContactViewNum.setVisibility(itemData.unreadNum > 0 ? View.VISIBLE : View.GONE);
    }

}
