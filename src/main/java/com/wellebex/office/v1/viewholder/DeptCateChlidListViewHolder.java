/*
 * Shows one HosClinicListRes entry as a row holding only its section name. createView inflates the
 * wellebex_item_office_child layout and keeps its name TextView, and showData later writes
 * depSectionName into that same view.
 */
package com.wellebex.office.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.hos.HosClinicListRes;

/**
 * 科室二级分类列表的view holder
 */
public class DeptCateChlidListViewHolder extends ViewHolderBase<HosClinicListRes> {

    private TextView officeNameTextView;

    static {
        fixHelper.fixfunc(new int[]{6140, 6141, 6142});
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // A null parent is passed, so the layout params of the root element are not applied to the
        // returned row view.
        View view = layoutInflater.inflate(R.layout.wellebex_item_office_child, null);
        officeNameTextView = (TextView) view.findViewById(R.id.officeNameTextView);
        return view;
    }

    @Override
    public void showData(int position, HosClinicListRes clinicListRes, View customView) {
        // The view comes from createView, so createView must run on this holder before showData.
        officeNameTextView.setText(clinicListRes.depSectionName);
    }
}
