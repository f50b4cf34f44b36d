package com.wellebex.patient.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import com.wellebex.patient.v1.listener.IPatientSetDefaultListener;

/**
 * Row holder for one patient card. The listener passed to the constructor is kept for the row's
 * click handlers.
 */
public class PatientCardListViewHolder extends ViewHolderBase {

    private IPatientSetDefaultListener listener;

    static {
        // Runs once when the class loads, before any holder is built. The ids listed here go
        // unchanged to fixHelper.
        fixHelper.fixfunc(new int[]{1366, 1367, 1368});
    }

    /**
     * Lets the click classes in this package reach the private listener. It returns whatever the
     * constructor stored, which may be null.
     */
    static IPatientSetDefaultListener access$1(PatientCardListViewHolder holder) {
        return holder.listener;
    }

    @Override
    public native View createView(LayoutInflater layoutInflater);
    /**
     * The listener is stored as given, with no null check.
     */
    public PatientCardListViewHolder (IPatientSetDefaultListener listener) {
        this.listener = listener;
    }
    private TextView patTvCardItemName;
    private ImageView patIvCardItemDefault;
    private TextView patTvCardItemNo;
    private TextView patTvCardItemInsurence;


    /**
     * Typed variant of showData for one card row.
     */
    public native void showData(final int position, final PatientCardListRes itemData,View convertView);

    @Override
    public native void showData(int position, Object itemData, View convertView);
}
