/*
 * Wheel adapter that lists patient card types by their card type name. It reuses the area dialog's
 * row layout and text view, with bold text, and starts at index 0. getItem replaces a null entry
 * from the base adapter with an instance from PatientCardTypeListRes.getNewInstance. getItemText
 * therefore never calls getCardTypeName on null.
 */
package com.wellebex.transact.v1.adapter;

import android.content.Context;

import com.wellebex.R;
import com.wellebex.netbus.v1.response.patient.PatientCardTypeListRes;
import com.wellebex.ui.wheel.adapters.ArrayWheelAdapter;

public class TransactCardAdapter extends ArrayWheelAdapter<PatientCardTypeListRes> {
    public TransactCardAdapter(Context context, PatientCardTypeListRes[] list) {
        super(context, list);
        this.setItemResource(R.layout.wellebex_item_dialog_transact_area_v1);
        this.setItemTextResource(R.id.areaDialogTvItem);
        // The selected-row color here is the base dialog wheel color, not the 87-black color the
        // area adapter uses. Unselected rows share the same 54-black color.
        this.setSelectedColor(context.getResources().getColor(
                R.color.wellebex_base_dialog_wheel_select));
        this.setUnSelectedColor(context.getResources().getColor(
                R.color.wellebex_app_color_54_black));
        this.setCurrentIndex(0);
        this.setUseBoldText(true);
    }

    @Override
    public CharSequence getItemText(int index) {
        // Goes through the overridden getItem, so an out-of-data slot shows whatever name the
        // factory instance carries.
        return this.getItem(index).getCardTypeName();
    }

    @Override
    public PatientCardTypeListRes getItem(int index) {
        PatientCardTypeListRes patientCardTypeListRes = super.getItem(index);
        if (patientCardTypeListRes == null) {
            // Each null lookup builds a fresh instance. Callers get a usable object but not one
            // stored in the adapter's data.
            patientCardTypeListRes = PatientCardTypeListRes.getNewInstance();
        }
        return patientCardTypeListRes;
    }

}
