package com.wellebex.checkreservation.v1.activity;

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

    /**
     * The default reservation list of reservable check items, built from a project list response.
     */
    private ListViewDataAdapter<CheckReservationListItem> mAdapter;
    /**
     * pcId and patId select the patient and card whose projects are loaded; the listener reads
     * them through access$1 and access$0.
     */
    private long pcId;
    private long patId;
    /**
     * Starts true, so the list is loaded the first time the screen is shown; the flag can be
     * cleared when no reload is needed.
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
     * Status view bridges let the request listener switch between the empty, success and failure
     * views.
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

    static void access$8(CheckReservationListActivity activity) {
        // Reissues the project list request; it is used by the retry click handler inside the
        // response listener.
        activity.loadReservationList();
    }

    @Override
    protected native void initBundle(Bundle bundle);            /* 初始化数据 / 获取bundle/intent */

    @Override
    protected native void initLayout();             /* 初始化页面 */

    @Override
    protected native void onDestroy();

    @Override
    protected native int getLayoutId();

    /**
     * State is saved here so the ids can be restored in initBundle when the activity is recreated.
     */
    @Override
    protected native void onSaveInstanceState(Bundle outState);

    /**
     * Receives a CheckSchedulingRefreshEvent on the main thread, so the list can change after
     * scheduling elsewhere.
     */
    public native void onEventMainThread(CheckSchedulingRefreshEvent event);

    @Override
    public native void onResume();

    /**
     * 初始化菜单按钮监听事件
     */
    private native void initMenuBtnListener();

    /**
     * 从intent中获取数据
     * @return 是否成功
     */
    private native boolean getIntentData();

    /**
     * 加载可预约项目列表
     */
    private native void loadReservationList();

    /**
     * 初始化listview
     */
    private native void initListView();

    @Override
    public native void onUserLogin();               /* 用户状态改变调用方法 */

    @Override
    public native void onUserLogout();
}
