/*
 * Search-more row for hospital results typed as plain RespBasicData, showing name and address with
 * no image URL.
 */
package com.wellebex.search.v1.viewholder;

import android.app.Activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.wellebex.netbus.v1.response.RespBasicData;

/**
 * 搜索更多：医院
 */
public class HospitalIntroduceListViewHolder extends SearchItemViewHolder<RespBasicData> {

    public HospitalIntroduceListViewHolder(Activity activity, DisplayImageOptions options) {
        super(activity, options);
    }
}
