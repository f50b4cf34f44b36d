/*
 * Shows a hospital area's inner map with clickable building regions. The area id comes from the
 * launching intent, and a missing or negative id finishes the activity. Otherwise the graph view
 * gets this activity as its click listener and the map data is requested. A non-null response
 * turns each building's id, name and coords into a region, gives the regions to the view and loads
 * the map picture into it; a null response or a failure shows a fail view whose click requests
 * again. A region click opens HosBuildActivity with that building and the full building list.
 */
package com.wellebex.hosnavi.v1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.hosnavi.R;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.hosnavi.v1.view.HosGraphPartData;
import com.wellebex.hosnavi.v1.view.HosGraphView;
import com.wellebex.hosnavi.v1.view.IHosGraphCliclListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.NaviRequestManager;
import com.wellebex.netbus.v1.response.hos.HosNaviAreaRes;
import com.wellebex.netbus.v1.response.hos.HosNaviInnerRes;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院内部地图Activity
 */


public class HosInnerActivity extends WellebexBaseActivity implements IHosGraphCliclListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private HosGraphView naviGraphView;
    /**
     * Set from each successful response and sent whole to HosBuildActivity, so its wheel can
     * switch between all buildings.
     */
    private ArrayList<HosNaviAreaRes> hosNaviBuilds;
    private long hosAreaId = 0;

    static {
        fixHelper.fixfunc(new int[]{2861, 2862, 2863, 2864, 2865, 2866, 2867});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hosnavi_inner;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.inflateMenu(R.menu.menu_hosnavi_inner);
        // Menu and listener are set before the data check, so they exist even on the path that
        // finishes.
        wellebexToolBar.setOnMenuItemClickListener(toolBarBtnClickListener);
        if (!getInitData())
            return;
        getHosGraphData();
    }

    @Override
    public void onHosGraphClicked(long id, String name) {
        // 打开建筑的楼层列表
        Intent intent = new Intent(this, HosBuildActivity.class);
        intent.putExtra(HosNaviConstant.NAVI_BUILD_ID_EXTRA, id);
        intent.putExtra(HosNaviConstant.NAVI_BUILD_NAME_EXTRA, name);
        // Sends the list from the latest successful response, along with the clicked building's id
        // and name.
        intent.putExtra(HosNaviConstant.NAVI_BUILD_LIST_EXTRA, hosNaviBuilds);
        startActivity(intent);
    }

    /**
     * 初始化底部按钮是否可以点击监听
     */
    Toolbar.OnMenuItemClickListener toolBarBtnClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{5312, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // 查找院区内的科室位置
            Intent intent = new Intent(HosInnerActivity.this, HosOffLocActivity.class);
            // Passes the same area id, and the tapped item's title becomes the next screen's title
            // extra.
            intent.putExtra(HosNaviConstant.NAVI_OFF_LOC_AREA_ID, hosAreaId);
            intent.putExtra(HosNaviConstant.NAVI_OFF_LOC_AREA_TITLE_EXTRA, item.getTitle().toString());
            startActivity(intent);
            return true;
        }
    };

    /**
     * 获取传递过来的数据
     */
    private boolean getInitData() {
        // The default of -1 makes a missing extra fail the check below; 0 is accepted.
        hosAreaId = getIntent().getLongExtra(HosNaviConstant.NAVI_OFF_LOC_AREA_ID, -1);
        if (hosAreaId < 0) {
            finish();
            return false;
        }
        // The click listener is set only after the id check passes.
        naviGraphView.setListener(this);
        return true;
    }

    /**
     * 加载医院内部地图
     */
    private void getHosGraphData() {
        startProgress();
        NaviRequestManager.getInnerGraph(this, hosAreaId, new InnerRequestListener(this));
    }

    private void doSuccessEvent(HosNaviInnerRes naviRes) {
        endProgress();
        // A null building list becomes empty, so the loop runs zero times and the view gets an
        // empty region list.
        hosNaviBuilds = naviRes.builds == null ? new ArrayList<HosNaviAreaRes>() : naviRes.builds;
        List<HosGraphPartData> parts = new ArrayList<HosGraphPartData>();
        for (HosNaviAreaRes build : hosNaviBuilds) {
            // One region per building, in response order.
            parts.add(HosGraphPartData.fromString(build.buildId, build.buildName, build.coords));
        }
        naviGraphView.setDataList(parts);
        // Regions are given to the view before the picture is requested.
        ImageLoader.getInstance().displayImage(naviRes.picture, naviGraphView);
    }

    private void doFailEvent() {
        endProgress();
        setViewByStatus(FAIL_VIEW).setOnClickListener(new ReloadClickListener(this));
    }

    /**
     * 网络请求监听
     */
    private static class InnerRequestListener implements IHttpRequestListener<HosNaviInnerRes> {
        private final HosInnerActivity activity;

        static {
            fixHelper.fixfunc(new int[]{5238, 5239, 5240});
        }

        private InnerRequestListener(HosInnerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(HosNaviInnerRes naviRes, List<HosNaviInnerRes> resultList, String action) {
            // A success callback with a null result is handled as a failure.
            if (naviRes == null) {
                activity.doFailEvent();
            } else {
                activity.doSuccessEvent(naviRes);
            }
        }

        @Override
        public void onFail(String errorCode, String errorMessage) {
            activity.doFailEvent();
        }

    }

    /**
     * 加载失败后的点击事件
     */
    static class ReloadClickListener extends OnClickEffectiveListener {
        final HosInnerActivity activity;

        static {
            fixHelper.fixfunc(new int[]{5229, 1});
        }

        ReloadClickListener(HosInnerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClickEffective(View v) {
            // Reuses getHosGraphData, so progress restarts and a new request listener is made.
            activity.getHosGraphData();
        }
    }

}
