/*
 * Shows a list of strings as the items of a wheel picker by inflating the picker item layout and
 * putting each string into its text view; a null list counts as zero items.
 */
package com.wellebex.gravida.v1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class GravidaWheelAdapter extends AbstractWheelTextAdapter{
    private List<String> dataList;

    static
    {
        fixHelper.fixfunc(new int[]{2853, 2854, 2855});
    }

    public GravidaWheelAdapter(Context context, List<String> dataList) {
        // The zero is passed on as the base adapter's text resource, and the real text view id is
        // set just below through setItemTextResource.
        super(context, R.layout.threelink_picker_data_layout, 0);
        this.dataList = dataList;
        setItemTextResource(R.id.country_name);
    }

    @Override
    public View getItem(int index, View convertView,
                               ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }

    @Override
    public int getItemsCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // There is no bounds check, so an index outside the list throws from List.get.
        return dataList.get(index);
    }
}
