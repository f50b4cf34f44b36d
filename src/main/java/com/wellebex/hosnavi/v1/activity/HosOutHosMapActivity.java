/*
 * Shows a place's guide picture in a zoomable PhotoView and pins a marker over the place's point
 * on it. initLayout reads the name, address, picture URL and pixel coordinates from the intent,
 * then starts loading the picture. Once it loads, HosOutHosMapImageListener installs a matrix
 * listener, and each later matrix change calls addHosMarker to move the marker to the point's new
 * on-screen position.
 */
package com.wellebex.hosnavi.v1.activity;

import android.graphics.Matrix;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.util.StringUtil;
import com.wellebex.hosnavi.R;
import com.wellebex.hosnavi.v1.constants.HosNaviConstant;
import com.wellebex.ui.photoview.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * desc : 院内导航-院内外导覧图Activity
 */
public class HosOutHosMapActivity extends WellebexBaseActivity {

	/**
	 * Package-private so that the image listener can reach it and attach the matrix listener.
	 */
	@InjectView
	PhotoView naviOffLocGraphView;
	@InjectView
	private ImageView naviOffLocMarkView;
	@InjectView
	private FrameLayout naviOffLocFrameLayout;
	@InjectView
	private TextView naviOffLocInfoTv;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private View wellebexRLEmpty;
	@InjectView
	private TextView wellebexTvEmpty;

	private String locationName;//地址名称
	private String locationAddr;//地址详情
	private String pointValue; //院内外点位置信息,地址地点类型为2时有效
	private String picUrl; //院内外部地点导航图,地址地点类型为2时有效
	/**
	 * The point on the picture, in image pixels; -1 when the extra is missing.
	 */
	private int left;
	private int top;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_navi_off_map;
	}

	@Override
	protected void initLayout() {
		setSupportActionBar(wellebexToolBar);
		if (!getInitData()) {
			return;
		}
		setHosGraphData();
	}

	/**
	 * 院内外导览图点位标示
	 */
	void addHosMarker() {
		// Measuring with UNSPECIFIED gives the frame's natural size, which sets the marker's size
		// and offsets below.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		naviOffLocFrameLayout.measure(widthMeasureSpec, heightMeasureSpec);

		// The image matrix already holds the fit and the zoom; it maps the point in image pixels
		// to where it is now shown.
		Matrix matrix = naviOffLocGraphView.getImageMatrix();
		float[] point = {left, top};
		matrix.mapPoints(point);
		int realLeft = Math.round(point[0]);
		int realTop = Math.round(point[1]);

		MarginLayoutParams layoutParams = (MarginLayoutParams) naviOffLocMarkView.getLayoutParams();
		// Centres the marker on the shown point; e.g. realLeft 120 and a 60 px frame width give a
		// margin of 120 - 30 = 90.
		layoutParams.leftMargin = realLeft - naviOffLocFrameLayout.getMeasuredWidth() / 2;
		// Lifts the marker by 1.5 frame heights above the point, e.g. realTop 200, height 40
		// gives 200 - 40 - 20 = 140.
		layoutParams.topMargin = realTop - naviOffLocFrameLayout.getMeasuredHeight() - naviOffLocFrameLayout.getMeasuredHeight() / 2;
		// The marker view takes the frame's measured size.
		layoutParams.height = naviOffLocFrameLayout.getMeasuredHeight();
		layoutParams.width = naviOffLocFrameLayout.getMeasuredWidth();
		naviOffLocMarkView.setLayoutParams(layoutParams);
		// The frame is only made visible here, after a position has been computed.
		naviOffLocFrameLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 获取传递数据 并根据类型，获取院内外导览图点位信息
	 *
	 * @return
	 */
	@SuppressWarnings("unused")
	private boolean getInitData() {
		locationName = getIntent().getStringExtra(HosNaviConstant.NAVI_OFF_LOC_NAME_EXTRA);
		locationAddr = getIntent().getStringExtra(HosNaviConstant.NAVI_OFF_LOC_ADDR_EXTRA);
		if (StringUtil.isNotEmpty(locationName)) {
			wellebexToolBar.setTitle(locationName);
			naviOffLocInfoTv.setText(locationName);
		}
		pointValue = getIntent().getStringExtra(HosNaviConstant.NAVI_OFF_LOC_POINT_LOCATION_EXTRA);
		picUrl = getIntent().getStringExtra(HosNaviConstant.NAVI_OFF_LOC_PICTURE_EXTRA);
		left = getIntent().getIntExtra(HosNaviConstant.NAVI_OFF_LOC_LEFT_LOCATION_EXTRA,-1);
		top = getIntent().getIntExtra(HosNaviConstant.NAVI_OFF_LOC_TOP_LOCATION_EXTRA,-1);
		// Returns true in every case, so the picture always loads, even when the extras are
		// missing.
		return true;
	}

	/**
	 * 匹配院内外地点图片信息
	 */
	private void setHosGraphData() {
		// Images are cached in memory and on disk, and the view is cleared before loading so that
		// no earlier picture shows through.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).build();
		ImageLoader loader = ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		ImageLoadingListener htmlImageListener = new HosOutHosMapImageListener(this);
		// The picture extra is only sent for type "2" places, so for other places picUrl is null
		// here.
		loader.displayImage(picUrl, naviOffLocGraphView, options, htmlImageListener);
	}

}
