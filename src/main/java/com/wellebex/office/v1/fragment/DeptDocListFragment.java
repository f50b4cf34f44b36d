package com.wellebex.office.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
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
    private List<ScheduleTypeEntity> schTypeList;
    private Integer searchSchType = null;
    private String searchDate = null;
    private String searchTitle = null;
    private PagedListDataModel<HosGeneralSchListRes> pageListDataModel;
    private PagedListViewDataAdapter<HosGeneralSchListRes> mAdapter;

    static {
        // The registered id list must stay in step with the native methods declared below; each
        // native method here has no Java body and is bound through this call when the class loads.
        fixHelper.fixfunc(new int[]{8781, 8782, 8783, 8784, 8785, 8786, 8787, 8788, 8789, 8790, 8791, 8792, 8793, 8794});
    }

    /**
     * Static accessor so the nested listener classes can reach the host activity held in the
     * inherited mParent field.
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

    /**
     * Returns the department id as a boxed Long, so it may be null if it has not been set.
     */
    static Long access$21(DeptDocListFragment fragment) {
        return fragment.deptId;
    }

    static List access$6(DeptDocListFragment fragment) {
        return fragment.schTypeList;
    }

    static List access$16(DeptDocListFragment fragment) {
        return fragment.clinicDateList;
    }

    /**
     * Setter used by the title-list callback to store the fetched titles before they are read back
     * through access$12.
     */
    static void access$0(DeptDocListFragment fragment, List docTitleList) {
        fragment.docTitleList = docTitleList;
    }

    static List access$12(DeptDocListFragment fragment) {
        return fragment.docTitleList;
    }

    /**
     * Stores the chosen clinic date; curSelectPosition is written separately through access$20, so
     * callers must update both to keep them consistent.
     */
    static void access$3(DeptDocListFragment fragment, HosClinicDateRes clinicDate) {
        fragment.clinicDate = clinicDate;
    }

    /**
     * Filter values for the schedule query; null means that filter is not set, matching their
     * initial values.
     */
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

    /**
     * A value of -1, the initial one, means no clinic date has been selected yet.
     */
    static void access$20(DeptDocListFragment fragment, int curSelectPosition) {
        fragment.curSelectPosition = curSelectPosition;
    }

    /**
     * These static forwarders let the listener classes call private methods such as initSpinner,
     * initClinicDateList and the success or failure handlers.
     */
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

    /**
     * Lets callbacks turn the filter spinners on or off, for example while a request is still
     * pending.
     */
    static void access$24(DeptDocListFragment fragment, boolean enable) {
        fragment.enableSpinner(enable);
    }

    @Override
    protected native void initLayout();
    
    /***
     * 获取初始数据
     */
    private native boolean getInitData();
    
    /****
     * 初始日期控件数据
     */
    private native void initClinicDateList();

    /**
     * 查询职称数据
     */
    private native void initDocTitleList();
    
    /****
     * 初始列表
     */
    private native void initListView();
    
    /**
     * Paging callback from PagedListDataModel; firstPage distinguishes a fresh load from appending
     * more rows after originalResultCount items.
     */
    @Override
    public native void loadData(int originalResultCount, int pageSize, boolean firstPage);

    /**
     * The isRefresh flag is kept by the returned listener so the response handler can tell a
     * refresh from a page append.
     */
    private native IHttpRequestListener<HosGeneralSchListPageRes> getHttpRequestListener(
            boolean isRefresh);
    
    /***
     * 查询数据成功事件
     */
    private native void doSuccessEvent();
    
    /***
     * 查询数据失败事件
     */
    private native void doFailEvent();
    
    /***
     * 控制滤器状态
     */
    private native void enableSpinner(boolean enable);
    
    /***
     * 设置滤器显示内容
     */
    private native void initSpinner();
    
    /**通知刷新数据*/
    public native void onEventMainThread(AttentionDocNumEvent attentionEvent);
    
    @Override
    protected native int getLayoutId();
    
    @Override
    public native void onDestroy();
}
