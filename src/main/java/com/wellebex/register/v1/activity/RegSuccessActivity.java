package com.wellebex.register.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 挂号成功页面
 */
public class RegSuccessActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private TextView regTvTitle;

    @InjectView
    private RoundCornerButton regBtnRegDetail;

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private RoundCornerButton regBtnSelfReport;

    @InjectView
    private CustomNoticeView wellebexNoticeView;

    /**
     * Exposed to the click listener through access$0 so the detail button can use it.
     */
    private long regId;

    /**
     * -1 until a register type is set.
     */
    private int regType = -1;

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{8337, 1});
        }

        @Override
        public native void onClickEffective(View view);
    };

    static {
        fixHelper.fixfunc(new int[]{5460, 5461, 5462, 5463, 5464, 5465, 5466, 5467});
    }

    static long access$0(RegSuccessActivity activity) {
        return activity.regId;
    }

    @Override
    protected native int getLayoutId();

    /**
     * Paired with initBundle so regId and regType survive the activity being recreated.
     */
    @Override
    protected native void onSaveInstanceState(Bundle outState);

    @Override
    protected native void initBundle(Bundle bundle);

    @Override
    protected native void initLayout();

    private native boolean getInitData();

    @Override
    public native void onDestroy();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
