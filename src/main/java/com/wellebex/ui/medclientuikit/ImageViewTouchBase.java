/*
 * An ImageView that sets its scale type to FIT_CENTER on construction; a later setScaleType call
 * can still change it.
 */
package com.wellebex.ui.medclientuikit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按比例居中显示整张图的图片控件
 */
public class ImageViewTouchBase extends ImageView {

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
