package com.wellebex.menu.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.menu.AboutMsgRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 关于界面
 */
public class AboutActivity extends WellebexBaseActivity {
    /**
     * The number of quick taps that switches on the debug entry.
     */
    private static final int GOAL_COUNT = 10;

    /**
     * lastClickTime and curClickTimes together count quick successive taps. A slow tap resets the
     * count.
     */
    private long lastClickTime = 0;
    private int curClickTimes = 0;

    private DisplayImageOptions imageOption;

    /**
     * These stay null until the about-us request succeeds. Handlers must cope with null before
     * then.
     */
    private String remark = null;
    private String statement = null;
    private String evaluation = null;

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ImageView aboutLogoIv;
    @InjectView
    private TextView aboutNameTv;
    @InjectView
    private TextView aboutCopyRightTv;
    @InjectView
    private View aboutRlStatement;
    @InjectView
    private View aboutRlHosIntro;
    @InjectView
    private View aboutEvaluationTv;

    static {
        fixHelper.fixfunc(new int[]{7589, 7590, 7591, 7592, 7593});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void initImageDisplayOption();

    /**
     * Handles the ordinary item clicks. Using OnClickEffectiveListener filters repeated taps.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{6535, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    private native void getAboutUsMsg();

    /**
     * Called from the request listener once the response arrives.
     */
    private native void doSuccessEvent(AboutMsgRes aboutMsgRes);

    /**
     * A plain OnClickListener, so rapid taps are not filtered and each one counts toward
     * GOAL_COUNT.
     */
    View.OnClickListener viewToDebugClickListener = new View.OnClickListener() {
        static {
            fixHelper.fixfunc(new int[]{6545, 1});
        }

        @Override
        public native void onClick(View v);
    };
}
