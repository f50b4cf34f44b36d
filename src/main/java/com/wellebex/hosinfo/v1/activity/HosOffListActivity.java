package com.wellebex.hosinfo.v1.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffCategoryRes;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import com.wellebex.office.v1.listener.IOfficeListListener;

import java.util.List;

/**
 * 科室分类列表
 */
public class HosOffListActivity extends WellebexBaseActivity implements IOfficeListListener {

    // 顶部标题栏
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Starts at 0 and stays 0 until something assigns it, so code reading it must treat 0 as "no
     * area given".
     */
    protected long hosAreaId = 0;
    private FragmentManager fragmentManager;
    /**
     * Defaults to false, so the screen acts as if it was not opened from navigation unless this is
     * set.
     */
    private boolean isFromNavi = false;

    static {
        // Runs once when the class is loaded, which is before any native method below can run. The
        // id list is passed as it stands.
        fixHelper.fixfunc(new int[]{3940, 3941, 3942, 3943, 3944, 3945});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getInitData();

    @Override
    public native void onSelectOfficeInfo(HosOffListRes info);

    protected native void initViewData();

    protected native void initFragment(int containerId, int categoryId, Bundle bundle);

    /**
     * 标题栏菜单点击监听
     */
    private static class ToolBarMenuClickListener implements Toolbar.OnMenuItemClickListener {
        /**
         * The class is static, so this field is its only link to the activity. It is set once in
         * the constructor and never reassigned.
         */
        private final HosOffListActivity activity;

        static {
            // Runs once when this nested class loads, before onMenuItemClick can be called.
            fixHelper.fixfunc(new int[]{10067, 1});
        }

        private ToolBarMenuClickListener(HosOffListActivity activity) {
            this.activity = activity;
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    }

    /**
     * 网络请求监听
     *
     */
    private static class RequestListener implements IHttpRequestListener {
        /**
         * The class is static, so this is the only activity reference it holds. It is final and
         * set once at construction.
         */
        private final HosOffListActivity activity;

        static {
            fixHelper.fixfunc(new int[]{9887, 9888, 9889});
        }

        private RequestListener(HosOffListActivity activity) {
            this.activity = activity;
        }

        @Override
        public native void onSuccess(Object responseObj, List responseList, String action);

        /**
         * This is a typed overload next to the interface's untyped onSuccess. Keep both
         * signatures, because callers choose between them by argument type.
         */
        public native void onSuccess(HosOffCategoryRes result, List<HosOffCategoryRes> resultList, String action);

        @Override
        public native void onFail(String errorCode, String errorMessage);

        /**
         * 加载失败后的点击事件
         *
         */
        private static class ClickListener extends OnClickEffectiveListener {

            /**
             * The listener reaches the activity only through this final back reference to the
             * owning RequestListener.
             */
            private final RequestListener outer;

            static {
                fixHelper.fixfunc(new int[]{7753, 1});
            }

            private ClickListener(RequestListener out) {
                outer = out;
            }

            @Override
            public native void onClickEffective(View v);
        }

    }

}
