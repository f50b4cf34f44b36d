/*
 * Lists the check projects a patient can book and leads on to scheduling and to the reservation
 * history. initBundle reads patId and pcId from the bundle the base class passes in, and
 * onSaveInstanceState writes them back under the same keys. initLayout finishes when patId is
 * zero; otherwise it sets up the toolbar menu, the adapter with its ProjectHolder rows and click
 * listener, and registers with EventBus. Loading happens in onResume while shouldRefresh is set:
 * the flag starts true, is cleared before each load and is set again by a
 * CheckSchedulingRefreshEvent. RowHolder is the two-line row shared with the history list.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.netbus.v1.response.checkreservation.CheckReservationProjectListRes;
import com.wellebex.core.adapter.ViewHolderBase;
import android.widget.TextView;
import android.view.LayoutInflater;
import de.greenrobot.event.EventBus;
import com.wellebex.netbus.v1.request.CheckRequestManager;
import com.wellebex.R;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.checkreservation.v1.entity.event.CheckSchedulingRefreshEvent;
import com.wellebex.checkreservation.v1.entity.local.CheckReservationListItem;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 检查预约 ォ 预约记录列表
 * @description 检查预约 - "默认预约"列表;  预约项目列表;
 */
public class CheckReservationListActivity extends WellebexBaseActivity implements IUserStatusListener {

    private ListViewDataAdapter<CheckReservationListItem> mAdapter;
    private long pcId;
    private long patId;
    /**
     * Starting true makes the first onResume load the list; an event sets it again so the next
     * onResume reloads.
     */
    private boolean shouldRefresh = true;

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ListView reservationLvList;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{7327, 7328, 7329, 7330, 7331, 7332, 7333, 7334, 7335, 7336, 7337, 7338, 7339});
    }

    // 供内部类访问的方法
    static void access$2(CheckReservationListActivity activity) {
        activity.endProgress();
    }

    /**
     * Returns the status view so that $4 can attach a retry click to the failure view.
     */
    static View access$4(CheckReservationListActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static int access$3() {
        return EMPTY_VIEW;
    }

    static int access$5() {
        return SUCCESS_VIEW;
    }

    static int access$7() {
        return FAIL_VIEW;
    }

    static ListViewDataAdapter access$6(CheckReservationListActivity activity) {
        return activity.mAdapter;
    }

    static long access$0(CheckReservationListActivity activity) {
        return activity.patId;
    }

    static long access$1(CheckReservationListActivity activity) {
        return activity.pcId;
    }

    /**
     * The retry click calls this to reload the list.
     */
    static void access$8(CheckReservationListActivity activity) {
        activity.loadReservationList();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // A null bundle leaves both ids at zero, which makes getIntentData return false and the
        // screen finish.
        if (bundle != null) {
            patId = bundle.getLong("patId");
            pcId = bundle.getLong("pcId");
        }
    }            /* 初始化数据 / 获取bundle/intent */

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.check_reservation_title);
        setToolbarShadow(wellebexToolBar);
        if (!getIntentData()) {
            finish();
            return;
        }
        initMenuBtnListener();
        initListView();
        // Registration happens only after the id check passes; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }             /* 初始化页面 */

    @Override
    protected void onDestroy() {
        // Unregistering before the superclass teardown stops further events from reaching this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_reservation_list;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that initBundle reads.
        outState.putLong("patId", patId);
        outState.putLong("pcId", pcId);
    }

    /**
     * EventBus delivers this on the main thread. It only sets the flag, so the reload waits for
     * the next onResume instead of running while another screen is in front.
     */
    public void onEventMainThread(CheckSchedulingRefreshEvent event) {
        shouldRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefresh) {
            // Clearing the flag before loading means repeated resumes with no new event do not
            // reload.
            shouldRefresh = false;
            loadReservationList();
        }
    }

    /**
     * 初始化菜单按钮监听事件
     */
    private void initMenuBtnListener() {
        wellebexToolBar.inflateMenu(R.menu.check_menu_list);
        wellebexToolBar.setOnMenuItemClickListener(new CheckReservationListActivity$1(this));
    }

    /**
     * 从intent中获取数据
     * @return 是否成功
     */
    private boolean getIntentData() {
        // Nothing is read from the intent here: the method checks the patId that initBundle
        // already set.
        return patId != 0;
    }

    /**
     * 加载可预约项目列表
     */
    private void loadReservationList() {
        startProgress();
        // Progress starts here, and $4 switches to a status view when the response arrives.
        CheckRequestManager.getProjectList(this, patId, pcId, new CheckReservationListActivity$4(this));
    }

    /**
     * 初始化listview
     */
    private void initListView() {
        // The adapter builds each row through $2; item taps go to $3, which opens scheduling.
        mAdapter = new ListViewDataAdapter<CheckReservationListItem>(new CheckReservationListActivity$2(this));
        reservationLvList.setAdapter(mAdapter);
        reservationLvList.setOnItemClickListener(new CheckReservationListActivity$3(this));
    }

    @Override
    public void onUserLogin() {

    }               /* 用户状态改变调用方法 */

    @Override
    public void onUserLogout() {
        finish();
    }

    /** 预约列表的一行：名称与说明（预约记录列表也用） */
    abstract static class RowHolder<T> extends ViewHolderBase<T> {
        /**
         * Package-private so that subclasses in this package can fill these views in showData
         * after createView has set them.
         */
        TextView name;
        TextView info;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.check_reservation_list_item, null);
            name = (TextView) view.findViewById(R.id.checkItemTvName);
            info = (TextView) view.findViewById(R.id.checkItemTvInfo);
            return view;
        }
    }

    /** 可预约项目的一行 */
    static class ProjectHolder extends RowHolder<CheckReservationListItem> {

        @Override
        public void showData(int position, CheckReservationListItem itemData, View convertView) {
            CheckReservationProjectListRes p = itemData.project;
            name.setText(p.getItemDescribe());
            // The info line joins body part, then billing department, doctor and time, separated
            // by two spaces, one space and two spaces.
            info.setText(p.getBodyPart() + "  " + p.getBillDept() + " " + p.getBillDoc() + "  " + p.getBillTime());
        }
    }
}
