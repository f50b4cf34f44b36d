/*
 * List adapter over patient records that marks the current patient's row as activated. Each
 * getView call builds a fresh PatientListViewHolder and view, fills it, then sets the activated
 * state.
 */
package com.wellebex.patient.v1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.netbus.v1.response.patient.PatientListRes;
import com.wellebex.patient.v1.listener.IPatientSelectEditClickListener;
import com.wellebex.patient.v1.viewholder.PatientListViewHolder;

import java.util.List;

/**
 * 选择就诊人列表，当前就诊人标为选中
 */
public class PatientListForSelectAdapter extends BaseAdapter {

    private final List<PatientListRes> list;
    private final String isNeedBindPatCard;
    private final long curPatId;
    private final Context context;

    public PatientListForSelectAdapter(List<PatientListRes> list, String isNeedBindPatCard, long curPatId, Context context,
                                       IPatientSelectEditClickListener listener) {
        // The list is kept as passed, so changes made to it later show up the next time rows are
        // drawn.
        this.list = list;
        this.isNeedBindPatCard = isNeedBindPatCard;
        this.curPatId = curPatId;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatientListViewHolder holder = new PatientListViewHolder(isNeedBindPatCard);
        View v = holder.createView(android.view.LayoutInflater.from(context));
        holder.showData(position, list.get(position), v);
        // curPatId is turned into a string and compared with getPatientId. For example, 42 matches
        // "42", while a null id matches nothing.
        v.setActivated(String.valueOf(curPatId).equals(list.get(position).getPatientId()));
        return v;
    }
}
