package com.wellebex.ui.medclientuikit;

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
     * Starts null; code reading it must allow for no data having been set.
     */
    private List<BodyPartData> mDataList = null;

    public BodyPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // MyGestureListener is an inner class, so it keeps a reference to this view.
        mGestureDetector = new GestureDetector(context, new MyGestureListener());
    }

    @Override
    public native boolean onTouchEvent(MotionEvent e);

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        static{
            fixHelper.fixfunc(new int[]{1473,1474,1475});//com.wellebex.ui.medclientuikit.BodyPartView$MyGestureListener.java
        }
        @Override
        public native boolean onDown(MotionEvent e);

        /**
         * Fires only after the double-tap timeout passes with no second tap.
         */
        @Override
        public native boolean onSingleTapConfirmed(MotionEvent e);

        /**
         * Fires on the up of every tap, before any double tap can be ruled out.
         */
        @Override
        public native boolean onSingleTapUp(MotionEvent e);
    }

    //点击坐标转换到控件显示图像的坐标
    private native PointF CoordTransImage2Widget(PointF realPos);

    //判断某个点是否在计算好的多边形区域内
    private native boolean isPointInPolygon(PointF pPoint, ArrayList<PointF> listPoints);

    private native PointF getPoint(PointF pRealPos, ArrayList<PointF> list);

    public native void setListener(IBodyPartClickListener listener);
    public native void setDataList(List<BodyPartData> datalist);
}
