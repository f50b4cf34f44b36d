/*
 * Shows a hospital's department categories. initLayout reads the area id and the navigation flag
 * from the launching intent, sets up the toolbar, shows progress and requests the category list.
 * RequestListener ends the progress on either outcome. A non-empty list installs an
 * OfficeCateListFragment carrying the area id, an empty or null list shows the empty view, and a
 * failure shows the fail view, whose click sends the same request again with the same listener. A
 * department picked in the fragment comes back through onSelectOfficeInfo, which opens the
 * department detail with the stored area id and flag.
 */
package com.wellebex.hosinfo.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosOffCategoryRes;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import com.wellebex.office.v1.listener.IOfficeListListener;

import com.wellebex.netbus.v1.request.HosRequestManager;
import com.wellebex.office.v1.fragment.OfficeCateListFragment;

import java.util.List;

/**
 * 科室分类列表
 */
public class HosOffListActivity extends WellebexBaseActivity implements IOfficeListListener {

    // 顶部标题栏
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Area id from the intent, 0 when the extra is absent; it goes into the fragment's arguments
     * and into the department detail call.
     */
    protected long hosAreaId = 0;
    /**
     * Assigned only when a fragment is installed.
     */
    private FragmentManager fragmentManager;
    /**
     * Read from the intent and passed unchanged to the department detail screen.
     */
    private boolean isFromNavi = false;

    static {
        fixHelper.fixfunc(new int[]{3940, 3941, 3942, 3943, 3944, 3945});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_off_list;
    }

    @Override
    protected void initLayout() {
        // Runs first so hosAreaId is set before any fragment built after the response reads it.
        getInitData();
        initViewData();
        startProgress();
        // The listener keeps the activity so the response can switch views; the activity is also
        // passed to the request itself.
        HosRequestManager.getOffCategoryList(this, new RequestListener(this));
    }

    /**
     * Always returns true; missing extras fall back to 0 and false instead of ending the activity.
     */
    private boolean getInitData() {
        hosAreaId = getIntent().getLongExtra(HosConstant.EXTRA_HOS_AREA_ID, 0);
        isFromNavi = getIntent().getBooleanExtra(HosConstant.EXTRA_HOS_FROM_NAVI, false);
        return true;
    }

    @Override
    public void onSelectOfficeInfo(HosOffListRes info) {
        // A selection without a department id is ignored, so no detail screen opens without one.
        if (info != null && info.depSectionid != null) {
            HosIntentUtils.gotoHosOffDetGetHosData(info.depSectionid, info.depSectionName, hosAreaId, isFromNavi, this);
        }
    }

    protected void initViewData() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // ActionBar 重建菜单时加入 toolbar 菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated onto the toolbar itself rather than into the passed Menu, and
        // clicks go to ToolBarMenuClickListener, not to onOptionsItemSelected.
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_off_list);
        wellebexToolBar.setOnMenuItemClickListener(new ToolBarMenuClickListener(this));
        return true;
    }

    protected void initFragment(int containerId, int categoryId, Bundle bundle) {
        // A null bundle is replaced by a new one so the area id can always be added; a bundle that
        // is passed in is changed in place.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putLong(HosConstant.EXTRA_HOS_AREA_ID, hosAreaId);
        Fragment fragment = new OfficeCateListFragment();
        fragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        // replace swaps out any fragment already in the container, so a repeated success does not
        // stack fragments; commitAllowingStateLoss lets a response that arrives after the state
        // was saved still commit.
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * 标题栏菜单点击监听
     */
    private static class ToolBarMenuClickListener implements Toolbar.OnMenuItemClickListener {
        private final HosOffListActivity activity;

        static {
            fixHelper.fixfunc(new int[]{10067, 1});
        }

        private ToolBarMenuClickListener(HosOffListActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // 医院介绍
            if (item.getItemId() == R.id.off_list_menu_intro) {
                // Returns true to mark the intro item as handled; any other item falls through to
                // false.
                activity.startActivity(new Intent(activity, HosIntroActivity.class));
                return true;
            }
            return false;
        }
    }

    /**
     * 网络请求监听
     *
     */
    private static class RequestListener implements IHttpRequestListener<HosOffCategoryRes> {
        private final HosOffListActivity activity;

        static {
            fixHelper.fixfunc(new int[]{9887, 9888, 9889});
        }

        private RequestListener(HosOffListActivity activity) {
            this.activity = activity;
        }


        /**
         * Only resultList decides the outcome; for example a one-element list installs the
         * fragment and a null or zero-length list shows the empty view. The fragment gets no data
         * from the response, only the area id.
         */
        public void onSuccess(HosOffCategoryRes result, List<HosOffCategoryRes> resultList, String action) {
            activity.endProgress();
            if (resultList == null || resultList.isEmpty()) {
                activity.setViewByStatus(EMPTY_VIEW);
            } else {
                activity.initFragment(R.id.hosOffListFrame, 0, null);
            }
        }

        @Override
        public void onFail(String errorCode, String errorMessage) {
            activity.endProgress();
            // The view returned by setViewByStatus gets the retry click; the error code and
            // message are not shown.
            activity.setViewByStatus(FAIL_VIEW).setOnClickListener(new ClickListener(this));
        }

        /**
         * 加载失败后的点击事件
         *
         */
        private static class ClickListener extends OnClickEffectiveListener {

            /**
             * Keeps the request listener rather than the activity, so a retry reuses it, and a
             * second failure attaches a fresh click listener to the fail view.
             */
            private final RequestListener outer;

            static {
                fixHelper.fixfunc(new int[]{7753, 1});
            }

            private ClickListener(RequestListener out) {
                outer = out;
            }

            @Override
            public void onClickEffective(View v) {
                // Progress restarts before the new request so endProgress in either callback has a
                // matching start.
                outer.activity.startProgress();
                HosRequestManager.getOffCategoryList(outer.activity, outer);
            }
        }

    }

}
