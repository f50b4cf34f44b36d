package com.wellebex.office.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;

/**
 * 科室列表view holder
 */
public class OfficeListViewHolder extends ViewHolderBase<HosOffListRes> {

    private TextView officeNameTextView;

    static {
        // Runs once at class load; the three ids are passed unchanged and in this order.
        fixHelper.fixfunc(new int[]{10004, 10005, 10006});
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_item_office_child, null);
        officeNameTextView = (TextView) view.findViewById(R.id.officeNameTextView);
        return view;
    }

    /**
     * Declared native; i is the row position passed by the adapter.
     */
    @Override
    public void showData(int i, HosOffListRes itemData, View customView) {
        officeNameTextView.setText(itemData.depSectionName);
    }
}
