/*
 * Focusable popup that shows caller-supplied content inside a BubbleRelativeLayout aligned to the
 * top right. setBubbleView creates the bubble on first use, reuses it on later calls, swaps in the
 * new content and applies margins. Each show overload then reapplies the margins in dp and drops
 * the popup below its anchor, so setBubbleView must run before show. The two measuring methods
 * measure the bubble and report its single child's size, or 0 when there is no bubble or child.
 */
package com.wellebex.ui.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.wellebex.R;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.ScreenUtil;

/**
 * Description：顶部右边的气泡弹出框
 *
 */
public class BubblePopupWindow extends PopupWindow {

    private BubbleRelativeLayout bubbleView;
    /**
     * Kept for creating the bubble lazily and for converting dp margins to pixels.
     */
    private Context context;

    public BubblePopupWindow(Context context) {
        this.context = context;

        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // Clipping off lets the popup extend past the screen edges instead of being pushed inside
        // them.
        setClippingEnabled(false);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A transparent background keeps the window itself invisible, so only the shape drawn by
        // the bubble shows.
        this.setBackgroundDrawable(dw);
    }

    public void setBubbleView(View contentView, int topMargin, int rightMargin) {
        if(AndroidUtils.isNull(bubbleView)){
            bubbleView = new BubbleRelativeLayout(context);
            setContentView(bubbleView);
        }

        // The leg half base is set to 10 dp on every call. It lands in a static field shared by
        // all BubbleRelativeLayout instances.
        bubbleView.setLegHalfBase(AndroidUtils.dip2px(context, 10));

        // A null content becomes an empty view sized 0 by 0, so the bubble always holds exactly
        // one child.
        if(AndroidUtils.isNull(contentView)){
            contentView = new View(context);
            contentView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }

        // Clearing first keeps a single child, which is what the measuring methods read as child
        // 0.
        bubbleView.removeAllViews();
        bubbleView.addView(contentView);
        setParam(topMargin,rightMargin);


    }
    public void setParam(int topMargin,int rightMargin){

        // Margins arrive in dp and go through AndroidUtils.dip2px. Only top and right are set, and
        // left and bottom stay 0.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, AndroidUtils.dip2px(context, topMargin), AndroidUtils.dip2px(
                context, rightMargin), 0);
        // Right alignment makes the right margin the gap from the parent's right edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        this.bubbleView.setLayoutParams(params);

        ScreenUtil screenUtil = ScreenUtil.getInstance(context);
        // A width of 320 or less, as ScreenUtil reports it, selects the small animation style;
        // wider screens get the normal one.
        if (screenUtil.getScreenWidth() <= 320) {
            this.setAnimationStyle(R.style.top_right_popup_window_small);
        } else {
            this.setAnimationStyle(R.style.top_right_popup_window);
        }
    }
    public int getMeasureHeight(){
        if(!AndroidUtils.isNull(bubbleView)){
            // Measures the whole bubble but returns the child's size, which leaves out the
            // bubble's padding.
            bubbleView.measure(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            if(bubbleView.getChildCount()>0)
            {
                View view = bubbleView.getChildAt(0);
                return view.getMeasuredHeight();
            }
        }
        return 0;
    }
    public int getMeasuredWidth(){
        if(!AndroidUtils.isNull(bubbleView)){
            bubbleView.measure(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            if(bubbleView.getChildCount()>0)
            {
                View view = bubbleView.getChildAt(0);
                return view.getMeasuredWidth();
            }
        }
        return 0;
    }

    public void show(View anchor,int xRightMargin,int yTopMargin) {
        // The content comes from setBubbleView; show only sets the margins, since the anchor stays
        // in its own layout. The two shorter overloads pass 10 dp as the right margin, and the
        // last one passes 10 dp for both.
        setParam(yTopMargin,xRightMargin);
        showAsDropDown(anchor);
    }

    public void show(View anchor,int yTopMargin) {
        setParam(yTopMargin,10);
        showAsDropDown(anchor);
    }

    public void show(View anchor) {
        setParam(10,10);
        showAsDropDown(anchor);
    }
}
