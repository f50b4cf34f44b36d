/*
 * An image view showing a body diagram, where a single tap reports which body part polygon was
 * hit. Touches go first to a GestureDetector. Its listener undoes the image matrix to map the tap
 * into drawable coordinates, then tests each BodyPartData outline in list order. On a hit it maps
 * an anchor point back to view coordinates and passes it to the listener. The listener and data
 * list are set from outside; until both are set and a drawable is present, taps are ignored.
 */
package com.wellebex.ui.medclientuikit;

import android.graphics.Matrix;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 此文件功能：人体部位图像显示控件和动作处理
 */

public class BodyPartView extends ImageViewTouchBase {
    static{
        fixHelper.fixfunc(new int[]{5864,5865,5866,5867,5868,5869});//BodyPartView.java
    }
    private GestureDetector mGestureDetector;
    private IBodyPartClickListener mListener;
    /**
     * Its polygons are in drawable pixel coordinates, not view coordinates.
     */
    private List<BodyPartData> mDataList = null;

    public BodyPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view accept touch events so the gesture detector receives them.
        setClickable(true);
        mGestureDetector = new GestureDetector(context, new MyGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The gesture detector sees each event first, and the base class handles it only if the
        // detector did not.
        return mGestureDetector.onTouchEvent(e) || super.onTouchEvent(e);
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        static{
            fixHelper.fixfunc(new int[]{1473,1474,1475});//com.wellebex.ui.medclientuikit.BodyPartView$MyGestureListener.java
        }
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown keeps the gesture stream coming, which is needed for
            // onSingleTapConfirmed to fire.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // 控件坐标换算为图片坐标，找出点中的部位
            if (mListener == null || mDataList == null || getDrawable() == null) {
                return false;
            }
            // Inverting the image matrix undoes the view's scale and offset, so the tap lands in
            // the same coordinate space as the outlines.
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            float[] pt = {e.getX(), e.getY()};
            inverse.mapPoints(pt);
            PointF real = new PointF(pt[0], pt[1]);
            // If outlines overlap, the part earliest in the list wins.
            for (BodyPartData data : mDataList) {
                if (isPointInPolygon(real, data.getListPoints())) {
                    mListener.onBodyPartClicked(data.getId(), data.getName(),
                            CoordTransImage2Widget(getPoint(real, data.getListPoints())));
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    }

    //点击坐标转换到控件显示图像的坐标
    private PointF CoordTransImage2Widget(PointF realPos) {
        float[] pt = {realPos.x, realPos.y};
        getImageMatrix().mapPoints(pt);
        return new PointF(pt[0], pt[1]);
    }

    //判断某个点是否在计算好的多边形区域内
    private boolean isPointInPolygon(PointF pPoint, ArrayList<PointF> listPoints) {
        // 射线法：向右的射线与多边形边相交奇数次即在内部
        boolean inside = false;
        // j always follows one step behind i, starting at the last vertex, so the closing edge
        // from the last point to the first is also tested. An empty list never enters the loop and
        // returns false.
        for (int i = 0, j = listPoints.size() - 1; i < listPoints.size(); j = i++) {
            PointF a = listPoints.get(i), b = listPoints.get(j);
            // The first test needs a.y and b.y on opposite sides of the point, which also means
            // they differ, so the division cannot be by zero. For the square
            // (0,0),(10,0),(10,10),(0,10) and the point (5,5), only the edge at x=10 lies to the
            // right, giving one crossing and a result of inside.
            if ((a.y > pPoint.y) != (b.y > pPoint.y)
                    && pPoint.x < (b.x - a.x) * (pPoint.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    private PointF getPoint(PointF pRealPos, ArrayList<PointF> list) {
        // 弹出位置：部位的最右边，与点击处同高
        float right = pRealPos.x;
        for (PointF p : list) {
            right = Math.max(right, p.x);
        }
        return new PointF(right, pRealPos.y);
    }

    /**
     * No tap is reported while this is null.
     */
    public void setListener(IBodyPartClickListener listener) {
        mListener = listener;
    }
    /**
     * The view keeps the caller's list and does not copy it.
     */
    public void setDataList(List<BodyPartData> datalist) {
        mDataList = datalist;
    }
}
