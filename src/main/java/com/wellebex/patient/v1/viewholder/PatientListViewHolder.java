package com.wellebex.patient.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.patient.PatientListRes;

/**
 * Row holder for one patient. The bind-card flag is fixed per holder at construction.
 */
public class PatientListViewHolder extends ViewHolderBase {

    static {
        // Runs once at class load, before any holder exists; the ids go to fixHelper unchanged.
        fixHelper.fixfunc(new int[]{3413, 3414, 3415});
    }

    @Override
    public native View createView(LayoutInflater layoutInflater);
    /**
     * The flag is a String, not a boolean, and is stored without checking for null or empty.
     */
    public PatientListViewHolder (String isNeedBindPatCard) {
        this.isNeedBindPatCard = isNeedBindPatCard;
    }
    private TextView patTvPatItemDefault;
    private TextView patTvPatItemName;
    private TextView patTvPatItemCard;
    private TextView patTvPatItemCardType;
    private TextView patTvPatItemInsurence;
    private LinearLayout patLlCardLayout;
    private String isNeedBindPatCard;

    /**
     * Typed variant of showData for one patient row.
     */
    public native void showData(final int position, final PatientListRes itemData, View convertView);

    @Override
    public native void showData(int position, Object itemData, View convertView);
}
