package com.wellebex.ui.photoview.scrollerproxy;

import android.annotation.TargetApi;
import android.content.Context;

import com.ali.fixHelper;

/**
 * Implementer of ScrollerProxy, designed for devices running Ice Cream
 * Sandwich, and above.
 */
@TargetApi(14)
public class IcsScroller extends GingerScroller {
    static {
		fixHelper.fixfunc(new int[] { 2580, 1 });
	}
    public IcsScroller(Context context) {
        super(context);
    }

    /**
     * Only this method is overridden here; fling, position and finish queries come from
     * GingerScroller.
     */
    @Override
    public boolean computeScrollOffset() {
        return mScroller.computeScrollOffset();
    }
}
