/*
 * Lists the user's registrations for one selected patient in a paged list with refresh and
 * load-more. initLayout registers with EventBus, builds the data model and adapter, and requests
 * the patient list. MyRegPatientListListener then fills the spinner and selects the first patient,
 * which triggers a refresh. loadData sends each paged request, and MyRegListPageListener handles
 * the answer. Login and update events only mark the list stale for onResume, while delete events
 * refresh it at once. The package-level static accessors let the separate listener classes reach
 * this activity's private state.
 */
package com.wellebex.register.v1.activity;

import android.widget.ArrayAdapter;
import com.wellebex.R;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import com.wellebex.netbus.v1.request.RegisterRequestManager;
import com.wellebex.register.v1.config.OrderStatusConfig;
import de.greenrobot.event.EventBus;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.CustomSpinnper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.register.RegisterListRes;
import com.wellebex.register.v1.event.MyRegDeleteEvent;
import com.wellebex.register.v1.event.MyRegUpdateEvent;
import com.wellebex.ui.loadmore.listview.LoadMoreListView;

/**
 * 我的预约列表
 */
public class MyRegListActivity extends WellebexBaseActivity implements IUserStatusListener,
        PagedListDataModel.PagedListDataHandler {

    static {
        fixHelper.fixfunc(new int[]{3426, 3427, 3428, 3429, 3430, 3431, 3432, 3433, 3434, 3435, 3436});
    }

    /**
     * 列表数据模型
     */
    private PagedListDataModel<RegisterListRes> pageListDataModel;
    /**
     * 列表视图适配器
     */
    private PagedListViewDataAdapter<RegisterListRes> mAdapter;

    /**
     * 是否需要刷新列表
     */
    private boolean shouldRefresh = true;

    private String patIsDeleted = null;

    /**
     * 当前选择的病人
     */
    private Long selectedPatId = null;

    /*###################################### 控件容器区 #######################################*/
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LoadMoreListView myRegLv;
    @InjectView
    private CustomSpinnper myRegPatSpn;
    @InjectView
    private RefreshAndMoreListView myRegLvList;
    /*###################################### 控件容器区- END #######################################*/

    // 列表回调所用
    static PagedListDataModel<RegisterListRes> getDataModel(MyRegListActivity activity) {
        return activity.pageListDataModel;
    }

    static PagedListViewDataAdapter<RegisterListRes> getAdapter(MyRegListActivity activity) {
        return activity.mAdapter;
    }

    static RefreshAndMoreListView getListView(MyRegListActivity activity) {
        return activity.myRegLvList;
    }

    static CustomSpinnper getPatSpinner(MyRegListActivity activity) {
        return activity.myRegPatSpn;
    }

    /**
     * selectedPatId is set before refresh so that any load the refresh starts uses the new
     * patient.
     */
    static void selectPatient(MyRegListActivity activity, Long patId) {
        activity.selectedPatId = patId;
        activity.myRegLvList.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_my_reg_list_activity;
    }

    @Override
    public void onUserLogin() {
        // Only marks the list stale; the reload happens in the next onResume, and only if a
        // patient is selected.
        shouldRefresh = true;
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.reg_my_reg_title);
        setSupportActionBar(wellebexToolBar);
        // Paired with the unregister call in onDestroy; the onEventMainThread methods below
        // receive posted events on the main thread.
        EventBus.getDefault().register(this);
        initListView();
        initPatList();
    }

    /**
     * 初始化列表组件
     */
    private void initListView() {
        // The activity is passed as the model's data handler and implements loadData for page
        // requests.
        pageListDataModel = new PagedListDataModel<>(this);
        // This page listener only supplies the activity reference that the holder creator reads;
        // it is not used for any response.
        mAdapter = new PagedListViewDataAdapter<>(new MyRegListViewHolderCreator(new MyRegListPageListener(this, true, 0, 0)));
        mAdapter.setDataModel(pageListDataModel);
        myRegLvList.setPagedListDataModel(pageListDataModel);
        myRegLvList.setAdapter(mAdapter);
        myRegLvList.setOnItemClickListener(listItemOnClickListener);
    }

    /**
     * 初始化就诊人信息
     */
    private void initPatList() {
        // The list stays empty until this request succeeds and selects a patient.
        PatientRequestManager.getPatientList(this, new MyRegPatientListListener(this));
    }

    /**
     * 预约更新事件处理
     *
     * @param event 事件对象
     */
    public void onEventMainThread(MyRegUpdateEvent event) {
        // The reload is deferred: a registration changed elsewhere, such as one cancelled in
        // RegCancelActivity, is reloaded when this screen resumes.
        shouldRefresh = true;
    }

    public void onEventMainThread(MyRegDeleteEvent event) {
        // Reloads at once, unlike the update event.
        myRegLvList.refresh();
    }

    /**
     * 加载预约列表
     *
     * @param pageIndex 页码
     * @param pageSize  页尺寸
     */
    @Override
    public void loadData(int pageIndex, int pageSize, boolean isPost) {
        // Without a selected patient no request is sent; the list is told that loading finished
        // and that no more pages exist.
        if (selectedPatId == null) {
            myRegLvList.loadComplete(true, 0);
            return;
        }
        // 刷新时记下滚动位置，加载后还原
        AdapterView<?> list = myRegLvList.getListView();
        // The first child's top offset (0 when the list has no rows) is captured with the first
        // visible position for the response handler; for example, position 4 with top -30 puts row
        // 4 back 30 pixels above the list's top edge.
        View first = list.getChildAt(0);
        RegisterRequestManager.getList(this, selectedPatId, pageIndex, pageSize, new MyRegListPageListener(this, isPost,
                list.getFirstVisiblePosition(), first == null ? 0 : first.getTop()));
    }


    /**
     * 预约列表Item点击监听
     */
    OnItemClickEffectiveListener listItemOnClickListener = new OnItemClickEffectiveListener() {

        static {
            fixHelper.fixfunc(new int[]{2489, 1});
        }

        @Override
        public void onItemClickEffective(AdapterView<?> adapterView, View view, int position, long id) {
            // Only RegisterListRes items are handled; anything else at that position is ignored.
            Object item = adapterView.getItemAtPosition(position);
            if (item instanceof RegisterListRes) {
                OrderStatusConfig config = new OrderStatusConfig((RegisterListRes) item);
                config.setContext(MyRegListActivity.this);
                // 待支付的挂号单点开即去支付
                if (config.isUnPay()) {
                    config.onPay(((RegisterListRes) item).getRegId());
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Guarded so that unregister is called only while this activity is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also true on the first resume, since shouldRefresh starts true, but nothing loads until
        // a patient has been selected.
        if (shouldRefresh && selectedPatId != null) {
            myRegLvList.refresh();
        }
        // Cleared even when no refresh ran, so a flag set before any patient exists is dropped.
        shouldRefresh = false;
    }
}
