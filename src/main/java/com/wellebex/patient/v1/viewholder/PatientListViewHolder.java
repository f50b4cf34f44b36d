/*
 * Binds one patient to a list row. createView inflates the row and caches six child views, and
 * showData fills them from a PatientListRes. The flag given to the constructor decides whether
 * card details can show at all. Unless it is exactly "1", every row hides the card block and shows
 * the not-bound label, even when the patient has a card number. createView must run before
 * showData.
 */
package com.wellebex.patient.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.patient.PatientListRes;

public class PatientListViewHolder extends ViewHolderBase {

    static {
        fixHelper.fixfunc(new int[]{3413, 3414, 3415});
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.patient_item_list, null);
        patTvPatItemDefault = (TextView) v.findViewById(R.id.patTvPatItemDefault);
        patTvPatItemName = (TextView) v.findViewById(R.id.patTvPatItemName);
        patTvPatItemCard = (TextView) v.findViewById(R.id.patTvPatItemCard);
        patTvPatItemCardType = (TextView) v.findViewById(R.id.patTvPatItemCardType);
        patTvPatItemInsurence = (TextView) v.findViewById(R.id.patTvPatItemInsurence);
        patLlCardLayout = (LinearLayout) v.findViewById(R.id.patLlCardLayout);
        return v;
    }
    /**
     * The flag is compared as the string "1"; null or any other value turns card display off for
     * every row.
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

    public void showData(final int position, final PatientListRes itemData, View convertView) {
        patTvPatItemName.setText(itemData.getPatientName());
        // The default tag shows only for defaultFlag "1". Any other value uses GONE, so the tag
        // takes no space in the row.
        patTvPatItemDefault.setVisibility("1".equals(itemData.getDefaultFlag()) ? View.VISIBLE : View.GONE);
        // 需绑卡时显示默认卡
        boolean hasCard = "1".equals(isNeedBindPatCard) && itemData.getPatCardNo() != null;
        patLlCardLayout.setVisibility(hasCard ? View.VISIBLE : View.GONE);
        // Each text is set on both branches, so nothing from an earlier showData call stays in the
        // row. For example, with flag "1" and card number "123", hasCard is true: the block shows,
        // number and card name are filled, and the insurance text is empty.
        patTvPatItemCard.setText(hasCard ? itemData.getPatCardNo() : "");
        patTvPatItemCardType.setText(hasCard ? itemData.getPatCardName() : "");
        // A null card number counts as no card, so the not-bound label (未绑定就诊卡) is shown.
        patTvPatItemInsurence.setText(hasCard ? "" : "未绑定就诊卡");
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (PatientListRes) itemData, convertView);
    }
}
