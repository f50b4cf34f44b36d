package com.wellebex.doctor.v1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.hos.HosMyDocListRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 预约挂号-我的医生
 */
public class MyDocListViewHolder extends ViewHolderBase {
    private String goodAtPrefix;
    private RoundedImageView myDocLogoView;
    private TextView myDocNameView;
    private TextView myDocTitleView;
    private TextView myDocOffView;
    private TextView myFollowView;
    private TextView myGoodAtView;
    private DisplayImageOptions option;

    static {
        fixHelper.fixfunc(new int[]{9031, 9032, 9033});
    }

    /**
     * The specialty prefix is read from resources once, here in the constructor, so each bind
     * needs no lookup.
     */
    public MyDocListViewHolder(Context context, DisplayImageOptions option) {
        this.goodAtPrefix = context.getResources().getString(R.string.wellebex_my_doc_list_good_at_hint);

        // Image display options are supplied by the caller, so all rows share one configuration.
        this.option = option;
    }

    @Override
    public native View createView(LayoutInflater inflater);

    /**
     * Untyped adapter entry point. The HosMyDocListRes overload does the binding.
     */
    @Override
    public native void showData(int position, Object itemData, View convertView);

    public native void showData(int position, HosMyDocListRes itemData, View convertView);
}
