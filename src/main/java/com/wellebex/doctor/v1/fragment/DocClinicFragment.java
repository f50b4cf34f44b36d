/*
 * Lists a doctor's clinics as swipeable pages, one schedule page per clinic, with a tab strip. On
 * setup it reads the doctor id and registration type, then requests the clinic list.
 * DocClinicListListener sends the result back through the static forwarders to the empty, fail or
 * success handlers. On success the adapter's list is replaced and the pager is wired once. Later
 * reloads only refresh titles and tab visibility. Date and district events update fields that are
 * copied into pages created later, and a DocExtrTabInitEvent retries the load until data has
 * arrived.
 */
package com.wellebex.doctor.v1.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.constant.Key;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.doctor.R;
import com.wellebex.doctor.v1.adapter.FragmentPagerAdapter;
import com.wellebex.doctor.v1.event.ClinicDateSelectEvent;
import com.wellebex.doctor.v1.event.DistrictSelectEvent;
import com.wellebex.doctor.v1.event.DocExtrTabInitEvent;
import com.wellebex.doctor.v1.event.DocSchTabInitEvent;
import com.wellebex.netbus.v1.request.DoctorRemote;
import com.wellebex.netbus.v1.response.hos.HosClinicListRes;
import com.wellebex.register.v1.contants.RegContants;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * @ClassName: com.wellebex.doctor.v1.fragment.DocClinicFragment
 * @Desc: 门诊列表
 */
public class DocClinicFragment extends WellebexBaseFragment {

    @InjectView
    private PagerSlidingTabStrip docClinicTabView;
    @InjectView
    private JazzyViewPager docClinicContentView;

    private DocClinicFragmentAdapter mAdapter;

    private long areaId;
    private long clinicId;
    private long offId;
    private long docId;

    /**
     * isInited marks a valid doctor id; isDataInited becomes true after an empty or successful
     * load but not after a failure, so the tab-init event retries only failed or never-run loads.
     */
    private boolean isInited = false;
    private boolean isDataInited = false;

    /**
     * hasViewPager makes the adapter and tab-strip wiring in initViewPager a one-time step.
     */
    private boolean hasViewPager = false;
    private boolean isMultiple = false;
    private int position = -1;

    private int initPosition = 0;
    private int regType = -1;

    private String clinicDate;

    // 本地方法的实现由 fixHelper 在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{220, 221, 222, 223, 224, 225, 226, 227, 228, 229, 230, 231, 232});
    }

    // 供同包的回调类访问
    static void access$0(DocClinicFragment fragment) {
        // Each forwarder maps one private method: access$0 to empty, access$1 to success, access$2
        // to fail and access$3 to reload.
        fragment.doEmptyEvent();
    }

    static void access$1(DocClinicFragment fragment, List<HosClinicListRes> list) {
        fragment.doSuccessEvent(list);
    }

    static void access$2(DocClinicFragment fragment) {
        fragment.doFailEvent();
    }

    static void access$3(DocClinicFragment fragment) {
        fragment.loadDocClinic();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doc_fragment_clinic;
    }

    @Override
    protected void initLayout() {
        // The adapter is built before the first request, because doSuccessEvent writes into
        // mAdapter.
        isInited = getInitData();
        EventBus.getDefault().register(this);
        mAdapter = new DocClinicFragmentAdapter(getChildFragmentManager());
        loadDocClinic();
    }

    private boolean getInitData() {
        Bundle args = getArguments();
        // Missing arguments give docId 0 and regType -1, and regType is handed on unchanged to
        // each schedule page.
        docId = args == null ? 0 : args.getLong(Key.KEY_PARAM_ID_IN_BUNDLE, 0);
        regType = args == null ? -1 : args.getInt(Key.KEY_PARAM_TYPE_IN_BUNDLE, -1);
        return docId > 0;
    }

    private void loadDocClinic() {
        // With no valid doctor id, no request is ever sent, including retries from events or the
        // failure view.
        if (isInited) {
            DoctorRemote.getInstance().requestDocClinicList(docId, new DocClinicListListener(this));
        }
    }

    private void initViewPager() {
        // On the first success, this attaches the adapter, binds the tab strip and moves to
        // initPosition, which stays 0 here.
        if (!hasViewPager) {
            hasViewPager = true;
            docClinicContentView.setAdapter(mAdapter);
            docClinicTabView.setViewPager(docClinicContentView);
            docClinicTabView.setOnPageChangeListener(pageChangeListener);
            docClinicContentView.setCurrentItem(initPosition);
        }
        // 只有一个门诊时不显示标签
        docClinicTabView.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        // Runs on every success so the tab titles follow the new clinic list.
        docClinicTabView.notifyDataSetChanged();
    }

    private void doEmptyEvent() {
        isDataInited = true;
        setViewByStatus(EMPTY_VIEW);
    }

    private void doFailEvent() {
        // The failure view returned by the base class gets a retry listener, and each retry calls
        // loadDocClinic again.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new DocClinicClickListener(this));
    }

    private void doSuccessEvent(List<HosClinicListRes> list) {
        isDataInited = true;
        // Tabs show only for two or more clinics; for example, a list of one gives isMultiple
        // false and a hidden strip.
        isMultiple = list.size() > 1;
        setViewByStatus(SUCCESS_VIEW);
        // Replaces the data before initViewPager, so the first adapter attach already sees the new
        // count.
        mAdapter.updateData(list);
        initViewPager();
    }

    // 新建的门诊页沿用已选的日期与院区，已有的页自己响应这些事件
    public void onEventMainThread(ClinicDateSelectEvent event) {
        // Only stored for pages created later; getItem copies clinicDate and areaId into each new
        // page's arguments.
        clinicDate = event.date;
    }

    public void onEventMainThread(DistrictSelectEvent event) {
        areaId = event.areaId;
    }

    public void onEventMainThread(DocExtrTabInitEvent event) {
        // Retries only if no empty or successful result has arrived yet, so a loaded list is not
        // fetched twice.
        if (!isDataInited) {
            loadDocClinic();
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        static {
            fixHelper.fixfunc(new int[]{112, 113, 114});
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the selected page index in the fragment's own position field, not in the
            // listener's parameter.
            DocClinicFragment.this.position = position;
            // 选中的门诊页若还没有数据就去加载
            EventBus.getDefault().post(new DocSchTabInitEvent());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters from EventBus before the base teardown so no event handler runs on a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private Fragment getFragment(Bundle cargo) {
        // Every page is a DocSchFragment configured only through the given bundle.
        Fragment fragment = new DocSchFragment();
        fragment.setArguments(cargo);
        return fragment;
    }


    class DocClinicFragmentAdapter extends FragmentPagerAdapter {

        /**
         * The adapter owns this list; updateData replaces its contents in place instead of
         * swapping the reference.
         */
        private List<HosClinicListRes> clinicList = new ArrayList<HosClinicListRes>();

        static {
            fixHelper.fixfunc(new int[]{5678, 5679, 5680, 5681, 5682, 5683, 5684, 5685});
        }

        public DocClinicFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a page from the current field values. Pages already created keep the date,
            // district and clinic id they were given.
            HosClinicListRes clinic = clinicList.get(position);
            Bundle cargo = new Bundle();
            cargo.putLong(Key.KEY_PARAM_ID_IN_BUNDLE, docId);
            cargo.putInt(Key.KEY_PARAM_TYPE_IN_BUNDLE, regType);
            cargo.putLong(RegContants.BUNDLE_DATA_AREA_ID, areaId);
            cargo.putLong(RegContants.BUNDLE_DATA_CLINIC_ID, clinic.depSectionid);
            cargo.putString(RegContants.BUNDLE_DATA_CLINIC_DATE, clinicDate);
            return getFragment(cargo);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return clinicList.get(position).depSectionName;
        }

        @Override
        public int getCount() {
            return clinicList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // 门诊还在列表中的页保留原位
            long id = ((Fragment) object).getArguments().getLong(RegContants.BUNDLE_DATA_CLINIC_ID);
            // Returns the clinic's new index by matching clinic ids. For example, going from ids
            // [5,7] to [7,9], the page for 7 moves to 0 and the page for 5 gets POSITION_NONE and
            // is removed. This relies on every page having arguments, which getItem always sets.
            for (int i = 0; i < clinicList.size(); i++) {
                if (clinicList.get(i).depSectionid == id) {
                    return i;
                }
            }
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Clears the JazzyViewPager's page for this position before the base class removes it,
            // keeping its position-to-page map in step.
            docClinicContentView.setObjectForPosition(null, position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records each page the base adapter creates or restores against its position in the
            // JazzyViewPager.
            Object page = super.instantiateItem(container, position);
            docClinicContentView.setObjectForPosition(page, position);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return super.isViewFromObject(view, object);
        }

        public void updateData(List<HosClinicListRes> list) {
            // The new list is copied, so later changes to the caller's list do not affect the
            // adapter.
            clinicList.clear();
            clinicList.addAll(list);
            // Posting delays notifyDataSetChanged until after the caller has finished, which
            // includes initViewPager attaching the adapter.
            docClinicContentView.post(new ClinicUpdateRunnable(this));
        }
    }

}
