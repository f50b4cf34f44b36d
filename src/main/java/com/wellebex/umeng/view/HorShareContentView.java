package com.wellebex.umeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.umeng.listener.IShareContentListener;
import com.wellebex.umeng.listener.IShareItemClickListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Horizontal share panel that implements IShareContentListener so the manager can fill it with
 * platforms.
 */
public class HorShareContentView extends HorizontalScrollView implements View.OnClickListener, IShareContentListener {

    private IShareItemClickListener itemClickListener;
    private LinearLayout contentContainer;

    static {
        fixHelper.fixfunc(new int[]{5652, 5653, 5654, 5655, 5656, 5657, 5658});
    }

    /**
     * Both constructors call init, so the panel is set up whether it is built in code or inflated
     * from XML.
     */
    public HorShareContentView(Context context) {
        super(context);
        init();
    }

    public HorShareContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private native void init();

    @Override
    public native void onClick(View v);

    @Override
    public native void usePlatforms(SHARE_MEDIA... shareMeidas);

    /**
     * Until this is called, itemClickListener is null, so item clicks have no listener to reach.
     */
    public void setItemClickListener(IShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public native void useDefaultPlatorms();

    private native int getPosition(SHARE_MEDIA shareMedia);

    private native View getShareItem(int icon);

    private native int dipToPixels(int dip);

}
