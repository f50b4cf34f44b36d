/*
 * Extends the v1 home activity with a one-time overlay of guide images. After the normal layout is
 * built, the images in the wellebex_main_masks array are shown full-screen over the window, unless
 * the wellebexMainMask preference says they were seen. MainActivityClickListener steps through
 * them using the two accessors.
 */
package com.wellebex.main.v2.activity;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 改版首页Activity
 */
public class MainActivity extends com.wellebex.main.v1.activity.MainActivity {
    //首页遮罩相关属性
    private List<Integer> maskImgIds = null;
    /**
     * Index into maskImgIds of the image now on screen.
     */
    private int maskPoint = 0;
    // 遮罩看过后不再显示
    static final String PREF_MASK = "wellebexMainMask";
    static final String KEY_MASK_SHOWN = "maskShown";

    static {
        fixHelper.fixfunc(new int[]{6091, 1});
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        SharedPreferences preferences = getSharedPreferences(PREF_MASK, MODE_PRIVATE);
        if (preferences.getBoolean(KEY_MASK_SHOWN, false)) {
            return;
        }
        maskImgIds = new ArrayList<Integer>();
        TypedArray masks = getResources().obtainTypedArray(R.array.wellebex_main_masks);
        for (int i = 0; i < masks.length(); i++) {
            maskImgIds.add(masks.getResourceId(i, 0));
        }
        masks.recycle();
        // An empty array shows no overlay and leaves the flag unset.
        if (maskImgIds.isEmpty()) {
            return;
        }
        // 首次进入首页时盖一层说明图，点击逐张翻过
        ImageView maskView = new ImageView(this);
        maskView.setScaleType(ImageView.ScaleType.FIT_XY);
        maskView.setImageResource(maskImgIds.get(maskPoint));
        maskView.setOnClickListener(new MainActivityClickListener(this));
        ((ViewGroup) getWindow().getDecorView()).addView(maskView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Lets MainActivityClickListener read the image list.
     */
    static List<Integer> access$0(MainActivity activity) {
        return activity.maskImgIds;
    }

    /**
     * Moves to the next image and returns the new index, which equals the list size once the last
     * image has been passed.
     */
    static int access$1(MainActivity activity) {
        return ++activity.maskPoint;
    }
}
