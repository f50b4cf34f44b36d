/*
 * Search-more row for doctors that adds a two-line description and uses the head photo as the row
 * image.
 */
package com.wellebex.search.v1.viewholder;

import android.app.Activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.wellebex.netbus.v1.response.main.DocSearchRes;

/**
 * 搜索更多：医生（职称、科室、擅长与头像）
 */
public class DoctorIntroduceListViewHolder extends SearchItemViewHolder<DocSearchRes> {

    public DoctorIntroduceListViewHolder(Activity activity, DisplayImageOptions options) {
        super(activity, options);
    }

    @Override
    String desc(DocSearchRes itemData) {
        // For title T, address A and goodAt G the text is T, two spaces, A, a line break, then G.
        return itemData.getTitle() + "  " + itemData.getAddress() + "\n" + itemData.getGoodAt();
    }

    @Override
    String image(DocSearchRes itemData) {
        return itemData.getHeadPhoto();
    }
}
