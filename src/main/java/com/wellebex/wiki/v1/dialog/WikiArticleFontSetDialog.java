/*
 * Dialog with a horizontal slider of font-size steps 0 to 4. The constructor clamps the starting
 * step, and onCreate marks that child selected. Every touch on the slider container maps the touch
 * x to a step, reselects the children and reports a changed step to the listener set with
 * setArticleFontSizeChageListener.
 */
package com.wellebex.wiki.v1.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.R;

/**
 * WIKI字体大小设置弹出框
 */
public class WikiArticleFontSetDialog extends AlertDialog implements View.OnTouchListener {

    public static interface ArticleFontSizeChageListener {
        /**
         * 传递字体参数变化
         */
        void onFontSizeChage(int dimenSuit);
    }

    //计算变量
    private LinearLayout articleFontSliderContainer;
    //slider占位宽度
    private int reserveImgWidth;
    //slider的宽
    private int sliderWidth;
    //容器宽
    private int containerWidth;
    //计算的每格的宽
    private int perWidth;

    //滑动初始点
    private int initPoint = 0;
    //当前的字体
    private int currentPoint = -1;
    //监听器
    private ArticleFontSizeChageListener fontSizeChangeListener;

    static {
        fixHelper.fixfunc(new int[]{961, 962, 963, 964, 965});
    }

    public WikiArticleFontSetDialog(Context context) {
        super(context, R.style.WellebexStyleAlertDialog);
    }

    /**
     * Example: 7 becomes 4 and -1 becomes 0; the one-argument constructor starts at 0.
     */
    public WikiArticleFontSetDialog(Context context, int dimenSuit) {
        super(context, R.style.WellebexStyleAlertDialog);
        // 限定在0到4之间
        if (dimenSuit > 4) {
            initPoint = 4;
        } else if (dimenSuit < 0) {
            initPoint = 0;
        } else {
            initPoint = dimenSuit;
        }
    }

    /**
     * 设置监听器
     */
    public void setArticleFontSizeChageListener(ArticleFontSizeChageListener fontSize) {
        fontSizeChangeListener = fontSize;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wellebex_dialog_wiki_font);
        articleFontSliderContainer = (LinearLayout) findViewById(R.id.articleFontSliderContainer);
        articleFontSliderContainer.setOnTouchListener(this);
        resetSliderPosition(initPoint);
    }

    /**
     * 初始化元素相关的长宽数据
     */
    private void initElementSize() {
        // 滑条分 5 档，每档等宽
        containerWidth = articleFontSliderContainer.getWidth();
        // Example: a 500 px container with 5 children gives 100 px per step; the floor of 1 avoids
        // division by zero in onTouch when the container has no width yet.
        perWidth = Math.max(1, containerWidth / articleFontSliderContainer.getChildCount());
    }

    /**
     * 改变滑动位置
     */
    private void resetSliderPosition(int dimenSuit) {
        // Storing the step here makes onTouch report only real changes.
        currentPoint = dimenSuit;
        for (int i = 0; i < articleFontSliderContainer.getChildCount(); i++) {
            articleFontSliderContainer.getChildAt(i).setSelected(i == dimenSuit);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Sizes are read at touch time, when the container has been laid out.
        initElementSize();
        // Example: with 100 px steps, x = 250 gives step 2; an x past either edge is clamped to 4
        // or 0.
        int point = Math.max(0, Math.min(4, (int) (event.getX() / perWidth)));
        if (point != currentPoint) {
            resetSliderPosition(point);
            if (fontSizeChangeListener != null) {
                fontSizeChangeListener.onFontSizeChage(point);
            }
        }
        // Consuming every event keeps move events coming, so dragging changes the step
        // continuously.
        return true;
    }
}
