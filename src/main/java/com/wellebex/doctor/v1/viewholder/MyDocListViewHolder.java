/*
 * Binds one row of the user's doctor list. The photo is loaded through Universal Image Loader with
 * the options passed in, and the name, title, office, a follow mark and a good-at line are filled
 * from a HosMyDocListRes. The good-at prefix is read from resources once in the constructor, so
 * each bind only concatenates strings.
 */
package com.wellebex.doctor.v1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.hos.HosMyDocListRes;
import com.nostra13.universalimageloader.core.ImageLoader;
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

    public MyDocListViewHolder(Context context, DisplayImageOptions option) {
        // The context is used only here; the holder keeps the resolved string, not the context.
        this.goodAtPrefix = context.getResources().getString(R.string.wellebex_my_doc_list_good_at_hint);

        this.option = option;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_my_doc, null);
        myDocLogoView = (RoundedImageView) view.findViewById(R.id.myDocLogoView);
        myDocNameView = (TextView) view.findViewById(R.id.myDocNameView);
        myDocTitleView = (TextView) view.findViewById(R.id.myDocTitleView);
        myDocOffView = (TextView) view.findViewById(R.id.myDocOffView);
        myFollowView = (TextView) view.findViewById(R.id.myFollowView);
        myGoodAtView = (TextView) view.findViewById(R.id.myGoodAtView);
        return view;
    }

    /**
     * Adapter entry point; it passes to the typed overload, and any other item type throws
     * ClassCastException.
     */
    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (HosMyDocListRes) itemData, convertView);
    }

    public void showData(int position, HosMyDocListRes itemData, View convertView) {
        ImageLoader.getInstance().displayImage(itemData.getPhoto(), myDocLogoView, option);
        myDocNameView.setText(itemData.getDocName());
        myDocTitleView.setText(itemData.getTitle());
        myDocOffView.setText(itemData.getOfficeName());
        // the mark shows only for a doctor no longer followed
        myFollowView.setVisibility(itemData.isFollow() ? View.GONE : View.VISIBLE);
        // A null goodAt gives only the prefix, not the text "null"; for example, prefix P and
        // goodAt X give "PX".
        myGoodAtView.setText(goodAtPrefix + (itemData.getGoodAt() == null ? "" : itemData.getGoodAt()));
    }
}
