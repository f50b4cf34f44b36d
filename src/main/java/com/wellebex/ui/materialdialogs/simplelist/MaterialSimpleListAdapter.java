/*
 * An ArrayAdapter that shows MaterialSimpleListItem rows, each with a title and an optional icon,
 * inside a MaterialDialog list. getView lets ArrayAdapter put the item's toString text into the
 * title view. It then sets the icon and, on right-to-left layouts, right-aligns the row. setDialog
 * must be given a non-null dialog, because it writes the auto-dismiss flag into that dialog's
 * builder.
 */
package com.wellebex.ui.materialdialogs.simplelist;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;

public class MaterialSimpleListAdapter extends ArrayAdapter<MaterialSimpleListItem> {

    static{
        fixHelper.fixfunc(new int[]{6921,6922,6923,6924,6925,6926});//MaterialSimpleListAdapter.java
    }
    private MaterialDialog dialog;
    /**
     * Same as the two-argument form with auto-dismiss switched on.
     */
    public void setDialog(MaterialDialog dialog) {
        this.setDialog(dialog, true);
    }

    public MaterialSimpleListAdapter(Context context) {
        // ArrayAdapter writes each item's toString into the view with id android.R.id.title inside
        // md_simplelist_item.
        super(context, R.layout.md_simplelist_item, android.R.id.title);
    }

    @TargetApi(17)
    private boolean isRTL() {
        // The SDK check comes first, so getLayoutDirection, which exists only from API 17, is
        // never called on older devices.
        return Build.VERSION.SDK_INT >= 17
                && getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @TargetApi(17)
    private void setupGravity(ViewGroup parent) {
        if (isRTL()) {
            ((LinearLayout) parent).setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            parent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public boolean hasStableIds() {
        // Safe to claim because getItemId returns the position, so an id never changes while the
        // list is unchanged.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        MaterialSimpleListItem item = getItem(position);
        ImageView icon = (ImageView) view.findViewById(android.R.id.icon);
        icon.setImageDrawable(item.getIcon());
        // A missing icon is hidden with GONE rather than left empty, so it takes no space and the
        // title is not pushed sideways.
        icon.setVisibility(item.getIcon() == null ? View.GONE : View.VISIBLE);
        setupGravity((ViewGroup) view);
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDialog(MaterialDialog dialog, boolean shouldAutoDismiss) {
        this.dialog = dialog;
        dialog.getBuilder().autoDismiss(shouldAutoDismiss);
        // Redraws the rows after the dialog link changes.
        notifyDataSetChanged();
    }
}
