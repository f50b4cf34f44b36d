/*
 * Shows one floor plan image at a time for a building, with a spinner to pick the floor. The
 * building name, floor list and start index come from the state bundle. With no floors the
 * activity finishes; otherwise the index is clamped into range. The spinner is filled with floor
 * names, and the starting floor is selected through the same onItemSeleted path a user choice
 * takes, which sets the spinner text and loads that floor's picture into a zoomable view. Progress
 * shows while an image loads and ends on completion, failure or cancellation.
 */
package com.wellebex.hosnavi.v1.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.CustomSpinnper;
import com.wellebex.core.util.ToastUtil;
import com.wellebex.hosnavi.R;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.netbus.v1.response.hos.HosNaviFloorRes;
import com.wellebex.ui.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;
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
     * Same order as the spinner entries, so a spinner position indexes this list.
     */
    private ArrayList<HosNaviFloorRes> floorGraphs;

    static {
        fixHelper.fixfunc(new int[]{5856, 5857, 5858, 5859, 5860, 5861, 5862, 5863});
    }

    /**
     * Set in onItemSeleted and saved, so the same floor is shown again after recreation.
     */
    private int floorIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void initBundle(Bundle savedInstanceState) {
        // Without a bundle the list stays null and getInitData finishes the activity.
        if (savedInstanceState == null)
            return;
        buildName = savedInstanceState.getString(HosNaviConstant.NAVI_BUILD_NAME_EXTRA);
        floorGraphs = (ArrayList<HosNaviFloorRes>) savedInstanceState.getSerializable(HosNaviConstant.NAVI_FLOOR_LIST_EXTRA);
        floorIndex = savedInstanceState.getInt(HosNaviConstant.NAVI_FLOOR_INDEX_EXTRA, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hosnavi_graph;
    }

    @Override
    protected void initLayout() {
        // Menu and listener are set before the data check, so they exist even on the path that
        // finishes.
        wellebexToolBar.inflateMenu(R.menu.menu_hosnavi_graph);
        wellebexToolBar.setOnMenuItemClickListener(toolBarBtnClickListener);
        if (!getInitData())
            return;
        wellebexToolBar.setTitle(buildName);
        initFloorSpinnerView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(HosNaviConstant.NAVI_BUILD_NAME_EXTRA, buildName);
        outState.putSerializable(HosNaviConstant.NAVI_FLOOR_LIST_EXTRA, floorGraphs);
        outState.putInt(HosNaviConstant.NAVI_FLOOR_INDEX_EXTRA, floorIndex);
    }

    /**
     * 初始化底部按钮是否可以点击监听
     */
    Toolbar.OnMenuItemClickListener toolBarBtnClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1863, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // 楼层图复位
            hNaviFloorGraphView.getAttacher().update();
            // Every menu item does the same reset of the plan's zoom and position.
            return true;
        }
    };

    /**
     * 初始化楼层信息
     */
    private boolean getInitData() {
        if (floorGraphs == null || floorGraphs.isEmpty()) {
            finish();
            return false;
        }
        // Clamps into 0..size-1: with 3 floors an index of 5 becomes min(5, 2) = 2, and an index
        // of -1 becomes max(0, -1) = 0.
        floorIndex = Math.max(0, Math.min(floorIndex, floorGraphs.size() - 1));
        return true;
    }

    /**
     * 初始化楼层选择框
     */
    private void initFloorSpinnerView() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        for (HosNaviFloorRes floor : floorGraphs) {
            // Added in list order, so spinner position i names floorGraphs.get(i).
            adapter.add(floor.floorName);
        }
        hNaviFloorSpinnerView.setAdapter(adapter);
        hNaviFloorSpinnerView.setOnItemClickListener(this);
        // Called directly with null parent and view, which onItemSeleted does not read, so the
        // starting floor shows without a tap.
        onItemSeleted(null, null, floorIndex, floorIndex);
    }

    @Override
    public void onItemSeleted(AdapterView<?> parent, View view, int position, long id) {
        // Stored before loading, so a save during a slow load keeps the chosen floor.
        floorIndex = position;
        hNaviFloorSpinnerView.setText(floorGraphs.get(position).floorName);
        // The floor's picture field is the address the image loader fetches.
        loadFloorGraph(floorGraphs.get(position).picture);
    }

    /**
     * 加载后台返回楼层地图在PhotoView
     */
    private void loadFloorGraph(String seletedFloorUrl) {
        // Each load gets a new listener tied to this activity so it can drive the progress
        // indicator.
        ImageLoader.getInstance().displayImage(seletedFloorUrl, hNaviFloorGraphView, new ImageLoadListener(this));
    }

    /**
     * 图片加载监听
     *
     */
    private static class ImageLoadListener implements ImageLoadingListener {
        private final HosGraphActivity activity;

        static {
            fixHelper.fixfunc(new int[]{2036, 2037, 2038, 2039});
        }

        private ImageLoadListener(HosGraphActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            activity.startProgress();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            activity.endProgress();
            // On failure progress ends and a message is shown.
            ToastUtil.showMessage(R.string.hosnavi_graph_fail);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            activity.endProgress();
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            activity.endProgress();
        }

    }
}
