/*
 * Lists a patient's past check reservations page by page. initLayout reads patId from the intent
 * and finishes if it is zero. initListView then connects a PagedListDataModel, a paged adapter
 * built with CheckReservationHisListActivity$1, an item click listener ($2) and the
 * RefreshAndMoreListView through PagerHelper. The model calls loadData with a page, a page size
 * and a refresh flag. loadData sends the request with a $3 listener, which reports the result back
 * to the model. HisHolder reuses the shared two-line row from
 * CheckReservationListActivity.RowHolder.
 */
package com.wellebex.checkreservation.v1.activity;

import android.view.View;
import com.wellebex.netbus.v1.request.CheckRequestManager;
import com.wellebex.core.adapter.PagerHelper;
import com.wellebex.R;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationHisItemRes;

/**
 * 检查预约 ォ 预约记录列表
 * @description 检查预约 - "预约记录"列表
 */
public class CheckReservationHisListActivity extends WellebexBaseActivity implements
        IUserStatusListener, PagedListDataModel.PagedListDataHandler {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView reservationLvHisList;

    private PagedListViewDataAdapter<CheckReservationHisItemRes> mAdapter;
    private PagedListDataModel<CheckReservationHisItemRes> pagedListDataModel;
    private long pcId;
    /**
     * Patient whose history is listed; $2 also forwards it to the detail screen.
     */
    private long patId;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{5824, 5825, 5826, 5827, 5828, 5829, 5830, 5831});
    }

    // 供内部类访问的方法
    static RefreshAndMoreListView access$3(CheckReservationHisListActivity activity) {
        return activity.reservationLvHisList;
    }

    static long access$0(CheckReservationHisListActivity activity) {
        return activity.patId;
    }

    static PagedListViewDataAdapter access$2(CheckReservationHisListActivity activity) {
        return activity.mAdapter;
    }

    /**
     * The $3 listener reports refresh and load-more results to this model.
     */
    static PagedListDataModel access$1(CheckReservationHisListActivity activity) {
        return activity.pagedListDataModel;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.check_reservation_his_list;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.check_reservation_his_title);
        setToolbarShadow(wellebexToolBar);
        // Without a patient there is nothing to list, so the screen closes before the list is set
        // up.
        if (!getIntentData()) {
            finish();
            return;
        }
        initListView();
    }             /* 初始化页面 */

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 从intent中获取数据
     * @return 是否成功
     */
    private boolean getIntentData() {
        // pcId is read but not required; only patId decides the result, so patId 0 with pcId 7
        // still closes the screen.
        patId = getIntent().getLongExtra("patId", 0);
        pcId = getIntent().getLongExtra("pcId", 0);
        return patId != 0;
    }

    /**
     * 初始化listview
     */
    private void initListView() {
        // The model is given this activity as its PagedListDataHandler, which is how it comes to
        // call loadData.
        pagedListDataModel = new PagedListDataModel<CheckReservationHisItemRes>(this);
        mAdapter = PagerHelper.createListAdapter(this, pagedListDataModel, new CheckReservationHisListActivity$1(this));
        reservationLvHisList.setOnItemClickListener(new CheckReservationHisListActivity$2(this));
        // The model and the adapter are created first because PagerHelper binds both of them to
        // the list view here.
        PagerHelper.setListView(pagedListDataModel, reservationLvHisList, mAdapter);
    }

    @Override
    public void loadData(final int page, final int pageSize, final boolean isRefresh) {
        // isRefresh is captured in the listener so that its response updates the model in the
        // matching mode.
        CheckRequestManager.getHisList(this, patId, page, pageSize, new CheckReservationHisListActivity$3(this, isRefresh));
    }

    @Override
    public void onUserLogin() {

    }               /* 用户状态改变调用方法 */

    @Override
    public void onUserLogout() {
        finish();
    }

    /** 预约记录的一行 */
    static class HisHolder extends CheckReservationListActivity.RowHolder<CheckReservationHisItemRes> {
        @Override
        public void showData(int position, CheckReservationHisItemRes itemData, View convertView) {
            name.setText(itemData.getItemDescribe());
            // The info line reads as the schedule date, a space, the check time, two spaces, then
            // the status text.
            info.setText(itemData.getSchDate() + " " + itemData.getCheckTime() + "  " + itemData.getStatusText());
        }
    }
}
