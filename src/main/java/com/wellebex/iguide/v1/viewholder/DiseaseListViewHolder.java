/*
 * Row holder for DiseaseSymptomsRes items: createView inflates the shared iguide row layout and
 * keeps its name TextView, and showData writes the symptom's name into it, so createView must run
 * before showData.
 */
package com.wellebex.iguide.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.iguide.DiseaseSymptomsRes;

/**
 * @function 列表项 ViewHolder，减少findViewById 调用提高效率
 */
public class DiseaseListViewHolder extends ViewHolderBase {

    private TextView bodyNameView;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_item_iguide_row, null);
        bodyNameView = (TextView) view.findViewById(R.id.iguideTvRowName);
        return view;
    }

    @Override
    public void showData(int position, Object itemData, View viewClick) {
        // Casts the generic item to DiseaseSymptomsRes; an item of any other type throws
        // ClassCastException here.
        showData(position, (DiseaseSymptomsRes) itemData, viewClick);
    }

    public void showData(int position, DiseaseSymptomsRes mDiseaseSymptomsRes, View viewClick) {
        bodyNameView.setText(mDiseaseSymptomsRes.name);
    }
}
