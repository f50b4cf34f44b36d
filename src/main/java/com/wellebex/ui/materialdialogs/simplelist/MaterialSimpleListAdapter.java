package com.wellebex.ui.materialdialogs.simplelist;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;

public class MaterialSimpleListAdapter extends ArrayAdapter<MaterialSimpleListItem> {

    static{
        fixHelper.fixfunc(new int[]{6921,6922,6923,6924,6925,6926});//MaterialSimpleListAdapter.java
    }
    private MaterialDialog dialog;
    public void setDialog(MaterialDialog dialog) {
        // Always passes true for shouldAutoDismiss; call the two-argument overload to choose
        // otherwise.
        this.setDialog(dialog, true);
    }

    public MaterialSimpleListAdapter(Context context) {
        // Rows are inflated from md_simplelist_item, and the base adapter's own text binding
        // targets android.R.id.title inside that layout.
        super(context, R.layout.md_simplelist_item, android.R.id.title);
    }

    /**
     * TargetApi only quiets lint for API 17 calls; it adds no runtime check of the SDK level.
     */
    @TargetApi(17)
    private native boolean isRTL();

    @TargetApi(17)
    private native void setupGravity(ViewGroup parent);

    @Override
    public native boolean hasStableIds();

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    @Override
    public native long getItemId(int position);

    public native void setDialog(MaterialDialog dialog, boolean shouldAutoDismiss);
}
