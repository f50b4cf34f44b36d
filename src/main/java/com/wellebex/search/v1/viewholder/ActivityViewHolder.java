/*
 * Search-more row built from OffSearchRes that keeps the base defaults: name, address as
 * description and no image URL.
 */
package com.wellebex.search.v1.viewholder;

import android.app.Activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.wellebex.netbus.v1.response.main.OffSearchRes;

/**
 * 搜索更多：相关应用
 */
public class ActivityViewHolder extends SearchItemViewHolder<OffSearchRes> {

    public ActivityViewHolder(Activity activity, DisplayImageOptions options) {
        super(activity, options);
    }
}
