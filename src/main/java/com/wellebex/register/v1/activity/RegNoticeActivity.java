package com.wellebex.register.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

import java.util.ArrayList;

/**
 * 预约挂号 须知界面
 */
public class RegNoticeActivity extends WellebexBaseActivity {

    /**
     * Injected by field name, so renaming a view field must match the layout id it binds to.
     */
    @InjectView
    private CustomWebView regTvContent;

    @InjectView
    private View regBtnRegister;
    @InjectView
    private View regBtnToday;
    @InjectView
    private View regLLRegister;
    @InjectView
    private View regLLToday;

    @InjectView
    private CheckBox regChkBox;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Stays -1 until a register type is set; -1 means none chosen yet.
     */
    int registerType = -1;

    //院区列表信息
    private ArrayList<HosAreaListRes> hosAreaList = null;

    /**
     * Click handler shared by the notice screen's buttons; the effective-click base class decides
     * which taps reach onClickEffective.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{10156, 1});
        }

        @Override
        public native void onClickEffective(View view);
    };

    static {
        fixHelper.fixfunc(new int[]{5003, 5004, 5005, 5006, 5007, 5008, 5009, 5010, 5011});
    }

    /**
     * Static accessors let the listener classes in this file reach private state; keep each
     * signature when renaming a field or method.
     */
    static CheckBox access$0(RegNoticeActivity activity) {
        return activity.regChkBox;
    }

    static ArrayList access$5(RegNoticeActivity activity) {
        return activity.hosAreaList;
    }

    /**
     * Replaces the whole area list reference; callers reading it through access$5 see the new
     * list.
     */
    static void access$6(RegNoticeActivity activity, ArrayList hosAreaList) {
        activity.hosAreaList = hosAreaList;
    }

    /**
     * isBackground is passed through unchanged to loadNoticeHttp.
     */
    static void access$4(RegNoticeActivity activity, boolean isBackground) {
        activity.loadNoticeHttp(isBackground);
    }

    static void access$2(RegNoticeActivity activity, String url, boolean hasHosAreaLevel) {
        activity.doSuccessEvent(url, hasHosAreaLevel);
    }

    static void access$3(RegNoticeActivity activity, boolean hasHosAreaLevel) {
        activity.doFailEvent(hasHosAreaLevel);
    }

    static void access$1(RegNoticeActivity activity) {
        activity.checkHosArea();
    }

    static void access$7(RegNoticeActivity activity) {
        activity.selectHosArea();
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void onDestroy();

    @Override
    protected native void initLayout();

    /**
     * Bodies live outside Java; the signatures must stay as declared, because the static block
     * registers them.
     */
    private native void checkHosArea();

    private native void selectHosArea();

    //从网络加载院区列表
    private native void loadHosAreaList();

    /**
     * hasHosAreaLevel is handed through from the notice request callbacks via access$2 and
     * access$3.
     */
    private native void doSuccessEvent(String url, boolean hasHosAreaLevel);

    private native void doFailEvent(boolean hasHosAreaLevel);

    //从网络获取挂号预约 重要通知
    private native void loadNoticeHttp(boolean isBackground);

}
