package com.wellebex.doctor.v1.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.doctor.v1.adapter.FragmentPagerAdapter;
import com.wellebex.doctor.v1.event.ClinicDateSelectEvent;
import com.wellebex.doctor.v1.event.DistrictSelectEvent;
import com.wellebex.doctor.v1.event.DocExtrTabInitEvent;
import com.wellebex.netbus.v1.response.hos.HosClinicListRes;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.DocClinicFragment
 * @Desc: 门诊列表
 */
public class DocClinicFragment extends WellebexBaseFragment {

    /**
     * Both views are null until initLayout binds them. The tab strip and the pager must stay
     * paired to the same adapter.
     */
    @InjectView
    private PagerSlidingTabStrip docClinicTabView;
    @InjectView
    private JazzyViewPager docClinicContentView;

    private DocClinicFragmentAdapter mAdapter;

    /**
     * The area, clinic, department and doctor IDs together decide which clinic list is requested.
     */
    private long areaId;
    private long clinicId;
    private long offId;
    private long docId;

    /**
     * Having the views ready and having the data loaded are tracked separately, so one can be true
     * while the other is false.
     */
    private boolean isInited = false;
    private boolean isDataInited = false;

    private boolean hasViewPager = false;
    private boolean isMultiple = false;
    /**
     * Both start at -1, which is outside any valid page index or list position.
     */
    private int position = -1;

    /**
     * The page shown first when the pager is built starts at the first tab, index 0.
     */
    private int initPosition = 0;
    private int regType = -1;

    private String clinicDate;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        // All native methods here get their bodies from this registration. A new native method
        // must be registered too.
        fixHelper.fixfunc(new int[]{220, 221, 222, 223, 224, 225, 226, 227, 228, 229, 230, 231, 232});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getInitData();

    private native void loadDocClinic();

    private native void initViewPager();

    private native void doEmptyEvent();

    private native void doFailEvent();

    /**
     * The empty, fail and success paths are separate, so an empty list is not handled as a
     * successful load.
     */
    private native void doSuccessEvent(List<HosClinicListRes> list);

    public native void onEventMainThread(ClinicDateSelectEvent event);

    public native void onEventMainThread(DistrictSelectEvent event);

    public native void onEventMainThread(DocExtrTabInitEvent event);

    /**
     * This listener is kept as a field so the same instance is used for every attach and detach of
     * the pager.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        static {
            fixHelper.fixfunc(new int[]{112, 113, 114});
        }

        @Override
        public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        @Override
        public native void onPageSelected(int position);

        @Override
        public native void onPageScrollStateChanged(int state);
    };

    @Override
    public native void onDestroy();

    private native Fragment getFragment(Bundle cargo);


    /**
     * The adapter keeps its own list, which starts empty and is never null, so it can be asked for
     * pages before any data arrives.
     */
    class DocClinicFragmentAdapter extends FragmentPagerAdapter {

        private List<HosClinicListRes> clinicList = new ArrayList<HosClinicListRes>();

        static {
            // The inner class needs its own registration, because the outer class's block does not
            // cover it.
            fixHelper.fixfunc(new int[]{5678, 5679, 5680, 5681, 5682, 5683, 5684, 5685});
        }

        public DocClinicFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public native Fragment getItem(int position);

        @Override
        public native CharSequence getPageTitle(int position);

        @Override
        public native int getCount();

        @Override
        public native int getItemPosition(Object object);

        @Override
        public native void destroyItem(ViewGroup container, int position, Object object);

        @Override
        public native Object instantiateItem(ViewGroup container, int position);

        @Override
        public native boolean isViewFromObject(View view, Object object);

        public native void updateData(List<HosClinicListRes> list);
    }

}
