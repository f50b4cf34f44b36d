/*
 * Binds one patient card to a list row. createView inflates the row and caches its four child
 * views, then showData fills them from a PatientCardListRes and gives the default icon a click
 * handler. The handler is chosen by the item's current state. Both handler classes reach the
 * listener passed to the constructor through the static accessor. createView must run before
 * showData, because showData writes to the cached views and they are null until then.
 */
package com.wellebex.patient.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;
import com.wellebex.patient.v1.listener.IPatientSetDefaultListener;

public class PatientCardListViewHolder extends ViewHolderBase {

    private IPatientSetDefaultListener listener;

    static {
        fixHelper.fixfunc(new int[]{1366, 1367, 1368});
    }

    /**
     * Gives the click handlers in this package the private listener. Because they call it at click
     * time, the one set in the constructor is always the one notified.
     */
    static IPatientSetDefaultListener access$1(PatientCardListViewHolder holder) {
        return holder.listener;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.patient_item_card, null);
        patTvCardItemName = (TextView) v.findViewById(R.id.patTvCardItemName);
        patIvCardItemDefault = (ImageView) v.findViewById(R.id.patIvCardItemDefault);
        patTvCardItemNo = (TextView) v.findViewById(R.id.patTvCardItemNo);
        patTvCardItemInsurence = (TextView) v.findViewById(R.id.patTvCardItemInsurence);
        return v;
    }
    public PatientCardListViewHolder (IPatientSetDefaultListener listener) {
        this.listener = listener;
    }
    private TextView patTvCardItemName;
    private ImageView patIvCardItemDefault;
    private TextView patTvCardItemNo;
    private TextView patTvCardItemInsurence;


    public void showData(final int position, final PatientCardListRes itemData,View convertView) {
        patTvCardItemName.setText(itemData.getPatCardName());
        patTvCardItemNo.setText(itemData.getPatCardNo());
        // Only the exact string "1" selects the insured label (医保). Null or any other value shows
        // the self-pay label (自费).
        patTvCardItemInsurence.setText("1".equals(itemData.getPsvFlag()) ? "医保" : "自费");
        // The same flag picks both the on or off icon and the handler set below, so the picture
        // and the click action always agree.
        boolean isDefault = "1".equals(itemData.getDefaultFlag());
        patIvCardItemDefault.setImageResource(isDefault ? R.drawable.patient_card_default_on : R.drawable.patient_card_default_off);
        // 默认卡点击取消默认，其他卡点击设为默认
        patIvCardItemDefault.setOnClickListener(isDefault ? new PatientCardListViewHolder$1(this, itemData)
                : new PatientCardListViewHolder$2(this, itemData));
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (PatientCardListRes) itemData, convertView);
    }
}
