/*
 * FrameLayout that draws a 2 dp white stroked rectangle along its bounds after drawing its
 * children, so the outline sits on top of the wrapped page.
 */
package com.wellebex.ui.jazzyviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;

/**
 * JazzyViewPager 的页面外框：包住一页并在其四周画一圈描边
 */
public class OutlineContainer extends FrameLayout {

    private final Paint mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OutlineContainer(Context context) {
        super(context);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mOutlinePaint.setColor(Color.WHITE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Inset by half the stroke width so the stroke stays fully inside the bounds; at density 3
        // the stroke is 6 px and the inset is 3 px.
        float half = mOutlinePaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mOutlinePaint);
    }
}
