/*
 * Shows a department's doctor schedules as a paged list filtered by three spinners for date,
 * schedule type and doctor title. Setup runs as a chain of requests: initLayout reads the
 * arguments and builds the list, the title reply triggers the clinic date request, and the date
 * reply builds the spinners and starts the first list load. Each list load disables the spinners
 * until its reply arrives. Spinner picks, the retry view and an attention event all refresh the
 * paged model, and loadData sends the current deptId, hosAreaId and search fields with the page
 * offset.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import com.wellebex.base.constant.Key;
import com.wellebex.netbus.v1.request.HosRequestManager;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.CustomSpinnper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.doctor.v1.event.AttentionDocNumEvent;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.hos.HosClinicDateRes;
import com.wellebex.netbus.v1.response.hos.HosDoctorTitleRes;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListPageRes;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListRes;
import com.wellebex.office.v1.entity.HosClinicDateEntity;
import com.wellebex.office.v1.entity.ScheduleTypeEntity;

import java.util.List;

/**
 * 按科室查询医生列表、出诊列表页面
 */
public class DeptDocListFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler {
    //科室ID
    private Long deptId;
    @InjectView
    private RefreshAndMoreListView generalSchLv;
    //院区ID
    private Long hosAreaId;
    @InjectView
    private CustomSpinnper offSchSpnDate;
    @InjectView
    private CustomSpinnper offSchSpnDept;
    @InjectView
    private View offSchSpnDivide;
    @InjectView
    private View offSchSpnDivide2;
    @InjectView
    private CustomSpinnper offSchSpnTitle;
    //就诊类型
    private int regType = -1;
    //出诊日期列表
    private List<HosClinicDateEntity> clinicDateList = null;
    //职称列表
    private List<HosDoctorTitleRes> docTitleList = null;
    //已选中出诊日期
    private HosClinicDateRes clinicDate = null;
    //已选中出诊日期所在位置
    private int curSelectPosition = -1;
    /**
     * Fixed schedule type choices built in getInitData. Their order must match the type spinner,
     * because the type listener indexes this list by spinner position.
     */
    private List<ScheduleTypeEntity> schTypeList;
    /**
     * Current filters sent by loadData; null means the spinner's all entry is chosen. searchDate
     * can also be preset from the clinicDate argument.
     */
    private Integer searchSchType = null;
    private String searchDate = null;
    private String searchTitle = null;
    /**
     * One model shared by the list view and the adapter; calling its refresh is how every filter
     * change reloads the data.
     */
    private PagedListDataModel<HosGeneralSchListRes> pageListDataModel;
    private PagedListViewDataAdapter<HosGeneralSchListRes> mAdapter;

    static {
        fixHelper.fixfunc(new int[]{8781, 8782, 8783, 8784, 8785, 8786, 8787, 8788, 8789, 8790, 8791, 8792, 8793, 8794});
    }

    /**
     * The static access$ helpers below let the numbered listener classes read and write this
     * fragment's private fields and call its private methods. Each helper does one field read, one
     * field write or one call.
     */
    static WellebexBaseActivity access$19(DeptDocListFragment fragment) {
        return fragment.mParent;
    }

    static CustomSpinnper access$11(DeptDocListFragment fragment) {
        return fragment.offSchSpnTitle;
    }

    static CustomSpinnper access$15(DeptDocListFragment fragment) {
        return fragment.offSchSpnDate;
    }

    static CustomSpinnper access$5(DeptDocListFragment fragment) {
        return fragment.offSchSpnDept;
    }

    static RefreshAndMoreListView access$10(DeptDocListFragment fragment) {
        return fragment.generalSchLv;
    }

    static Long access$21(DeptDocListFragment fragment) {
        return fragment.deptId;
    }

    static List access$6(DeptDocListFragment fragment) {
        return fragment.schTypeList;
    }

    static List access$16(DeptDocListFragment fragment) {
        return fragment.clinicDateList;
    }

    static void access$0(DeptDocListFragment fragment, List docTitleList) {
        fragment.docTitleList = docTitleList;
    }

    static List access$12(DeptDocListFragment fragment) {
        return fragment.docTitleList;
    }

    static void access$3(DeptDocListFragment fragment, HosClinicDateRes clinicDate) {
        fragment.clinicDate = clinicDate;
    }

    static Integer access$7(DeptDocListFragment fragment) {
        return fragment.searchSchType;
    }

    static void access$8(DeptDocListFragment fragment, Integer searchSchType) {
        fragment.searchSchType = searchSchType;
    }

    static String access$13(DeptDocListFragment fragment) {
        return fragment.searchTitle;
    }

    static void access$14(DeptDocListFragment fragment, String searchTitle) {
        fragment.searchTitle = searchTitle;
    }

    static String access$17(DeptDocListFragment fragment) {
        return fragment.searchDate;
    }

    static void access$18(DeptDocListFragment fragment, String searchDate) {
        fragment.searchDate = searchDate;
    }

    static PagedListViewDataAdapter access$9(DeptDocListFragment fragment) {
        return fragment.mAdapter;
    }

    static PagedListDataModel access$23(DeptDocListFragment fragment) {
        return fragment.pageListDataModel;
    }

    static void access$20(DeptDocListFragment fragment, int curSelectPosition) {
        fragment.curSelectPosition = curSelectPosition;
    }

    static void access$22(DeptDocListFragment fragment) {
        fragment.initSpinner();
    }

    static void access$1(DeptDocListFragment fragment) {
        fragment.initClinicDateList();
    }

    static void access$4(DeptDocListFragment fragment) {
        fragment.doSuccessEvent();
    }

    static void access$2(DeptDocListFragment fragment) {
        fragment.doFailEvent();
    }

    static void access$24(DeptDocListFragment fragment, boolean enable) {
        fragment.enableSpinner(enable);
    }

    @Override
    protected void initLayout() {
        // getInitData must run first so that deptId, hosAreaId and the schedule types are set
        // before any request or spinner uses them. initDocTitleList then starts the request chain
        // that ends in the first list load.
        getInitData();
        // Registration is needed for onEventMainThread to be called, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        initListView();
        initDocTitleList();
    }

    /**
     * The bundle becomes the arguments that getInitData reads and that the row tap listener reads
     * for the visit type.
     */
    public static DeptDocListFragment newInstance(Bundle bundle) {
        DeptDocListFragment fragment = new DeptDocListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /***
     * 获取初始数据
     */
    private boolean getInitData() {
        Bundle args = getArguments();
        // A missing bundle or key gives 0 for both ids and -1 for the visit type; searchDate stays
        // null unless the caller passes a clinicDate string.
        deptId = args == null ? 0L : args.getLong(Key.KEY_PARAM_ID_IN_BUNDLE, 0L);
        hosAreaId = args == null ? 0L : args.getLong("hosAreaId", 0L);
        regType = args == null ? -1 : args.getInt(Key.KEY_PARAM_TYPE_IN_BUNDLE, -1);
        searchDate = args == null ? null : args.getString("clinicDate");
        // 排班类别：全部、普通、专家
        schTypeList = new ArrayList<ScheduleTypeEntity>();
        // The all-types entry carries a null code so that choosing it clears searchSchType. Codes
        // 1 and 2 follow in spinner order.
        schTypeList.add(new ScheduleTypeEntity(null, getString(R.string.wellebex_office_all_type)));
        schTypeList.add(new ScheduleTypeEntity(1, getString(R.string.wellebex_office_type_common)));
        schTypeList.add(new ScheduleTypeEntity(2, getString(R.string.wellebex_office_type_expert)));
        // Reports whether a positive department id was supplied.
        return deptId > 0;
    }
    
    /****
     * 初始日期控件数据
     */
    private void initClinicDateList() {
        // This is reached only from the title reply, so the spinners built from the date reply
        // already have the titles.
        HosRequestManager.getDeptClinicDateList(getActivity(), deptId, hosAreaId, new DeptDocListFragment$2(this));
    }

    /**
     * 查询职称数据
     */
    private void initDocTitleList() {
        HosRequestManager.getDoctorTitleList(getActivity(), new DeptDocListFragment$1(this));
    }
    
    /****
     * 初始列表
     */
    private void initListView() {
        // The same model instance goes to the adapter and to the list view so that both page
        // through one item list. Row taps go to DeptDocListFragment$7.
        pageListDataModel = new PagedListDataModel<HosGeneralSchListRes>(this);
        mAdapter = new PagedListViewDataAdapter<HosGeneralSchListRes>(new DeptDocListFragment$6(this));
        mAdapter.setDataModel(pageListDataModel);
        generalSchLv.setPagedListDataModel(pageListDataModel);
        generalSchLv.setAdapter(mAdapter);
        generalSchLv.setOnItemClickListener(new DeptDocListFragment$7(this));
    }
    
    @Override
    public void loadData(int originalResultCount, int pageSize, boolean firstPage) {
        // The spinners stay disabled while a page request is in flight, so a filter cannot change
        // between a request and its reply. DeptDocListFragment$9 turns them back on for both
        // success and failure.
        enableSpinner(false);
        // firstPage becomes the listener's isRefresh flag, which decides whether the reply
        // replaces or extends the list.
        HosRequestManager.getDeptSchedule(getActivity(), deptId, hosAreaId, searchDate, searchSchType, searchTitle,
                originalResultCount, pageSize, getHttpRequestListener(firstPage));
    }

    private IHttpRequestListener<HosGeneralSchListPageRes> getHttpRequestListener(
            boolean isRefresh) {
        return new DeptDocListFragment$9(this, isRefresh);
    }
    
    /***
     * 查询数据成功事件
     */
    private void doSuccessEvent() {
        // An adapter count of 0 after a successful load shows the empty view instead of the list.
        setViewByStatus(mAdapter.getCount() == 0 ? EMPTY_VIEW : SUCCESS_VIEW);
        enableSpinner(true);
    }
    
    /***
     * 查询数据失败事件
     */
    private void doFailEvent() {
        // The failure view returned by setViewByStatus gets a retry click that refreshes the
        // model, and the spinners are turned back on so the filters can be changed before
        // retrying.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new DeptDocListFragment$8(this));
        enableSpinner(true);
    }
    
    /***
     * 控制滤器状态
     */
    private void enableSpinner(boolean enable) {
        offSchSpnDate.setEnabled(enable);
        offSchSpnDept.setEnabled(enable);
        offSchSpnTitle.setEnabled(enable);
    }
    
    /***
     * 设置滤器显示内容
     */
    private void initSpinner() {
        // 日期
        clinicDateList = new ArrayList<HosClinicDateEntity>();
        // clinicDateList is rebuilt on each call and kept in step with this adapter. Adapter item
        // 0 is the all-dates label, and date i then sits at adapter position i+1 and at list index
        // i.
        ArrayAdapter<String> dates = new ArrayAdapter<String>(getActivity(), R.layout.wellebex_item_office_spinner);
        dates.add(getString(R.string.wellebex_office_all_date));
        // A failed date reply leaves clinicDate null, and a null day list is handled the same way,
        // so only the all-dates item appears.
        if (clinicDate != null && clinicDate.getDoctimeList() != null) {
            for (com.wellebex.doctor.v1.entity.HosClinicDateEntity d : clinicDate.getDoctimeList()) {
                clinicDateList.add(new HosClinicDateEntity(d.date));
                dates.add(d.date);
            }
        }
        offSchSpnDate.setAdapter(dates);
        // A date passed in the arguments is shown as the spinner text so that the display matches
        // the initial searchDate filter.
        if (searchDate != null) {
            offSchSpnDate.setText(searchDate);
        }
        offSchSpnDate.setOnItemClickListener(new DeptDocListFragment$5(this));
        // 类别
        ArrayAdapter<String> types = new ArrayAdapter<String>(getActivity(), R.layout.wellebex_item_office_spinner);
        // Type labels are added in schTypeList order with no extra entry, unlike the date and
        // title spinners.
        for (ScheduleTypeEntity type : schTypeList) {
            types.add(type.name);
        }
        offSchSpnDept.setAdapter(types);
        offSchSpnDept.setOnItemClickListener(new DeptDocListFragment$3(this));
        // 职称
        ArrayAdapter<String> titles = new ArrayAdapter<String>(getActivity(), R.layout.wellebex_item_office_spinner);
        titles.add(getString(R.string.wellebex_office_all_title));
        // Titles follow the all-titles label, so title i appears at position i+1, which is the
        // offset DeptDocListFragment$4 expects.
        titles.addAll(HosDoctorTitleRes.parseData(docTitleList));
        offSchSpnTitle.setAdapter(titles);
        offSchSpnTitle.setOnItemClickListener(new DeptDocListFragment$4(this));
        // Starts the first schedule load only after all three spinners and their listeners exist.
        generalSchLv.autoLoadData();
    }
    
    /**通知刷新数据*/
    public void onEventMainThread(AttentionDocNumEvent attentionEvent) {
        // EventBus calls this on the main thread when an AttentionDocNumEvent is posted, and the
        // list reloads with the current filters.
        pageListDataModel.refresh();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.office_fragment_dept_doc;
    }
    
    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the registration in initLayout.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
