/*
 * Lets the user set the expected delivery date on two pager tabs, by entering it directly or by
 * working it out from another date. initLayout reads the current date from the intent or SpUtils,
 * builds the tab arrays and a listener list with one null slot per tab, and sets up the pager only
 * if the titles match. The adapter puts each page fragment in its slot when instantiated and
 * clears the slot when the page is destroyed. resetSelectListener points gravidaEddSelectListener
 * and eddType at the selected tab. Saving asks that fragment for a date and sends it;
 * GravidaEddSettingActivity$1$1 handles the reply.
 */
package com.wellebex.gravida.v1.activity;

import java.util.Arrays;
import java.util.ArrayList;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.gravida.v1.fragment.GravidaEddEnterFragment;
import com.wellebex.gravida.v1.fragment.GravidaEddComputeFragment;
import com.wellebex.gravida.v1.contants.GravidaContants;
import com.wellebex.core.util.SpUtils;
import com.wellebex.core.constant.BaseConst;
import com.wellebex.R;
import android.text.TextUtils;
import android.os.Bundle;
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
     * Parallel arrays: tabFragments[i] is the class name created for tab i and tabTitles[i] is its
     * title; the pager is set up only when their lengths match.
     */
    private String[] tabFragments;
    private String[] tabTitles;
    /**
     * The current expected date, set from the intent or SpUtils at start and replaced by the value
     * being saved.
     */
    private String strEDD = null;
    /**
     * True when a date existed at start; only then is the date passed to the tab fragments.
     */
    private boolean hasSetExpectDate = false;
    /**
     * One slot per tab, holding that tab's fragment while it is instantiated and null otherwise;
     * resetSelectListener reads it by position.
     */
    private List<IGravidaEddSelectListener> gravidaEddSelectListenerList;
    private static final int INIT_POSITION = 0;
    /**
     * Starts as DATE_TYPE_EXPECT to match INIT_POSITION 0; resetSelectListener keeps it in step
     * with the selected tab.
     */
    private GravidaRequestManager.GravidaDateTypeEnums eddType = GravidaRequestManager.GravidaDateTypeEnums.DATE_TYPE_EXPECT;
    /**
     * The selected tab's fragment, or null while that fragment is not instantiated; saving then
     * shows the select-date prompt.
     */
    private IGravidaEddSelectListener gravidaEddSelectListener = null;

    static {
        fixHelper.fixfunc(new int[]{394, 395, 396, 397, 398, 399, 400, 401, 402});
    }

    /**
     * GravidaEddSettingActivity$2 uses access$10 and access$8, and GravidaEddSettingActivity$1$1
     * uses access$3.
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

    static void access$7(GravidaEddSettingActivity activity, List gravidaEddSelectListenerList) {
        activity.gravidaEddSelectListenerList = gravidaEddSelectListenerList;
    }

    static IGravidaEddSelectListener access$0(GravidaEddSettingActivity activity) {
        return activity.gravidaEddSelectListener;
    }

    static void access$8(GravidaEddSettingActivity activity, int position) {
        activity.resetSelectListener(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_gravida_edd;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.gravida_edd_title);
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_gravida_save);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // Must come before the pager is built, because the adapter's getItem reads
        // hasSetExpectDate and strEDD.
        getInitData();
        // If the title array's count differs from tabFragments, no adapter is set,
        // gravidaEddSelectListener stays null and saving only shows the prompt.
        if (initTabDatas()) {
            initViewPager();
        }
        NetBus.getInstance().addUserStatusListener(this);
    }

    /**
     * Arrays.asList over a new array gives a list of tabFragments.length nulls, so the adapter can
     * set any position without adding to the list first.
     */
    private boolean initTabDatas() {
        tabFragments = new String[]{GravidaEddEnterFragment.class.getName(), GravidaEddComputeFragment.class.getName()};
        tabTitles = getResources().getStringArray(R.array.gravida_edd_tabs);
        gravidaEddSelectListenerList = new ArrayList<IGravidaEddSelectListener>(Arrays.asList(
                new IGravidaEddSelectListener[tabFragments.length]));
        return tabFragments.length == tabTitles.length;
    }

    /**
     * The adapter is set before the tab strip is bound to the pager. If page 0 is not instantiated
     * yet, resetSelectListener(0) stores a null listener, and instantiateItem calls it again once
     * the page exists.
     */
    private void initViewPager() {
        gravidaViewPager.setAdapter(new GravidaFragmentAdapter(getSupportFragmentManager()));
        gravidaTabIndicator.setViewPager(gravidaViewPager);
        gravidaTabIndicator.setOnPageChangeListener(new GravidaEddSettingActivity$2(this));
        gravidaViewPager.setCurrentItem(INIT_POSITION);
        resetSelectListener(INIT_POSITION);
    }

    /**
     * An intent extra takes priority over the stored date even when it is empty; only a missing
     * extra falls back to SpUtils. Example: an empty-string extra gives hasSetExpectDate false.
     */
    private void getInitData() {
        strEDD = getIntent().getStringExtra(GravidaContants.BUNDLE_DATA_GRAVIDA_EDD_VALUE);
        if (strEDD == null) {
            strEDD = SpUtils.instance().getString(BaseConst.KEY_EXPECT_DATE);
        }
        hasSetExpectDate = !TextUtils.isEmpty(strEDD);
    }

    private void resetSelectListener(int position) {
        // 页签 0 直接输入预产期，页签 1 由末次月经推算
        eddType = position == 0 ? GravidaRequestManager.GravidaDateTypeEnums.DATE_TYPE_EXPECT
                : GravidaRequestManager.GravidaDateTypeEnums.DATE_TYPE_MENSTRUAL;
        // position must be from 0 to the tab count minus one, or get throws
        // IndexOutOfBoundsException.
        gravidaEddSelectListener = gravidaEddSelectListenerList.get(position);
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4826, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // A null fragment and a null answer from the fragment both lead to the prompt, and
            // nothing is sent.
            String edd = gravidaEddSelectListener == null ? null : gravidaEddSelectListener.onGetEddDate(eddType);
            if (edd == null) {
                showToast(getString(R.string.gravida_select_date));
                return true;
            }
            // Set before the request because GravidaEddSettingActivity$1$1 reads it through
            // access$3 on success; it stays changed even if the save fails.
            strEDD = edd;
            GravidaRequestManager.setGravidaEdd(GravidaEddSettingActivity.this, eddType, edd,
                    new GravidaEddSettingActivity$1$1(GravidaEddSettingActivity.this));
            return true;
        }
    };

    /**
     * Creates the tab fragments by class name and records the live fragment for each position in
     * gravidaEddSelectListenerList and on the JazzyViewPager.
     */
    private class GravidaFragmentAdapter extends FragmentPagerAdapter {

        static {
            fixHelper.fixfunc(new int[]{3256, 3257, 3258, 3259, 3260, 3261, 3262});
        }

        public GravidaFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives the starting date only when one existed at start; otherwise the
            // argument is null.
            Fragment fragment = getFragment(tabFragments[position]);
            Bundle args = new Bundle();
            args.putString(GravidaContants.BUNDLE_DATA_GRAVIDA_EDD_VALUE, hasSetExpectDate ? strEDD : null);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabFragments.length;
        }

        private Fragment getFragment(String tag) {
            return Fragment.instantiate(GravidaEddSettingActivity.this, tag);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the page is removed, clears both the listener slot and the pager's record for
            // this position.
            super.destroyItem(container, position, object);
            gravidaEddSelectListenerList.set(position, null);
            gravidaViewPager.setObjectForPosition(null, position);
        }

        /**
         * The object from super may be an existing fragment; in either case it goes into the slot,
         * so every page fragment must implement IGravidaEddSelectListener or the cast throws
         * ClassCastException. For the current page, resetSelectListener runs so that saving
         * targets it without waiting for a page change.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            gravidaEddSelectListenerList.set(position, (IGravidaEddSelectListener) obj);
            gravidaViewPager.setObjectForPosition(obj, position);
            if (position == gravidaViewPager.getCurrentItem()) {
                resetSelectListener(position);
            }
            return obj;
        }

        /**
         * A view belongs to a page when it is that fragment's root view.
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return ((Fragment) o).getView() == view;
        }
    }

    @Override
    protected void onDestroy() {
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    /**
     * Logout closes this screen; login needs no action.
     */
    @Override
    public void onUserLogout() {
        finish();
    }
}
