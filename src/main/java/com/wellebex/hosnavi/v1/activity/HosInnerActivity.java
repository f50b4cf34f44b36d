package com.wellebex.hosnavi.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.hosnavi.v1.view.HosGraphView;
import com.wellebex.hosnavi.v1.view.IHosGraphCliclListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosNaviAreaRes;
import com.wellebex.netbus.v1.response.hos.HosNaviInnerRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院内部地图Activity
 */


public class HosInnerActivity extends WellebexBaseActivity implements IHosGraphCliclListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private HosGraphView naviGraphView;
    /**
     * Declared as ArrayList rather than List, which keeps it compatible with the concrete type it
     * is passed around as.
     */
    private ArrayList<HosNaviAreaRes> hosNaviBuilds;
    /**
     * Starts at 0, and stays 0 until it is set from the passed data.
     */
    private long hosAreaId = 0;

    static {
        // Runs once at class load, before any native method below can run.
        fixHelper.fixfunc(new int[]{2861, 2862, 2863, 2864, 2865, 2866, 2867});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    public native void onHosGraphClicked(long id, String name);

    /**
     * 初始化底部按钮是否可以点击监听
     */
    Toolbar.OnMenuItemClickListener toolBarBtnClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{5312, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    /**
     * 获取传递过来的数据
     */
    private native boolean getInitData();

    /**
     * 加载医院内部地图
     */
    private native void getHosGraphData();

    private native void doSuccessEvent(HosNaviInnerRes naviRes);

    private native void doFailEvent();

    /**
     * 网络请求监听
     */
    private static class InnerRequestListener implements IHttpRequestListener {
        /**
         * Static, so this final field is the only link back to the activity.
         */
        private final HosInnerActivity activity;

        static {
            fixHelper.fixfunc(new int[]{5238, 5239, 5240});
        }

        private InnerRequestListener(HosInnerActivity activity) {
            this.activity = activity;
        }

        @Override
        public native void onSuccess(Object responseObj, List responseList, String action);

        /**
         * A typed overload of the interface's onSuccess. Both signatures must stay.
         */
        public native void onSuccess(HosNaviInnerRes naviRes, List<HosNaviInnerRes> resultList, String action);

        @Override
        public native void onFail(String errorCode, String errorMessage);

    }

    /**
     * 加载失败后的点击事件
     */
    static class ReloadClickListener extends OnClickEffectiveListener {
        /**
         * Set once at construction. Each reload click acts on this same activity instance.
         */
        final HosInnerActivity activity;

        static {
            fixHelper.fixfunc(new int[]{5229, 1});
        }

        ReloadClickListener(HosInnerActivity activity) {
            this.activity = activity;
        }

        @Override
        public native void onClickEffective(View v);
    }

}
