package com.wellebex.hosnavi.v1.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.CustomSpinnper;
import com.wellebex.netbus.v1.response.hos.HosNaviFloorRes;
import com.wellebex.ui.photoview.PhotoView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * 地图楼层展示（ Spinner）
 *
 */
public class HosGraphActivity extends WellebexBaseActivity implements CustomSpinnper.OnItemSeletedListener {

    private String buildName;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private CustomSpinnper hNaviFloorSpinnerView;
    @InjectView
    private PhotoView hNaviFloorGraphView;
    /**
     * Declared as ArrayList, not List, to match the type it is stored and restored as.
     */
    private ArrayList<HosNaviFloorRes> floorGraphs;

    static {
        // Runs once at class load, before any native method below.
        fixHelper.fixfunc(new int[]{5856, 5857, 5858, 5859, 5860, 5861, 5862, 5863});
    }

    @Override
    protected native void initBundle(Bundle savedInstanceState);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    /**
     * 初始化底部按钮是否可以点击监听
     */
    Toolbar.OnMenuItemClickListener toolBarBtnClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1863, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    /**
     * 初始化楼层信息
     */
    private native boolean getInitData();

    /**
     * 初始化楼层选择框
     */
    private native void initFloorSpinnerView();

    @Override
    public native void onItemSeleted(AdapterView<?> parent, View view, int position, long id);

    /**
     * 加载后台返回楼层地图在PhotoView
     */
    private native void loadFloorGraph(String seletedFloorUrl);

    /**
     * 图片加载监听
     *
     */
    private static class ImageLoadListener implements ImageLoadingListener {
        /**
         * A static nested class, so the activity is reached only through this final field.
         */
        private final HosGraphActivity activity;

        static {
            fixHelper.fixfunc(new int[]{2036, 2037, 2038, 2039});
        }

        private ImageLoadListener(HosGraphActivity activity) {
            // An explicit call to Object's constructor. It does the same as the implicit call
            // would.
            super();
            this.activity = activity;
        }

        /**
         * The four callbacks below are the full ImageLoadingListener contract. All four must stay,
         * even if one of them does nothing.
         */
        @Override
        public native void onLoadingStarted(String imageUri, View view);

        @Override
        public native void onLoadingFailed(String imageUri, View view, FailReason failReason);

        @Override
        public native void onLoadingCancelled(String imageUri, View view);

        @Override
        public native void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    }
}
