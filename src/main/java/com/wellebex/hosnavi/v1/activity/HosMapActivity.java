/*
 * Shows one place on a Baidu map and plans a driving, transit or walking route to it from the
 * user's live location. initLayout reads the target from the intent, wires the three route
 * buttons, builds the MapView around the target, drops a marker there, starts location updates and
 * creates the route search, in that order, because the later steps use the map controller made in
 * initMapView. Location fixes fill myLatLng. A button tap clears the map and searches from
 * myLatLng to hosLatLng, and the search callbacks draw the first returned route as an overlay.
 * onDestroy stops location and search before destroying the MapView.
 */
package com.wellebex.hosnavi.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.StringUtil;
import com.wellebex.hosnavi.R;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.netbus.v1.constants.NetCst;

/**
 * 院内导航-地图 详细界面
 */
public class HosMapActivity extends WellebexBaseActivity implements OnGetRoutePlanResultListener {

	private Double longitude;// 地点经度
	private Double latitude;// 地点纬度
	/**
	 * Stays null until the first location fix arrives, so a route button tapped before then does
	 * nothing.
	 */
	private LatLng myLatLng;
	/**
	 * Target of every route search and centre of the opening map, built from the intent extras in
	 * getInitData.
	 */
	private LatLng hosLatLng;
	private String locName;
	/**
	 * City passed only to transit searches; driving and walking searches do not use it.
	 */
	private String hosCity;

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private LinearLayout hMapContainer;
	@InjectView
	private View hMapCarBtn;
	@InjectView
	private View hMapBusBtn;
	@InjectView
	private View hMapWalkBtn;

	private BaiduMap mBaiduMap;
	private MapView bmapView;
	/**
	 * Created in initMyLocation and stopped in onDestroy, which checks it for null first.
	 */
	private LocationClient mLocClient = null;

	private RoutePlanSearch mSearch = null; // 搜索模块，也可去掉地图模块独立使用

	@Override
	protected int getLayoutId() {
		return R.layout.activity_hosnavi_map_detail;
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
	}

	@Override
	protected void initLayout() {
		setSupportActionBar(wellebexToolBar);
		// getInitData returns true in every case, so the setup below always runs.
		if (!getInitData())
			return;
		// The listeners can be wired before the map exists because a tap does nothing until
		// myLatLng is set, and location and search come after initMapView because both use
		// mBaiduMap.
		initViewClickListener();
		initMapView();
		setUpMap();
		initMyLocation();
		initSearchRoute();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 保存地图视图的状态,不让宿主终止时,丢失地图的当前位置
		super.onSaveInstanceState(outState);
		bmapView.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The MapView must receive the activity's resume and pause; these calls forward them.
		bmapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		bmapView.onPause();
	}

	@Override
	public void onDestroy() {
		// 如果禁用定位图层- 退出时,释放
		mBaiduMap.setMyLocationEnabled(false);
		if (null != mLocClient) {
			mLocClient.stop();
		}
		if (null != mSearch) {
			mSearch.destroy();
		}
		bmapView.onDestroy();
		// bmapView is nulled after destruction, and MyLocationListenner checks for null, so a fix
		// arriving afterwards is dropped instead of touching the destroyed map.
		bmapView = null;
		super.onDestroy();
	}

	/**
	 * 获取地图数据
	 * 
	 * @return
	 */
	private boolean getInitData() {
		// A missing extra yields 0.0, so the target then sits at latitude 0, longitude 0 rather
		// than failing.
		longitude = getIntent().getDoubleExtra(HosNaviConstant.NAVI_OFF_LOC_LONGITUDE_EXTRA, 0.0);
		latitude = getIntent().getDoubleExtra(HosNaviConstant.NAVI_OFF_LOC_LATITUDE_EXTRA, 0.0);
		locName = getIntent().getStringExtra(HosNaviConstant.NAVI_OFF_LOC_NAME_EXTRA);
		if (StringUtil.isNotEmpty(locName)) {
			wellebexToolBar.setTitle(locName);
		}
		hosCity = getIntent().getStringExtra(HosNaviConstant.NAVI_OFF_LOC_CITY_EXTRA);
		// LatLng takes latitude first, so the two values read above are passed in reverse order of
		// reading.
		hosLatLng = new LatLng(latitude, longitude);
		return true;
	}

	/**
	 * 交通类型选中按钮点击事件
	 */
	OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {

		@Override
		public void onClickEffective(View v) {
			if (myLatLng == null)
				return;
			// 设置当前位置
			PlanNode stNode = PlanNode.withLocation(myLatLng);
			// 设置目的地
			PlanNode enNode = PlanNode.withLocation(hosLatLng);
			// Each branch clears every overlay, including the hospital marker, before searching,
			// so only the new route is drawn; the result arrives later through the matching
			// onGet...RouteResult callback.
			switch (v.getId()) {
			case R.id.hMapCarBtn:
				mBaiduMap.clear();
				mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
				break;
			case R.id.hMapBusBtn:
				mBaiduMap.clear();
				// Transit is the only mode that is given a city, taken from the hosCity extra.
				mSearch.transitSearch((new TransitRoutePlanOption()).from(stNode).city(hosCity).to(enNode));
				break;
			case R.id.hMapWalkBtn:
				mBaiduMap.clear();
				mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
				break;
			}
		}
	};

	/**
	 * 交通类型选中按钮点击事件 - 监听
	 */
	private void initViewClickListener() {
		// All three buttons share one listener, which tells them apart by view id.
		hMapCarBtn.setOnClickListener(viewOnClickListener);
		hMapBusBtn.setOnClickListener(viewOnClickListener);
		hMapWalkBtn.setOnClickListener(viewOnClickListener);
	}

	/**
	 * 初始化地图界面
	 */
	private void initMapView() {
		// The MapView is built at zoom 14 around the target, then setMapStatus applies this zoom
		// of 16 at once, so the map opens at 16.
		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(16.0f);
		bmapView = new MapView(this, new BaiduMapOptions().mapStatus(new MapStatus.Builder().target(hosLatLng).zoom(14).build()));
		// Any earlier child of the container is removed so that only this MapView is shown.
		hMapContainer.removeAllViews();
		hMapContainer.addView(bmapView);
		// 得到地图控制器，不调用缩放效果不大
		mBaiduMap = bmapView.getMap();
		mBaiduMap.setMapStatus(u);
	}

	/**
	 * 在地图上添加院内地点标记
	 */
	private void setUpMap() {
		// Runs after initMapView because it needs mBaiduMap.
		addHosMarker();
	}

	/**
	 * 初始化我的位置
	 */
	private void initMyLocation() {
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 定位模块初始化
		mLocClient = new LocationClient(this);
		BDLocationListener myListener = new MyLocationListenner();
		// Each fix feeds the location layer and updates myLatLng, which enables the route buttons;
		// see MyLocationListenner.
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType(NetCst.LONGITUDE_AND_LATITUDE);
		option.setIsNeedAddress(true);
		// 设置扫描间隔，单位是毫秒 当<1000(1s)时，定时定位无效
		option.setScanSpan(1000);
		// 设置 LocationClientOption
		mLocClient.setLocOption(option);
		// 开启定位SDK
		mLocClient.start();
	}

	/**
	 * 添加院内地点标记
	 */
	private void addHosMarker() {
		// 删除所有覆盖物
		mBaiduMap.clear();
		// 定制地点- 院内地址
		BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_main_hospital_normal);
		// 构建Marker图标
		MarkerOptions option = new MarkerOptions().position(hosLatLng).icon(bdA);
		// 在地图上添加Marker，并显示
		mBaiduMap.addOverlay(option);

		// 将地图移到院内地点位置
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(hosLatLng);
		// The map jumps to the target first and only the zoom to 16 is animated.
		mBaiduMap.setMapStatus(u);
		u = MapStatusUpdateFactory.zoomTo(16.0f);
		mBaiduMap.animateMapStatus(u);
	}

	/**
	 * 初始化路线搜索模块,注册搜索事件监听
	 */
	private void initSearchRoute() {
		// 设置初始点标记事件 - OnMarkerClickListener
		BaiduMap.OnMarkerClickListener onMarkerClickListener = new HosMapMarkerClickListener(this);
		// HosMapMarkerClickListener returns false, so default marker handling runs; each drawn
		// route later replaces this listener with its own overlay.
		mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
		// The search object is released in onDestroy through destroy().
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(this);
	}

	/***
	 * 搜索回调
	 * 
	 * @param result
	 */
	private void handleRouteResult(SearchResult result) {
		if (result == null) {
			return;
		}
		// Null results and any error code end here without drawing, so a failed search leaves the
		// map as the button handler cleared it, with no marker and no route.
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			RouteLine route = null;
			// The runtime type of the result picks the overlay; each branch draws only the first
			// route line, makes the overlay the marker click listener so taps on its markers reach
			// it, and zooms the map to fit the whole route.
			if (result instanceof DrivingRouteResult) {
				// 获取结果类
				DrivingRouteResult drivingResult = (DrivingRouteResult) result;
				route = drivingResult.getRouteLines().get(0);
				DrivingRouteOverlay drivingOverlay = new DrivingRouteOverlay(mBaiduMap);
				mBaiduMap.setOnMarkerClickListener(drivingOverlay);
				drivingOverlay.setData((DrivingRouteLine) route);
				drivingOverlay.addToMap();
				drivingOverlay.zoomToSpan();
			} else if (result instanceof TransitRouteResult) {
				// 获取结果类
				TransitRouteResult transitResult = (TransitRouteResult) result;
				route = transitResult.getRouteLines().get(0);
				TransitRouteOverlay transitOverlay = new TransitRouteOverlay(mBaiduMap);
				mBaiduMap.setOnMarkerClickListener(transitOverlay);
				transitOverlay.setData((TransitRouteLine) route);
				transitOverlay.addToMap();
				transitOverlay.zoomToSpan();
			} else if (result instanceof WalkingRouteResult) {
				// 获取结果类
				WalkingRouteResult walkingResult = (WalkingRouteResult) result;
				route = walkingResult.getRouteLines().get(0);
				WalkingRouteOverlay walkingOverlay = new WalkingRouteOverlay(mBaiduMap);
				mBaiduMap.setOnMarkerClickListener(walkingOverlay);
				walkingOverlay.setData((WalkingRouteLine) route);
				walkingOverlay.addToMap();
				walkingOverlay.zoomToSpan();
			}
		}
	}

	/**
	 * The walking, transit and driving callbacks all funnel into handleRouteResult, which picks
	 * the overlay by result type.
	 */
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		handleRouteResult(result);
	}

	public void onGetTransitRouteResult(TransitRouteResult result) {
		handleRouteResult(result);
	}

	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		handleRouteResult(result);
	}

	/**
	 * No cycling search is started anywhere in this class, so this callback draws nothing.
	 */
	@Override
	public void onGetBikingRouteResult(BikingRouteResult result) {
		
	}

	/***
	 * 定位SDK监听函数
	 */
	private class MyLocationListenner implements BDLocationListener {

		/**
		 * Called for each fix at the one-second scan interval; every fix updates the location
		 * layer and myLatLng, but only the first one moves the map.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || bmapView == null)
				return;
			// Heading is a fixed 100 for every fix, and accuracy is the fix radius.
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					// 设置定位数据的精度信息，单位：米
					.direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);
			// Must be read before myLatLng is overwritten below, because after that it is never
			// null again.
			boolean isFirstLoc = myLatLng == null;
			myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
			if (!isFirstLoc)
				return;

			// 更新地图,中心点为当前位置
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(myLatLng);
			// Only the first fix moves the map to the user; later fixes leave panning and the
			// route's zoom alone.
			mBaiduMap.setMapStatus(u);
			u = MapStatusUpdateFactory.zoomTo(16.0f);
			mBaiduMap.animateMapStatus(u);
		}
	}
}
