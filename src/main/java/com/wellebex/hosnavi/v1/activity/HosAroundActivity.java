/*
 * Shows a map centred on one location and lets the user search nearby places by category. The
 * coordinates and name come only from the state bundle in initBundle. When no latitude is present,
 * getInitData finishes the activity before any map object is built, so the later lifecycle methods
 * check for null. Otherwise initLayout builds the map view, adds the location marker, registers
 * the POI search listener and builds one category button per entry of a string array. A button
 * click stores its index in gcodingMarkerId and starts a nearby search, and onGetPoiResult redraws
 * the location marker and adds one marker per result using that category's marker image.
 */
package com.wellebex.hosnavi.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.ResourceUtil;
import com.wellebex.core.util.ToastUtil;
import com.wellebex.hosnavi.R;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.hosnavi.v1.entity.config.SogoItemConfigEntity;
import com.wellebex.hosnavi.v1.view.CustomHosNaviItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边查询Activity.
 */
public class HosAroundActivity extends WellebexBaseActivity implements OnGetPoiSearchResultListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout hMapContainer;
    @InjectView
    private LinearLayout hAroundSogoContainer;

    /**
     * Created in initPoiListener and released in onDestroy; stays null when the activity finishes
     * early.
     */
    private PoiSearch mPoiSearch = null;
    /**
     * Built in code rather than inflated, so its lifecycle is forwarded by hand in onResume,
     * onPause, onSaveInstanceState and onDestroy.
     */
    private MapView bmapView;
    private BaiduMap mBaiduMap;
    /**
     * Built once from latitude and longitude; it is the map centre, the location marker position
     * and the centre of every nearby search.
     */
    private LatLng hosLatLng;
    /**
     * Boxed so null can mean no location; onSaveInstanceState writes the three values only when
     * latitude is set.
     */
    private Double latitude;
    private Double longitude;
    private String locName;
    /**
     * Radius handed to PoiNearbySearchOption for every search, in metres.
     */
    private int poiSearchRadius = 1000;
    /**
     * Index into sogoItems of the last clicked category; onGetPoiResult reads it to choose the
     * marker image, so it is set before each search starts.
     */
    private int gcodingMarkerId;

    static {
        fixHelper.fixfunc(new int[]{4665, 4666, 4667, 4668, 4669, 4670, 4671, 4672, 4673, 4674, 4675, 4676, 4677, 4678,
                4679, 4680});
    }

    /**
     * Filled in string-array order, so button i and entry i always refer to the same category.
     */
    private final List<SogoItemConfigEntity> sogoItems = new ArrayList<SogoItemConfigEntity>();

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Returns without setting anything when the bundle is missing or lacks a latitude, leaving
        // latitude null so getInitData finishes the activity.
        if (savedInstanceState == null || !savedInstanceState.containsKey(HosNaviConstant.NAVI_OFF_LOC_LATITUDE_EXTRA))
            return;
        latitude = savedInstanceState.getDouble(HosNaviConstant.NAVI_OFF_LOC_LATITUDE_EXTRA);
        longitude = savedInstanceState.getDouble(HosNaviConstant.NAVI_OFF_LOC_LONGITUDE_EXTRA);
        locName = savedInstanceState.getString(HosNaviConstant.NAVI_OFF_LOC_NAME_EXTRA);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hosnavi_around;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        // The toolbar is installed before the data check, so it is in place even on the path that
        // finishes.
        if (!getInitData())
            return;
        initMapView();
        setUpMap();
        initPoiListener();
        // Runs after initPoiListener because the buttons it creates call mPoiSearch when clicked.
        initSogoItemConfig();
    }

    @Override
    public void onDestroy() {
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        // bmapView is nulled after onDestroy so any later lifecycle call skips it.
        if (bmapView != null) {
            bmapView.onDestroy();
            bmapView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (latitude != null) {
            outState.putDouble(HosNaviConstant.NAVI_OFF_LOC_LATITUDE_EXTRA, latitude);
            outState.putDouble(HosNaviConstant.NAVI_OFF_LOC_LONGITUDE_EXTRA, longitude);
            outState.putString(HosNaviConstant.NAVI_OFF_LOC_NAME_EXTRA, locName);
        }
        if (bmapView != null) {
            // Lets the map view store its own state in the same bundle.
            bmapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bmapView != null) {
            bmapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bmapView != null) {
            bmapView.onPause();
        }
    }

    /**
     * 获取传递数据
     */
    private boolean getInitData() {
        // Unboxing below needs a non-null value; longitude is taken as set whenever latitude is,
        // since onSaveInstanceState writes both together.
        if (latitude == null) {
            finish();
            return false;
        }
        hosLatLng = new LatLng(latitude, longitude);
        if (locName != null) {
            wellebexToolBar.setTitle(locName);
        }
        return true;
    }

    /**
     * 配置百度地图，初始化百度地图对象
     */
    private void initMapView() {
        // The target and zoom 15 are given through the options when the view is created, before it
        // is attached.
        bmapView = new MapView(this, new BaiduMapOptions().mapStatus(new MapStatus.Builder().target(hosLatLng).zoom(15).build()));
        // Clearing first keeps only one map view in the container.
        hMapContainer.removeAllViews();
        hMapContainer.addView(bmapView);
        mBaiduMap = bmapView.getMap();
    }

    private void initPoiListener() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    private void setUpMap() {
        addHosMarker();
        mBaiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    private void addHosMarker() {
        // clear removes every overlay, earlier search markers included, so each call leaves only
        // the location marker.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(hosLatLng).title(locName)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_main_hospital_normal)));
        // Recentres on the location each time, so results are shown around it.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(hosLatLng));
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult detail) {
        // 只做周边搜索，不查详情
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult detail) {
        // 只做周边搜索，不查室内
    }

    @Override
    public void onGetPoiResult(PoiResult detail) {
        // The location marker is redrawn before the error check, so a failed or empty search still
        // leaves it on a cleared map.
        addHosMarker();
        // Any error code other than NO_ERROR shows the same message and adds no markers.
        if (detail == null || detail.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.showMessage(R.string.hosnavi_around_none);
            return;
        }
        // Resolves the clicked category's marker image name to a drawable id once for all results.
        int marker = ResourceUtil.getDrawableId(this, sogoItems.get(gcodingMarkerId).getSogoMarker());
        for (PoiInfo poi : detail.getAllPoi()) {
            // The title joins name and address with a space and is what a tap on the marker shows.
            mBaiduMap.addOverlay(new MarkerOptions().position(poi.location).title(poi.name + " " + poi.address)
                    .icon(BitmapDescriptorFactory.fromResource(marker)));
        }
    }

    /**
     * 获取周边查询热门搜索
     */
    private boolean initSogoItemConfig() {
        // 每项 "名称,marker图,logo图"
        String[] items = getResources().getStringArray(R.array.hosnavi_sogo_items);
        // Each entry must split on commas into at least three parts: name, marker image name and
        // logo image name, in that order.
        for (int i = 0; i < items.length; i++) {
            String[] parts = items[i].split(",");
            SogoItemConfigEntity entity = new SogoItemConfigEntity();
            entity.setSogoName(parts[0]);
            entity.setSogoMarker(parts[1]);
            entity.setSogoLogo(parts[2]);
            sogoItems.add(entity);
            CustomHosNaviItemView itemView = new CustomHosNaviItemView(this);
            itemView.setText(entity.getSogoName());
            itemView.setLeftDrawable(ResourceUtil.getDrawableId(this, entity.getSogoLogo()));
            itemView.setOnClickListener(new GcodingClickListener(this, i));
            // Width 0 with weight 1 gives every button an equal share of the row.
            hAroundSogoContainer.addView(itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return !sogoItems.isEmpty();
    }

    static class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
        final HosAroundActivity activity;

        static {
            fixHelper.fixfunc(new int[]{2599, 1});
        }

        MarkerClickListener(HosAroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            // A marker without a title shows nothing; returning true marks every tap as handled.
            if (marker.getTitle() != null) {
                ToastUtil.showFail(activity, marker.getTitle());
            }
            return true;
        }
    }

    static class GcodingClickListener extends OnClickEffectiveListener {
        final HosAroundActivity activity;

        private final int gcodingId;

        static {
            fixHelper.fixfunc(new int[]{2751, 1});
        }

        GcodingClickListener(HosAroundActivity activity, int gcoding) {
            this.activity = activity;
            gcodingId = gcoding;
        }

        @Override
        public void onClickEffective(View v) {
            // 搜索医院周边的该类地点
            activity.gcodingMarkerId = gcodingId;
            // The keyword is the category name and the centre is the location. The result arrives
            // later in onGetPoiResult, which reads gcodingMarkerId as set just above, so a second
            // click before the first result arrives changes the image used for the first result's
            // markers.
            activity.mPoiSearch.searchNearby(new PoiNearbySearchOption().location(activity.hosLatLng)
                    .keyword(activity.sogoItems.get(gcodingId).getSogoName()).radius(activity.poiSearchRadius));
        }
    }
}
