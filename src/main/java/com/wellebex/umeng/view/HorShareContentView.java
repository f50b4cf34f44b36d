/*
 * Horizontally scrolling row of platform buttons for the share dialog. A HorizontalScrollView
 * holds one direct child, so init wraps a horizontal LinearLayout. usePlatforms fills that layout
 * with one labelled icon per SHARE_MEDIA and tags each item with its constant. A tap reads the tag
 * back and forwards it to the item listener set by the manager.
 */
package com.wellebex.umeng.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.umeng.R;
import com.wellebex.umeng.listener.IShareContentListener;
import com.wellebex.umeng.listener.IShareItemClickListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class HorShareContentView extends HorizontalScrollView implements View.OnClickListener, IShareContentListener {

    private IShareItemClickListener itemClickListener;
    private LinearLayout contentContainer;

    static {
        fixHelper.fixfunc(new int[]{5652, 5653, 5654, 5655, 5656, 5657, 5658});
    }

    public HorShareContentView(Context context) {
        super(context);
        init();
    }

    public HorShareContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        contentContainer = new LinearLayout(getContext());
        contentContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(contentContainer);
    }

    @Override
    public void onClick(View v) {
        // Taps made before setItemClickListener is called are ignored.
        if (itemClickListener != null) {
            itemClickListener.onClick((SHARE_MEDIA) v.getTag());
        }
    }

    @Override
    public void usePlatforms(SHARE_MEDIA... shareMeidas) {
        // Clearing first makes a repeat call replace the row rather than append to it.
        contentContainer.removeAllViews();
        for (SHARE_MEDIA media : shareMeidas) {
            View item = getShareItem(getPosition(media));
            // The tag is what onClick casts back to SHARE_MEDIA.
            item.setTag(media);
            item.setOnClickListener(this);
            contentContainer.addView(item);
        }
    }

    public void setItemClickListener(IShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void useDefaultPlatorms() {
        usePlatforms(SHARE_MEDIA.values());
    }

    private int getPosition(SHARE_MEDIA shareMedia) {
        // Ordinals index both resource arrays, so each array must follow the enum order.
        return shareMedia.ordinal();
    }

    private View getShareItem(int icon) {
        // icon 为平台序号：取同序号的图标与名称
        TextView item = new TextView(getContext());
        // getResourceId falls back to 0, giving no top drawable, when the entry is not a resource.
        TypedArray icons = getResources().obtainTypedArray(R.array.wellebex_socialize_platform_icons);
        item.setCompoundDrawablesWithIntrinsicBounds(0, icons.getResourceId(icon, 0), 0, 0);
        // Recycled right after the single lookup, since a TypedArray must be returned after use.
        icons.recycle();
        item.setText(getResources().getStringArray(R.array.wellebex_socialize_platforms)[icon]);
        item.setGravity(Gravity.CENTER);
        int padding = dipToPixels(12);
        item.setPadding(padding, padding, padding, padding);
        return item;
    }

    private int dipToPixels(int dip) {
        // Adding 0.5 rounds to nearest: at density 2.0, 12 dip gives 24.5 and truncates to 24; at
        // 2.75 it gives 33.5 and becomes 33.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

}
