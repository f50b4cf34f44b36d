package com.wellebex.hosnavi.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;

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
     * Stays null until it is assigned, so cleanup code reading it must allow for null.
     */
    private PoiSearch mPoiSearch = null;
    private MapView bmapView;
    private BaiduMap mBaiduMap;
    private LatLng hosLatLng;
    /**
     * These are boxed Doubles, so they start as null rather than 0.0. Unboxing one before it is
     * set throws a NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String locName;
    /**
     * The default search radius passed for nearby queries, unless something changes it.
     */
    private int poiSearchRadius = 1000;
    /**
     * Its value is handed to GcodingClickListener, which copies it into a final field. Later
     * changes to this field do not reach listeners already built.
     */
    private int gcodingMarkerId;

    static {
        // Runs once at class load, ahead of every native method declared below. The id list is
        // passed unchanged.
        fixHelper.fixfunc(new int[]{4665, 4666, 4667, 4668, 4669, 4670, 4671, 4672, 4673, 4674, 4675, 4676, 4677, 4678,
                4679, 4680});
    }

    @Override
    protected native void initBundle(Bundle savedInstanceState);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    public native void onDestroy();

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    @Override
    public native void onResume();

    @Override
    public native void onPause();

    /**
     * 获取传递数据
     */
    private native boolean getInitData();

    /**
     * 配置百度地图，初始化百度地图对象
     */
    private native void initMapView();

    private native void initPoiListener();

    private native void setUpMap();

    private native void addHosMarker();

    @Override
    public native void onGetPoiDetailResult(PoiDetailResult detail);

    @Override
    public native void onGetPoiIndoorResult(PoiIndoorResult detail);

    @Override
    public native void onGetPoiResult(PoiResult detail);

    /**
     * 获取周边查询热门搜索
     */
    private native boolean initSogoItemConfig();

    static class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
        /**
         * A static nested class, so it refers to the activity only through this field.
         */
        final HosAroundActivity activity;

        static {
            fixHelper.fixfunc(new int[]{2599, 1});
        }

        MarkerClickListener(HosAroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public native boolean onMarkerClick(Marker marker);
    }

    static class GcodingClickListener extends OnClickEffectiveListener {
        final HosAroundActivity activity;

        /**
         * A copy taken at construction. It does not follow later changes to the activity's
         * gcodingMarkerId.
         */
        private final int gcodingId;

        static {
            fixHelper.fixfunc(new int[]{2751, 1});
        }

        GcodingClickListener(HosAroundActivity activity, int gcoding) {
            this.activity = activity;
            gcodingId = gcoding;
        }

        @Override
        public native void onClickEffective(View v);
    }
}
