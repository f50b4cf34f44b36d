/*
 * Shows a hospital's expert doctors as a paged list that can be filtered by department and by
 * title. Arguments fix the area and, optionally, one department. The department spinner and its
 * list request appear only when no department was given, while the title list is always requested.
 * Each spinner choice writes a filter field through the static accessors and refreshes the paged
 * model, whose loadData call sends the expert request with the current filters.
 * DoctorListRequestListener then fills the model and calls doSuccessEvent or doFailEvent. The
 * spinners are disabled by each loadData call and enabled again by those two methods.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.wellebex.R;
import com.wellebex.netbus.v1.request.HosRequestManager;
import de.greenrobot.event.EventBus;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.CustomSpinnper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.doctor.v1.event.AttentionDocNumEvent;
import com.wellebex.netbus.v1.response.hos.HosDoctorListPageDocRes;
import com.wellebex.netbus.v1.response.hos.HosDoctorTitleRes;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;

import java.util.List;

/*
 * 模块名: OfficeDocListFragment
 * 功能描述: 医院专家医生列表Fragment
 */
public class OfficeDocListFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler {
    /**
     * Paged list view; autoLoadData starts the first load, and the request listener calls
     * loadMoreFinish on it when a page request ends.
     */
    @InjectView
    private RefreshAndMoreListView expertListLv;
    /* 筛选条Layout */
    @InjectView
    private LinearLayout officeFilterLinearLayout;
    /* 科室筛选Spinner */
    @InjectView
    private CustomSpinnper offExpertSpnDept;
    /* 职称筛选Spinner */
    @InjectView
    private CustomSpinnper offExpertSpnTitle;
    /* 筛选条分割线 */
    @InjectView
    private View officeFilterDivide;

    /**
     * Holds the doctors loaded so far. It is created in initListView, shared with the adapter and
     * the list view, and cleared by DoctorListRequestListener when its flag is set.
     */
    private PagedListDataModel<HosDoctorListPageDocRes> pageListDataModel;
    /**
     * Reads its rows from pageListDataModel; its count chooses between the empty view and the
     * success view in doSuccessEvent.
     */
    private PagedListViewDataAdapter<HosDoctorListPageDocRes> mAdapter;

    /* 查询科室Id */
    private long sectionId = 0L;

    /* 查询医院区域ID */
    private long hosAreaId = 0;

    /* 是否来自导航页面 */
    private boolean isFromNavi = false;

    /* 专家职称查询参数 */
    private String searchTitle = null;

    /* 查询科室ID */
    private long searchDept = 0;

    /* 科室列表 */
    private List<HosOffListRes> sectionList = null;

    /* 专家职称列表 */
    private List<HosDoctorTitleRes> titleList = null;

    /* 区分Spinner调用onItemSelected方法 */
    private int curSelectPosition = -1;

    // Method bodies are registered natively by the hotfix helper
    static {
        fixHelper.fixfunc(new int[]{6169, 6170, 6171, 6172, 6173, 6174, 6175, 6176, 6177, 6178, 6179, 6180, 6181});
    }

    // Accessors used by the listener classes, looked up by name from native code
    static WellebexBaseActivity access$13(OfficeDocListFragment fragment) {
        return fragment.mParent;
    }

    static CustomSpinnper access$3(OfficeDocListFragment fragment) {
        return fragment.offExpertSpnDept;
    }

    static CustomSpinnper access$9(OfficeDocListFragment fragment) {
        return fragment.offExpertSpnTitle;
    }

    static RefreshAndMoreListView access$8(OfficeDocListFragment fragment) {
        return fragment.expertListLv;
    }

    static PagedListViewDataAdapter access$7(OfficeDocListFragment fragment) {
        return fragment.mAdapter;
    }

    static PagedListDataModel access$16(OfficeDocListFragment fragment) {
        return fragment.pageListDataModel;
    }

    static String access$11(OfficeDocListFragment fragment) {
        return fragment.searchTitle;
    }

    /**
     * A null title means no title filter in the next expert request.
     */
    static void access$12(OfficeDocListFragment fragment, String searchTitle) {
        fragment.searchTitle = searchTitle;
    }

    static long access$5(OfficeDocListFragment fragment) {
        return fragment.searchDept;
    }

    /**
     * 0 stands for all departments; loadData reads this value for the next request.
     */
    static void access$6(OfficeDocListFragment fragment, long searchDept) {
        fragment.searchDept = searchDept;
    }

    /**
     * SectionListCallback sets this before calling access$15, and it never passes null, so
     * initSpinner gets a list.
     */
    static void access$0(OfficeDocListFragment fragment, List sectionList) {
        fragment.sectionList = sectionList;
    }

    static List access$4(OfficeDocListFragment fragment) {
        return fragment.sectionList;
    }

    static List access$10(OfficeDocListFragment fragment) {
        return fragment.titleList;
    }

    /**
     * TitleListCallback sets this before access$1 builds the title spinner, and
     * TitleSpinnerItemSelectedListener later indexes it by spinner position.
     */
    static void access$2(OfficeDocListFragment fragment, List titleList) {
        fragment.titleList = titleList;
    }

    static void access$14(OfficeDocListFragment fragment, int curSelectPosition) {
        fragment.curSelectPosition = curSelectPosition;
    }

    static void access$15(OfficeDocListFragment fragment) {
        fragment.initSpinner();
    }

    static void access$1(OfficeDocListFragment fragment) {
        fragment.initTitleSpinner();
    }

    static void access$17(OfficeDocListFragment fragment, boolean enable) {
        fragment.enableSpinner(enable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_office_doc_list;
    }

    @Override
    protected void initLayout() {
        // Must run first, because sectionId decides below whether the department filter is shown
        // and searchDept starts from it.
        getInitData();
        // Paired with the unregister in onDestroy; it lets onEventMainThread receive
        // attention-count events.
        EventBus.getDefault().register(this);
        // The model and adapter must exist before autoLoadData, since load results are written
        // into pageListDataModel.
        initListView();
        initSectionListSpinner();
        expertListLv.autoLoadData();
    }

    /**
     * The Bundle may carry sectionId, hosAreaId and hosIntroIsNavi; getInitData uses 0 or false
     * for any key that is missing.
     */
    public static OfficeDocListFragment newInstance(Bundle bundle) {
        OfficeDocListFragment fragment = new OfficeDocListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean getInitData() {
        Bundle args = getArguments();
        if (args != null) {
            sectionId = args.getLong("sectionId", 0L);
            hosAreaId = args.getLong("hosAreaId", 0L);
            isFromNavi = args.getBoolean("hosIntroIsNavi", false);
        }
        // A fragment opened for one department starts filtered by it. With no arguments both
        // values stay 0, the same value the department spinner uses for all departments.
        searchDept = sectionId;
        return true;
    }

    /**
     * 初始化界面Spinner
     */
    private void initSpinner() {
        // 科室筛选：首项为全部科室
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.wellebex_item_office_spinner);
        // Spinner rows are this entry followed by one row per section in sectionList order.
        // DeptSpinnerItemSelectedListener relies on that order when it subtracts one from the
        // position.
        adapter.add(getString(R.string.wellebex_office_all_dept));
        int selected = 0;
        for (int i = 0; i < sectionList.size(); i++) {
            HosOffListRes section = sectionList.get(i);
            adapter.add(section.depSectionName);
            // A section with a null id never matches, and if several match, the last one wins.
            // With searchDept 0 and no section whose id is 0, selected stays 0 and the
            // all-departments text is shown.
            if (section.depSectionid != null && section.depSectionid == searchDept) {
                selected = i + 1;
            }
        }
        offExpertSpnDept.setAdapter(adapter);
        offExpertSpnDept.setText(adapter.getItem(selected));
        offExpertSpnDept.setOnItemClickListener(new DeptSpinnerItemSelectedListener(this));
    }

    private void enableSpinner(boolean enable) {
        offExpertSpnDept.setEnabled(enable);
        offExpertSpnTitle.setEnabled(enable);
    }

    /**
     * 初始化科室Spinner
     */
    private void initSectionListSpinner() {
        // 已指定科室（科室详情进入）时不显示科室筛选
        boolean showDept = sectionId <= 0;
        // The spinner is hidden together with its divider when a department was passed in, because
        // the list is already limited to that department.
        offExpertSpnDept.setVisibility(showDept ? View.VISIBLE : View.GONE);
        officeFilterDivide.setVisibility(showDept ? View.VISIBLE : View.GONE);
        if (showDept) {
            // The section list is fetched only when the filter is shown. Otherwise initSpinner
            // never runs and sectionList stays null.
            HosRequestManager.getOffList(getActivity(), 0, hosAreaId, new SectionListCallback(this));
        }
        // Requested whether or not a department was given. The two requests are independent, and
        // each callback builds its own spinner when it returns.
        HosRequestManager.getDoctorTitleList(getActivity(), new TitleListCallback(this));
    }

    /**
     * 初始化职称Spinner
     */
    private void initTitleSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.wellebex_item_office_spinner);
        adapter.add(getString(R.string.wellebex_office_all_title));
        // The title labels follow the all-titles entry, which gives the one-row offset that
        // TitleSpinnerItemSelectedListener subtracts.
        adapter.addAll(HosDoctorTitleRes.parseData(titleList));
        offExpertSpnTitle.setAdapter(adapter);
        offExpertSpnTitle.setOnItemClickListener(new TitleSpinnerItemSelectedListener(this));
    }

    /**
     * Handles a successful response.
     */
    protected void doSuccessEvent() {
        // An empty adapter after a successful load shows the empty view instead of a blank list.
        setViewByStatus(mAdapter.getCount() == 0 ? EMPTY_VIEW : SUCCESS_VIEW);
        // Re-enables the filters that loadData disabled.
        enableSpinner(true);
    }

    /**
     * Handles an unsuccessful response.
     */
    protected void doFailEvent() {
        // The fail view becomes a retry button through FilterClickListener.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new FilterClickListener(this));
        enableSpinner(true);
    }

    private void initListView() {
        // The app icon is shown while an avatar loads, when loading fails and when the image URL
        // is empty.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.wellebex_icon)
                .showImageOnFail(R.drawable.wellebex_icon).showImageForEmptyUri(R.drawable.wellebex_icon).build();
        pageListDataModel = new PagedListDataModel<HosDoctorListPageDocRes>(this);
        mAdapter = new PagedListViewDataAdapter<HosDoctorListPageDocRes>(new DoctorViewHolderCreator(this, options));
        mAdapter.setDataModel(pageListDataModel);
        // The list view and the adapter share one model object, so items the request listener adds
        // reach the screen after notifyDataSetChanged.
        expertListLv.setPagedListDataModel(pageListDataModel);
        expertListLv.setAdapter(mAdapter);
        expertListLv.setOnItemClickListener(new DoctorItemClickListener(this));
    }

    @Override
    public void loadData(int pageNumber, int countPerPage, boolean next) {
        // Filters stay locked while the request is pending and are unlocked by doSuccessEvent or
        // doFailEvent.
        enableSpinner(false);
        // Sends the current department, area and title filters along with the page numbers. The
        // third argument becomes the listener's flag for clearing the model.
        HosRequestManager.getExpertList(getActivity(), searchDept, hosAreaId, searchTitle, pageNumber, countPerPage,
                new DoctorListRequestListener(this, next));
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no further events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 关注专家数量变化广播处理
     *
     * @param event
     */
    public void onEventMainThread(AttentionDocNumEvent event) {
        // 关注数变化后刷新
        pageListDataModel.refresh();
    }
}
