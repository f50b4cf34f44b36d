/*
 * Binds one doctor of a subscribed hospital to a row view. createView inflates the layout and
 * keeps its child views, then showData fills in the doctor's photo through ImageLoader, the name
 * and the section for a given position.
 */
package com.wellebex.main.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.main.v1.entity.db.DoctorItemDB;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 用户订阅医院的医生列表adapter的ViewHolder实现
 */
public class HosDocListViewHolder extends ViewHolderBase {
    private DisplayImageOptions options;
    /**
     * Item count fixed at construction; it must match the list the adapter shows, or the wrong row
     * loses its divider.
     */
    private int totalCount;

    //holder使用的控件
    private RoundedImageView mainDocIvLogo;
    private TextView mainDocTvName;
    private TextView mainDocTvSection;
    private View mainDocDivideRight;

    static {
        fixHelper.fixfunc(new int[]{234, 235, 236});
    }

    public HosDocListViewHolder(DisplayImageOptions options, int totalCount) {
        this.options = options;
        this.totalCount = totalCount;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_item_main_doc, null);
        mainDocIvLogo = (RoundedImageView) view.findViewById(R.id.mainDocIvLogo);
        mainDocTvName = (TextView) view.findViewById(R.id.mainDocTvName);
        mainDocTvSection = (TextView) view.findViewById(R.id.mainDocTvSection);
        mainDocDivideRight = view.findViewById(R.id.mainDocDivideRight);
        return view;
    }

    /**
     * Needs createView to have run on this holder first, since it writes to the views found there.
     * Example: with totalCount 5, position 4 hides the right divider and positions 0 to 3 show it.
     */
    public void showData(int position, DoctorItemDB doctorItem, View container) {
        ImageLoader.getInstance().displayImage(doctorItem.getHeadPhoto(), mainDocIvLogo, options);
        mainDocTvName.setText(doctorItem.getName());
        mainDocTvSection.setText(doctorItem.getSectName());
        // 最后一项右侧不要分割线
        mainDocDivideRight.setVisibility(position == totalCount - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showData(int position, Object itemData, View container) {
        // The adapter passes items as Object; anything other than a DoctorItemDB fails the cast.
        showData(position, (DoctorItemDB) itemData, container);
    }
}
