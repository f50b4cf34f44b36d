/*
 * Builds display options for avatars. One default drawable covers loading, failure and an empty
 * address, memory caching is always on, and disk caching follows the argument.
 */
package com.wellebex.core.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.wellebex.R;

/**
 * 图片加载参数
 */
public class ImageLoadOptions {

    /** 头像：加载中、失败与无地址时显示默认图 */
    public static DisplayImageOptions getHeadImageOptions(boolean cacheOnDisk) {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.wellebex_icon)
                .showImageOnFail(R.drawable.wellebex_icon).showImageForEmptyUri(R.drawable.wellebex_icon)
                .cacheInMemory(true).cacheOnDisk(cacheOnDisk).build();
    }
}
