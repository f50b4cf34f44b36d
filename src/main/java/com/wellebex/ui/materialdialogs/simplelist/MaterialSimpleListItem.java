/*
 * An immutable list item for MaterialSimpleListAdapter, holding display text and an optional icon.
 * It is made through the nested Builder, which can resolve resource ids with the Context it was
 * given. The finished item keeps a reference to that same Builder and reads its fields on every
 * call, so changing the Builder after build() also changes the item.
 */
package com.wellebex.ui.materialdialogs.simplelist;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ali.fixHelper;

/**
 * 类说明：MaterialDialogs风格
 */
public class MaterialSimpleListItem {

    public static class Builder {
        static{
            fixHelper.fixfunc(new int[]{9826,9827,9828,9829,9830});//MaterialSimpleListItem.java
        }
        private Context mContext;
        protected CharSequence mContent;
        protected Drawable mIcon;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder content(int contentRes) {
            // Resolves the string resource at once, so the Context must be able to load it.
            return content(mContext.getString(contentRes));
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder icon(Drawable icon) {
            mIcon = icon;
            return this;
        }

        public Builder icon(int iconRes) {
            // Loads the drawable now and stores it in place of the resource id.
            return icon(mContext.getResources().getDrawable(iconRes));
        }

        public MaterialSimpleListItem build() {
            return new MaterialSimpleListItem(this);
        }
    }

    static{
        fixHelper.fixfunc(new int[]{360,361,362});//MaterialSimpleListItem.java
    }
    private Builder mBuilder;

    private MaterialSimpleListItem(Builder builder) {
        // Shares the builder and does not copy it, so the getters always return the builder's
        // current values.
        mBuilder = builder;
    }

    public Drawable getIcon() {
        return mBuilder.mIcon;
    }

    public CharSequence getContent() {
        return mBuilder.mContent;
    }

    @Override
    public String toString() {
        // String.valueOf turns null content into the text "null", which the adapter then shows as
        // the row title.
        return String.valueOf(getContent());
    }
}
