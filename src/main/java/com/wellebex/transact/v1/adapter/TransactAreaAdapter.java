/*
 * Wheel adapter that lists area records by their area name. It uses the shared dialog row layout
 * and bold text, with a darker color for the selected row and a lighter one for the rest, and
 * starts at index 0. getItem swaps any null record from the base adapter for an empty-named
 * record. Because getItemText reads the name through that getItem, it always has an object to
 * read.
 */
package com.wellebex.transact.v1.adapter;

import android.content.Context;

import com.wellebex.R;
import com.wellebex.transact.v1.entity.db.AreaItemDB;
import com.wellebex.ui.wheel.adapters.ArrayWheelAdapter;

public class TransactAreaAdapter extends ArrayWheelAdapter<AreaItemDB> {
    public TransactAreaAdapter(Context context, AreaItemDB[] list) {
        super(context, list);
        this.setItemResource(R.layout.wellebex_item_dialog_transact_area_v1);
        this.setItemTextResource(R.id.areaDialogTvItem);
        this.setSelectedColor(context.getResources()
                .getColor(R.color.wellebex_app_color_87_black));
        this.setUnSelectedColor(context.getResources().getColor(
                R.color.wellebex_app_color_54_black));
        this.setCurrentIndex(0);
        this.setUseBoldText(true);
    }

    /**
     * 获取元素文本<br/>
     * 	 *
     * @param index
     *            数据索引
     * @return 元素文本
     */
    @Override
    public CharSequence getItemText(int index) {
        // Reads through the overridden getItem, so a null slot shows as an empty string instead of
        // failing on getAreaName.
        return this.getItem(index).getAreaName();
    }

    @Override
    public AreaItemDB getItem(int index) {
        AreaItemDB areaItemDB = super.getItem(index);
        if (areaItemDB == null) {
            // The placeholder is a new record with only the name set to empty. Its code and other
            // fields keep the entity's defaults.
            areaItemDB = new AreaItemDB();
            areaItemDB.setAreaName("");
        }
        return areaItemDB;
    }
}
