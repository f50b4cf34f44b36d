package com.wellebex.queue.v1.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.queue.QueueListRes;
import com.wellebex.queue.v1.dialog.QueueSettingDialog;
import com.wellebex.queue.v1.event.QueueListRefreshEvent;
import com.wellebex.queue.v1.listener.IQueueStatusChangeListener;

import java.util.List;

/**
 * 企业专家->排队->排队列表(挂号列表- 添加，删除，修改)
 */
public class QueueListActivity extends WellebexBaseActivity
        implements IUserStatusListener, SwipeRefreshLayout.OnRefreshListener,
        IQueueStatusChangeListener, QueueSettingDialog.IQueueSettingListener {
    /**
     * These views are filled in by the InjectView mechanism, so they are null until injection has
     * run.
     */
    @InjectView
    private CustomNoticeView wellebexNoticeView;
    @InjectView
    private View noticeContainer;
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private RefreshListView queueLvList;//挂号列表
    @InjectView
    private ListView queueLvListContent;//列表内容

    /**
     * Not injected, so it stays null until it is looked up by hand.
     */
    private TextView queueTvUpdateTime;//更新时间
    private String patName;
    private String patIdCard;
    /**
     * The patient fields hold the patient the queue list belongs to. They are read from the
     * incoming bundle.
     */
    private long patId;

    private ListViewDataAdapter<QueueListRes> queueAdapter;//listView适配器

    static {
        // Runs once at class initialisation with one value for each of the sixteen ids.
        fixHelper.fixfunc(new int[]{10136, 10137, 10138, 10139, 10140, 10141, 10142, 10143, 10144, 10145, 10146, 10147,
                10148, 10149, 10150, 10151});
    }

    /**
     * The access methods below let the inner listener classes reach private members and status
     * constants. Renaming those members breaks the callbacks.
     */
    static View access$1(QueueListActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$6(QueueListActivity activity) {
        activity.endProgress();
    }

    /**
     * The status view constants returned here and below are the values setViewByStatus accepts.
     */
    static int access$0() {
        return SUCCESS_VIEW;
    }

    static int access$3() {
        return EMPTY_VIEW;
    }

    static int access$7() {
        return FAIL_VIEW;
    }

    static RefreshListView access$5(QueueListActivity activity) {
        return activity.queueLvList;
    }

    static TextView access$2(QueueListActivity activity) {
        return activity.queueTvUpdateTime;
    }

    static ListViewDataAdapter access$4(QueueListActivity activity) {
        return activity.queueAdapter;
    }

    /**
     * Lets list callbacks reload the list. isPullDown tells a pull-down refresh apart from other
     * loads.
     */
    static void access$8(QueueListActivity activity, boolean isPullDown) {
        activity.loadQueueList(isPullDown);
    }

    @Override
    protected native int getLayoutId();

    /**
     * Keeps the patient data across recreation, so initBundle can restore it.
     */
    @Override
    protected native void onSaveInstanceState(Bundle outState);

    @Override
    protected native void initBundle(Bundle bundle);

    @Override
    protected native void initLayout();

    /**
     * 初始化基础数据
     */
    private native boolean getInitData();

    /**
     * 初始化列表
     */
    private native void initListView();


    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    /**
     * 获取挂号列表
     *
     * @param isPullDown
     */
    private native void loadQueueList(boolean isPullDown);

    /**
     * mock数据
     *
     * @return
     */
    private native List<QueueListRes> getTestData();

    @Override
    public native void onRefresh();

    /**
     * Called on the main thread when a QueueListRefreshEvent is posted.
     */
    public native void onEventMainThread(QueueListRefreshEvent queueListRefreshEvent);

    @Override
    protected native void onDestroy();

    /**
     * Adds a queue entry for the given time range. excellent is passed through as given.
     */
    @Override
    public native void addQueue(String startTime, String endTime, int excellent);

    /**
     * Removes the queue entry with this id for this patient.
     */
    @Override
    public native void delQueue(String queueId, String patientId);

    @Override
    public native void addQueueSetting(boolean isTime, boolean isRet, String start, String endTime, String timeInfo);
}
