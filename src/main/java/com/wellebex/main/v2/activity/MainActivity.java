package com.wellebex.main.v2.activity;

import com.ali.fixHelper;

import java.util.List;

/**
 * 改版首页Activity
 */
public class MainActivity extends com.wellebex.main.v1.activity.MainActivity {
    //首页遮罩相关属性
    private List<Integer> maskImgIds = null;
    /**
     * Index into maskImgIds. It starts at 0, the first mask image.
     */
    private int maskPoint = 0;

    static {
        fixHelper.fixfunc(new int[]{6091, 1});
    }

    /**
     * Overrides the v1 home page layout setup.
     */
    @Override
    protected native void initLayout();
}
