package com.wellebex.ui.materialdialogs.simplelist;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ali.fixHelper;

/**
 * 类说明：MaterialDialogs风格
 */
public class MaterialSimpleListItem {

    /**
     * Holds all of an item's state; the built item keeps a reference to this Builder, not a copy
     * of its fields.
     */
    public static class Builder {
        static{
            fixHelper.fixfunc(new int[]{9826,9827,9828,9829,9830});//MaterialSimpleListItem.java
        }
        private Context mContext;
        /**
         * Protected so subclasses of Builder can read or set these directly.
         */
        protected CharSequence mContent;
        protected Drawable mIcon;

        public Builder(Context context) {
            mContext = context;
        }

        public native Builder content(int contentRes);

        public native Builder content(CharSequence content);

        public native Builder icon(Drawable icon);

        public native Builder icon(int iconRes);

        public native MaterialSimpleListItem build();
    }

    static{
        fixHelper.fixfunc(new int[]{360,361,362});//MaterialSimpleListItem.java
    }
    private Builder mBuilder;

    /**
     * Private, so items can be made only from inside this class, which means through
     * Builder.build().
     */
    private MaterialSimpleListItem(Builder builder) {
        mBuilder = builder;
    }

    public native Drawable getIcon();

    public native CharSequence getContent();

    @Override
    public native String toString();
}
