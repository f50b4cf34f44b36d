/*
 * Binds one HosGeneralSchListRes schedule entry to a doctor row showing photo, name, title with
 * schedule time, remaining count and a specialty line. The constructor reads the specialty prefix
 * from resources once. createView inflates the row and caches five views. showData fills those
 * cached views, so it depends on createView having run first on the same holder.
 */
package com.wellebex.office.v1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListRes;
import com.wellebex.ui.roundImageView.RoundedImageView;

/**
 * 科室专家列表viewholder
 */
public class DeptDocListViewHolder extends ViewHolderBase<HosGeneralSchListRes> {

    private RoundedImageView logoView;
    private TextView docNameView;
    private TextView numView;
    private TextView docTitleView;
    private TextView goodAtView;
    /**
     * Read once per holder in the constructor, then put in front of every specialty line that
     * showData writes.
     */
    private String goodAtPrefix;

    static {
        fixHelper.fixfunc(new int[]{752, 753, 754});
    }

    public DeptDocListViewHolder(Context context){
        super();

        goodAtPrefix = context.getResources().getString(R.string.wellebex_office_expert_sch_good_at_hint);
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_item_office_doc, null);
        logoView = (RoundedImageView) view.findViewById(R.id.offDocLogoView);
        docNameView = (TextView) view.findViewById(R.id.offDocNameView);
        docTitleView = (TextView) view.findViewById(R.id.offDocTitleView);
        numView = (TextView) view.findViewById(R.id.offDocNumView);
        goodAtView = (TextView) view.findViewById(R.id.offDocGoodAtView);
        return view;
    }

    @Override
    public void showData(int position, HosGeneralSchListRes hosDoctorListRes, View customView) {
        // Uses ImageLoader's default display options, and the image may arrive after this method
        // has returned.
        ImageLoader.getInstance().displayImage(hosDoctorListRes.headPhoto, logoView);
        docNameView.setText(hosDoctorListRes.docName);
        // Title T, date D, start S and end E give the text "T  D S-E": two spaces after the title,
        // one space before the time range, and a dash between the two times.
        docTitleView.setText(hosDoctorListRes.docTitle + "  " + hosDoctorListRes.schDate + " "
                + hosDoctorListRes.startTime + "-" + hosDoctorListRes.endTime);
        // 剩余号数
        numView.setText(String.valueOf(hosDoctorListRes.remainNo));
        // A null goodAt leaves only the prefix, so the row never shows the word null after it.
        goodAtView.setText(goodAtPrefix + (hosDoctorListRes.goodAt == null ? "" : hosDoctorListRes.goodAt));
    }
}
