/*
 * Search-more row for department results; it keeps the base behavior, showing name and address and
 * passing no image URL to the loader.
 */
package com.wellebex.search.v1.viewholder;

import android.app.Activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.wellebex.netbus.v1.response.main.DeptSearchRes;

/**
 * 搜索更多：科室
 */
public class DeptIntroduceListViewHolder extends SearchItemViewHolder<DeptSearchRes> {

    public DeptIntroduceListViewHolder(Activity activity, DisplayImageOptions options) {
        super(activity, options);
    }
}
