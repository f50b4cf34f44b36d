/*
 * Thin wrapper over Universal Image Loader's singleton that shows a url in an ImageView with
 * placeholders.
 */
package com.wellebex.hosinfo.v1.activity;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class ImageLoaderUtils {

    static void showImg(ImageView view, String url, int loadingRes, int failRes) {
        // A null or empty url and a failed load both show failRes; loadingRes shows while the
        // image loads.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(loadingRes)
                .showImageForEmptyUri(failRes).showImageOnFail(failRes).build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }
}
