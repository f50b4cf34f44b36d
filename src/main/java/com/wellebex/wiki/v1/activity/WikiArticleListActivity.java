/*
 * Shows one wiki module as swipeable tabs, one article-list fragment per category. initLayout only
 * requests the category list. WikiArticleListRequestListener stores that list with a summary entry
 * in front, then calls initWikiArticleList, which attaches the pager adapter and styles the tab
 * strip. The adapter reads the stored list on every call, so the list is set before the adapter is
 * attached. A failed request shows a fail view, and tapping it sends the request again.
 */
package com.wellebex.wiki.v1.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.util.AppUtils;
import com.wellebex.core.util.CoreToast;
import com.wellebex.netbus.v1.response.wiki.WikiArticleClassifyRes;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;
import com.wellebex.netbus.v1.service.WikiService;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;
import com.wellebex.wiki.R;
import com.wellebex.wiki.v1.constants.WikiConstant;
import com.wellebex.wiki.v1.fragment.WikiArticleListFragment;

import java.util.List;

public class WikiArticleListActivity extends WellebexBaseActivity {

    private int total;

    /**
     * Summary entry with id -1 at index 0, followed by the server's categories; null until the
     * first response arrives.
     */
    private List<WikiArticleClassifyRes> wikiArticleClassifyList;

    private List<WikiArticleDigestRes> wikiArticleDigestList;

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private PagerSlidingTabStrip wikiArticleTabView;
    @InjectView
    private JazzyViewPager wikiArticleViewPager;

    /**
     * A zero value makes initBundle close the screen.
     */
    private long wikiModuleId;

    private long wikiBoardId;

    private String wikiModuleName;

    // 供同包回调类访问
    static void endProgressOf(WikiArticleListActivity activity) {
        activity.endProgress();
    }

    static View setViewByStatusOf(WikiArticleListActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    /**
     * These three wrap the base class's protected view-status constants for the request listener,
     * which is not a subclass and lives in another package.
     */
    static int successViewStatus() {
        return SUCCESS_VIEW;
    }

    static int emptyViewStatus() {
        return EMPTY_VIEW;
    }

    static int failViewStatus() {
        return FAIL_VIEW;
    }

    static void setClassifyList(WikiArticleListActivity activity, List<WikiArticleClassifyRes> classifyList) {
        activity.wikiArticleClassifyList = classifyList;
    }

    static void setDigestList(WikiArticleListActivity activity, List<WikiArticleDigestRes> digestList) {
        activity.wikiArticleDigestList = digestList;
    }

    static void initWikiArticleListOf(WikiArticleListActivity activity) {
        activity.initWikiArticleList();
    }

    static void getWikiArticleListOf(WikiArticleListActivity activity) {
        activity.getWikiArticleList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wiki_article_layout;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // 首次创建与重建时 Intent 都在：总读取参数
        if (!getInitData()) {
            CoreToast.showMessage(mContext, "数据异常");
            finish();
        }
    }

    /**
     * @return 参数是否有效
     */
    private boolean getInitData() {
        Intent intent = getIntent();
        wikiModuleName = intent.getStringExtra(WikiConstant.WIKI_MODULE_NAME);
        wikiModuleId = intent.getLongExtra(WikiConstant.WIKI_MODULE_ID, 0);
        wikiBoardId = intent.getLongExtra(WikiConstant.WIKI_BOARD_ID, 0);
        // Only the module id decides validity; the name and board id may be absent.
        return (wikiModuleId != 0);
    }

    @Override
    protected void initLayout() {
        // The pager is not set up here; that waits for the category response.
        getWikiArticleList();
    }

    /**
     * 获取总的文章Tab页面.
     */
    private void getWikiArticleList() {
        // 建立网络请求
        WikiService wikiService = new WikiService(this
                .toString());

        // WikiArticleListRequestListener handles both the success and the failure of this request.
        wikiService.getWikiArticleOrderList(wikiModuleId,
                new WikiArticleListRequestListener(this),
                WikiArticleListActivity.this);
    }

    /**
     * 页面初始化.
     */
    private void initWikiArticleList() {
        // 处理标题
        wellebexToolBar.setTitle(wikiModuleName);
        // getCount and getItem read wikiArticleClassifyList, which the request listener sets
        // before calling this method.
        final WikiArticleListAdapter viewPagerAdapter = new WikiArticleListAdapter(getSupportFragmentManager());
        wikiArticleViewPager.setAdapter(viewPagerAdapter);
        wikiArticleViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        wikiArticleViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        wikiArticleViewPager.setClipChildren(false);
        // Example: size class 0 gives a page margin of 20 and any other class gives 40; the tab
        // text size below follows the same split, 24 or 36.
        wikiArticleViewPager.setPageMargin(AppUtils.getScreenDimenSuit(this) == 0 ? 20 : 40);

        // 标题内容tab页
        wikiArticleTabView.setTextSize(AppUtils
                .getScreenDimenSuit(this) == 0 ? 24 : 36);
        wikiArticleTabView.setTypeface(null, Typeface.DEFAULT.getStyle());
        wikiArticleTabView.setTextColorResource(R.color.wellebex_h9);
        wikiArticleTabView.setTextColorResourceLight(R.color.wellebex_r3);
        wikiArticleTabView.setTabPaddingLeftRight(20);

        wikiArticleTabView.setIndicatorColorResource(R.color.wellebex_r3);
        wikiArticleTabView.setIndicatorStyle(PagerSlidingTabStrip.IndicatorStyle.None);

        wikiArticleTabView.setDividerColorResource(
                R.color.wellebex_h9);
        // The underline height is the second value returned by AppUtils.singleLineSize.
        wikiArticleTabView.setUnderlineHeight((int) AppUtils.singleLineSize(this)[1]);
        wikiArticleTabView.setUnderlineColorResource(
                R.color.wellebex_h9);

        // Bound after the pager has its adapter, so the strip can read the page count and titles.
        wikiArticleTabView.setViewPager(wikiArticleViewPager);
        wikiArticleTabView.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only values that are set; initBundle reads the launch intent rather than this
        // bundle.
        if (wikiModuleId != 0) {
            outState.putLong(WikiConstant.WIKI_MODULE_ID, wikiModuleId);
        }
        if (wikiBoardId != 0) {
            outState.putLong(WikiConstant.WIKI_BOARD_ID, wikiBoardId);
        }
        if (wikiModuleName != null) {
            outState.putString(WikiConstant.WIKI_MODULE_NAME, wikiModuleName);
        }

    }

    /**
     * 当前显示文章显示。
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the JazzyViewPager's own current-page value in step with the page the tab
            // strip reports as selected.
            wikiArticleViewPager.setCurrentPage(position);
        }
    };

    /**
     * ViewPager适配器。
     */
    class WikiArticleListAdapter extends FragmentPagerAdapter {

        public WikiArticleListAdapter(FragmentManager fm) {
            super(fm);
        }


        // 显示个数
        @Override
        public int getCount() {
            // Zero pages until the category list arrives.
            int total = (wikiArticleClassifyList != null) ? wikiArticleClassifyList.size()
                    : 0;
            return total;
        }

        @Override
        public Fragment getItem(int position) {
            // getFragment returns null when no categories are loaded; otherwise each call builds a
            // new WikiArticleListFragment.
            WellebexBaseFragment fragment = getFragment();
            if (fragment == null) {
                return null;
            }

            Bundle initData = new Bundle();
            // Each fragment gets its category under the key "data", plus the module's board id,
            // module id and name.
            initData.putSerializable("data", wikiArticleClassifyList.get(position)); // 加入分类
            initData.putLong(WikiConstant.WIKI_BOARD_ID, wikiBoardId);
            initData.putLong(WikiConstant.WIKI_MODULE_ID, wikiModuleId);
            initData.putString(WikiConstant.WIKI_MODULE_NAME, wikiModuleName); // 模块名称
            fragment.setArguments(initData);
            return fragment;
        }

        /**
         * 创建文章列表页面。
         *
         * @return 页面，无分类数据时为null
         */
        private WellebexBaseFragment getFragment() {
            if (wikiArticleClassifyList == null) {
                return null;
            }
            return new WikiArticleListFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (wikiArticleClassifyList == null) {
                return "内容显示";
            }

            // 内容显示
            if (wikiArticleClassifyList.get(position).getClassifyId() == -1l) {
                return "分类显示";
            }

            return wikiArticleClassifyList.get(position).getClassifyName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Clears the pager's record for this position, so it stops tracking the destroyed
            // fragment.
            wikiArticleViewPager.setObjectForPosition(null, position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // JazzyViewPager can wrap a page in an OutlineContainer, in which case the fragment's
            // view is the container's first child rather than the page view itself.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == ((Fragment) object).getView();
            } else {
                return view == ((Fragment) object).getView();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            // Registers the page object with the pager by position, then posts a
            // notifyDataSetChanged that runs later on the UI thread, outside this instantiate
            // call.
            wikiArticleViewPager.setObjectForPosition(obj, position);
            wikiArticleViewPager.post(new WikiArticleListAdapterRunnable(this));
            return obj;
        }
    }

}
