/*
 * Shows one HosClinicListRes entry as a single-name row. createView inflates reg_dept_list_item
 * and caches its name TextView, and showData then writes depSectionName into that cached view.
 */
package com.wellebex.office.v1.viewholder;

import com.wellebex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.hos.HosClinicListRes;

/**
 * 科室列表的view holder
 */
public class DeptListViewHolder extends ViewHolderBase<HosClinicListRes> {

    private TextView deptNameTextView;

    static {
        fixHelper.fixfunc(new int[]{3357, 3358, 3359});
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Because the parent is null, the root layout params of the item layout are not applied to
        // the returned view.
        View view = layoutInflater.inflate(R.layout.reg_dept_list_item, null);
        deptNameTextView = (TextView) view.findViewById(R.id.deptNameTextView);
        return view;
    }

    @Override
    public void showData(int position, HosClinicListRes clinicListRes, View customView) {
        // This depends on deptNameTextView being set by an earlier createView call on this holder.
        deptNameTextView.setText(clinicListRes.depSectionName);
    }
}
