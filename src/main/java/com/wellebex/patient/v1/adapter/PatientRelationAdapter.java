/*
 * Adapter over relation names that shows a check mark on the row whose position matches rel.
 */
package com.wellebex.patient.v1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.R;

/**
 * 就诊人关系列表，行号即关系代码
 */
public class PatientRelationAdapter extends BaseAdapter {

    private final String[] relations;
    /**
     * Null until setRel runs, so no row is checked at first.
     */
    private String rel;

    public PatientRelationAdapter(String[] relations) {
        this.relations = relations;
    }

    public void setRel(String rel) {
        this.rel = rel;
        // Redraws the rows so the check follows the new value.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return relations.length;
    }

    @Override
    public Object getItem(int position) {
        return relations[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_item_relation, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.patTvRelItemName)).setText(relations[position]);
        // For example, rel "2" checks the third row. INVISIBLE keeps the space, so the text stays
        // aligned.
        convertView.findViewById(R.id.patIvRelItemCheck).setVisibility(String.valueOf(position).equals(rel) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
