/*
 * Shows one HosOffListRes entry as a name-only row. createView inflates wellebex_item_office_child
 * and caches its TextView, and showData writes depSectionName into that view for each bound item.
 */
package com.wellebex.office.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;

/**
 * 二级科室列表view holder
 */
public class OffCateChildListViewHolder extends ViewHolderBase<HosOffListRes> {

    private TextView officeNameTextView;

    static {
        fixHelper.fixfunc(new int[]{2079, 2080, 2081});
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Uses the same row layout and view id as the other name-only holders, with a null parent
        // so the root layout params are ignored.
        View view = layoutInflater.inflate(R.layout.wellebex_item_office_child, null);
        officeNameTextView = (TextView) view.findViewById(R.id.officeNameTextView);
        return view;
    }

    @Override
    public void showData(int position, HosOffListRes itemData, View customView) {
        // Requires the TextView cached by createView on this same holder instance.
        officeNameTextView.setText(itemData.depSectionName);
    }
}
