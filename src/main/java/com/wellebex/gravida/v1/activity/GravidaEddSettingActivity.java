package com.wellebex.gravida.v1.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.gravida.v1.listener.IGravidaEddSelectListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.GravidaRequestManager;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import java.util.List;

/**
 * 预产期设置
 */
public class GravidaEddSettingActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private PagerSlidingTabStrip gravidaTabIndicator;
    @InjectView
    private JazzyViewPager gravidaViewPager;
    /**
     * The fragment tags and titles are parallel arrays indexed by page position. They must stay
     * the same length.
     */
    private String[] tabFragments;
    private String[] tabTitles;
    /**
     * Starts null and false until a due date is set or loaded.
     */
    private String strEDD = null;
    private boolean hasSetExpectDate = false;
    private List<IGravidaEddSelectListener> gravidaEddSelectListenerList;
    /**
     * The pager opens on the first tab.
     */
    private static final int INIT_POSITION = 0;
    /**
     * Defaults to the expected-date type until a tab switch changes it through access$11.
     */
    private GravidaRequestManager.GravidaDateTypeEnums eddType = GravidaRequestManager.GravidaDateTypeEnums.DATE_TYPE_EXPECT;
    private IGravidaEddSelectListener gravidaEddSelectListener = null;

    static {
        fixHelper.fixfunc(new int[]{394, 395, 396, 397, 398, 399, 400, 401, 402});
    }

    /**
     * Accessors that let the nested adapter, page listener and menu listener reach private state.
     */
    static JazzyViewPager access$10(GravidaEddSettingActivity activity) {
        return activity.gravidaViewPager;
    }

    static String[] access$5(GravidaEddSettingActivity activity) {
        return activity.tabFragments;
    }

    static String[] access$9(GravidaEddSettingActivity activity) {
        return activity.tabTitles;
    }

    static void access$2(GravidaEddSettingActivity activity, String strEDD) {
        activity.strEDD = strEDD;
    }

    static String access$3(GravidaEddSettingActivity activity) {
        return activity.strEDD;
    }

    static boolean access$4(GravidaEddSettingActivity activity) {
        return activity.hasSetExpectDate;
    }

    static GravidaRequestManager.GravidaDateTypeEnums access$1(GravidaEddSettingActivity activity) {
        return activity.eddType;
    }

    static void access$11(GravidaEddSettingActivity activity, GravidaRequestManager.GravidaDateTypeEnums eddType) {
        activity.eddType = eddType;
    }

    static List access$6(GravidaEddSettingActivity activity) {
        return activity.gravidaEddSelectListenerList;
    }

    /**
     * Replaces the whole listener list. Callers must pass a list that lines up with the tab
     * positions.
     */
    static void access$7(GravidaEddSettingActivity activity, List gravidaEddSelectListenerList) {
        activity.gravidaEddSelectListenerList = gravidaEddSelectListenerList;
    }

    static IGravidaEddSelectListener access$0(GravidaEddSettingActivity activity) {
        return activity.gravidaEddSelectListener;
    }

    /**
     * Called on page change so the active selection listener follows the visible tab.
     */
    static void access$8(GravidaEddSettingActivity activity, int position) {
        activity.resetSelectListener(position);
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * The boolean result reports whether tab data could be set up.
     */
    private native boolean initTabDatas();

    private native void initViewPager();

    private native void getInitData();

    private native void resetSelectListener(int position);

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4826, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    /**
     * Pager adapter that looks up page fragments by tag from tabFragments. Page titles come from
     * tabTitles at the same index.
     */
    private class GravidaFragmentAdapter extends FragmentPagerAdapter {

        static {
            fixHelper.fixfunc(new int[]{3256, 3257, 3258, 3259, 3260, 3261, 3262});
        }

        public GravidaFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public native Fragment getItem(int position);

        @Override
        public native int getCount();

        /**
         * Finds a fragment by its tag.
         */
        private native Fragment getFragment(String tag);

        @Override
        public native CharSequence getPageTitle(int position);

        @Override
        public native void destroyItem(ViewGroup container, int position, Object object);

        @Override
        public native Object instantiateItem(ViewGroup container, int position);

        @Override
        public native boolean isViewFromObject(View view, Object o);
    }

    @Override
    protected native void onDestroy();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
