/*
 * Zoomable image view that maps taps onto regions. Each HosGraphPartData outline is given in image
 * pixels, moved through the current display matrix into view coordinates, and tested against the
 * tap with a ray-casting check. Every region that contains the tap reports its id and name to the
 * listener, so overlapping regions each fire. The list and the listener are set from outside and
 * may be null.
 */
package com.wellebex.hosnavi.v1.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.ui.photoview.PhotoView;
import com.wellebex.ui.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

//导航图片view
public class HosGraphView extends PhotoView {
	private List<HosGraphPartData>             mDataList=null;  // 图形坐标的集合
	private IHosGraphCliclListener  mListener;  //回调处理接口
	public HosGraphView(Context context, AttributeSet attr) {
		super(context, attr);
		setOnViewTapListener(viewTapListener);
	}

	public void setListener(IHosGraphCliclListener listener) {
		this.mListener = listener;
	}

	public void setDataList(List<HosGraphPartData> list) {
		this.mDataList = list;
	}
	
	PhotoViewAttacher.OnViewTapListener viewTapListener=new PhotoViewAttacher.OnViewTapListener() {
		
		@Override
		public void onViewTap(View view, float x, float y) {
			int count = (null == mDataList ? 0 : mDataList.size());
			PointF tapPoint = new PointF(x, y);

			for ( int i = 0; i < count; i++ ) {
				HosGraphPartData data = mDataList.get(i);
				if (data == null || data.getListPoints() == null)
					continue;
				// 先将图片坐标转换为控件坐标, 再判断点击位置是否落在图形内
				ArrayList<PointF> widgetPoints = new ArrayList<PointF>();
				for (PointF point : data.getListPoints()) {
					PointF widgetPoint = CoordTransImage2Widget(point, 1f);
					// Without a drawable no point can be mapped, so the whole tap is dropped,
					// including any regions not yet checked.
					if (widgetPoint == null)
						return;
					widgetPoints.add(widgetPoint);
				}
				if ( isPointInPolygon(tapPoint, widgetPoints) && mListener != null ) {
					mListener.onHosGraphClicked(data.getId(), data.getName());
				}
			}
		}
	};
	
	/**
	 * 判断点是否在polygon内
	 * 
	 * @param p
	 *            检测点
	 * @param polygonPoints
	 *            多边形顶点
	 * @return true: 多边形包含这个点; false: 多边形不包含这个点
	 */

	private boolean isPointInPolygon(PointF p,
			ArrayList<PointF> polygonPoints) {
		// Ray casting: each edge that crosses the tap's horizontal line to the right of it flips
		// the result. For the square (0,0),(10,0),(10,10),(0,10) and the point (5,5), only the
		// edges at x=0 and x=10 cross y=5, and only x=10 lies to the right, so one flip gives
		// true.
		boolean isInside = false;

		// 自检测点向右作水平射线, 与多边形边的交点个数为奇数时，点在多边形中
		for (int i = 0, j = polygonPoints.size() - 1; i < polygonPoints.size(); j = i++) {

			// 多边形的两个相邻点决定了一个线段
			float         ix = polygonPoints.get(i).x;
			float jx = polygonPoints.get(j).x;
			float         iy = polygonPoints.get(i).y;
			float jy = polygonPoints.get(j).y;

			if (ix == p.x && iy == p.y) // 顶点
				return true;

			// 线段跨越检测点所在的水平线
			if ((iy > p.y) != (jy > p.y)) {
				// This is where the edge meets the horizontal line through p; the crossing check
				// above keeps jy - iy nonzero.
				float x = ix + (p.y - iy) * (jx - ix) / (jy - iy);

				if (x == p.x) // 点在多边形上了.
					return true;
				if (x > p.x) { // 调整单次穿越次数.
					isInside = !isInside;
				}
			}
		}

		return isInside;
	}
	
	
	/**
	 * 坐标转换程序，由于图片坐标是基于图片大小而言的，需要先将这些坐标转换成图形百分比的表示方式，然后再根据当前显示矩阵转换到控件坐标.
	 * @param point　图片中明确的浮点坐标
	 * @param imageMagnificationRatio 图片的放大比例
	 * @return PointF 该坐标在控件中对应的具体像素位置, 无图片时为null
	 */
	private PointF CoordTransImage2Widget(PointF point,
			float imageMagnificationRatio) {
		Drawable drawable = this.getDrawable();
		if (null == drawable) {
			return null;
		}
		// The drawable's minimum size is used as the image size.
		int W_IMAGE_WIDTH   = drawable.getMinimumWidth();
		int W_IMAGE_HEIGHT   =  drawable.getMinimumHeight();
		// 1、先将图片坐标转换成百分比格式
		PointF realCoord = new PointF(
				point.x / (imageMagnificationRatio * W_IMAGE_WIDTH),
				point.y / (imageMagnificationRatio * W_IMAGE_HEIGHT));

		// 2、还原为图片像素坐标, 再经当前显示矩阵(缩放、平移)映射到控件坐标
		float[] pts = { realCoord.x * W_IMAGE_WIDTH, realCoord.y * W_IMAGE_HEIGHT };
		// With a ratio of 1 the two steps cancel, so the image point itself is mapped. For
		// example, (100,50) under scale 2 and translate (10,0) becomes (210,100), and then the
		// padding is added.
		getImageMatrix().mapPoints(pts);
		realCoord.x = pts[0] + getPaddingLeft();
		realCoord.y = pts[1] + getPaddingTop();

		return realCoord;
	}
}
