/*
 * Binds one HosDoctorListPageDocRes doctor to a row with photo, name, title, section, count and
 * specialty. The constructor fixes two things for the holder's lifetime: the specialty prefix
 * string and the image display options. createView caches six views from the row layout. showData
 * fills those cached views, so it must follow createView on the same holder.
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
import com.wellebex.netbus.v1.response.hos.HosDoctorListPageDocRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 专家列表view holder
 */
public class OfficeDocListViewHolder extends ViewHolderBase<HosDoctorListPageDocRes> {

    private RoundedImageView logoView;
    private TextView nameView;
    private TextView numView;
    private TextView titleView;
    private TextView goodAtView;
    private TextView offView;
    private String goodAtPrefix;
    /**
     * Supplied by the caller and passed to every image load, so all rows from this holder share
     * one set of display options.
     */
    private DisplayImageOptions options;

    static {
        fixHelper.fixfunc(new int[]{6522, 6523, 6524});
    }

    public OfficeDocListViewHolder(Context context, DisplayImageOptions options){
        super();

        // Resolved once here rather than on each bind, and put in front of every specialty line.
        goodAtPrefix = context.getResources().getString(R.string.wellebex_office_expert_sch_good_at_hint);
        this.options = options;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_item_office_doc, null);
        logoView = (RoundedImageView) view.findViewById(R.id.offDocLogoView);
        nameView = (TextView) view.findViewById(R.id.offDocNameView);
        titleView = (TextView) view.findViewById(R.id.offDocTitleView);
        // This view is looked up here, but DeptDocListViewHolder, which uses the same layout, does
        // not look it up.
        offView = (TextView) view.findViewById(R.id.offDocOffView);
        numView = (TextView) view.findViewById(R.id.offDocNumView);
        goodAtView = (TextView) view.findViewById(R.id.offDocGoodAtView);
        return view;
    }

    @Override
    public void showData(int i, HosDoctorListPageDocRes hosDoctorListRes, View customView) {
        // The caller's options apply to this load, and the photo may be set after the method
        // returns.
        ImageLoader.getInstance().displayImage(hosDoctorListRes.getHeadPhoto(), logoView, options);
        nameView.setText(hosDoctorListRes.getName());
        titleView.setText(hosDoctorListRes.getTitleShown());
        offView.setText(hosDoctorListRes.getSectName());
        // The count from getNum is turned into text, so a count of 3 displays as "3".
        numView.setText(String.valueOf(hosDoctorListRes.getNum()));
        // getGoodAt is called twice; when it returns null the line holds only the prefix.
        goodAtView.setText(goodAtPrefix + (hosDoctorListRes.getGoodAt() == null ? "" : hosDoctorListRes.getGoodAt()));
    }
}
