/*
 * Lists the queue entries of one patient, identified by patId from the bundle, and lets the user
 * add, delete and configure them. Loading goes through QueueRequestManager.getQueueList with
 * QueueListActivity$2 as the callback. A reload comes from pull-to-refresh, a
 * QueueListRefreshEvent on the EventBus, a user login, or the result of an add, delete or settings
 * request. Each queue whose data carries alert text opens QueueAlertActivity once. The static
 * access$ methods let the helper classes reach private members.
 */
package com.wellebex.queue.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.QueueRequestManager;
import com.wellebex.netbus.v1.response.queue.QueueListRes;
import com.wellebex.queue.v1.dialog.QueueSettingDialog;
import com.wellebex.queue.v1.event.QueueListRefreshEvent;
import com.wellebex.queue.v1.listener.IQueueStatusChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * 企业专家->排队->排队列表(挂号列表- 添加，删除，修改)
 */
public class QueueListActivity extends WellebexBaseActivity
        implements IUserStatusListener, SwipeRefreshLayout.OnRefreshListener,
        IQueueStatusChangeListener, QueueSettingDialog.IQueueSettingListener {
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

    private TextView queueTvUpdateTime;//更新时间
    private String patName;
    private String patIdCard;
    private long patId;

    private ListViewDataAdapter<QueueListRes> queueAdapter;//listView适配器
    /**
     * Holds the queue ids already alerted while this instance lives. It is not saved in
     * onSaveInstanceState, so a recreated activity can alert again.
     */
    private final Set<String> alertedQueues = new HashSet<>();

    static {
        fixHelper.fixfunc(new int[]{10136, 10137, 10138, 10139, 10140, 10141, 10142, 10143, 10144, 10145, 10146, 10147,
                10148, 10149, 10150, 10151});
    }

    static View access$1(QueueListActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$6(QueueListActivity activity) {
        activity.endProgress();
    }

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
     * With isPullDown true, loadQueueList skips startProgress; the pull-to-refresh, event and
     * edit-result reloads use that.
     */
    static void access$8(QueueListActivity activity, boolean isPullDown) {
        activity.loadQueueList(isPullDown);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.queue_list_activity;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the patient fields under the same keys that initBundle reads back, which are also
        // the keys QueuePatientActivity sends.
        outState.putLong("patId", patId);
        outState.putString("patName", patName);
        outState.putString("patIdCard", patIdCard);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing patId reads as 0, and getInitData rejects 0.
            patId = bundle.getLong("patId", 0);
            patName = bundle.getString("patName");
            patIdCard = bundle.getString("patIdCard");
        }
    }

    @Override
    protected void initLayout() {
        // Without a positive patId there is nothing to load, so the activity closes before any
        // view or EventBus setup.
        if (!getInitData()) {
            finish();
            return;
        }
        wellebexToolBar.setTitle(R.string.queue_title);
        setSupportActionBar(wellebexToolBar);
        wellebexNoticeView.setContent(getString(R.string.queue_notice, patName));
        queueTvUpdateTime = (TextView) findViewById(R.id.queueTvUpdateTime);
        initListView();
        // onDestroy checks isRegistered because the early return above can skip this registration.
        EventBus.getDefault().register(this);
        loadQueueList(false);
    }

    /**
     * 初始化基础数据
     */
    private boolean getInitData() {
        return patId > 0;
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        queueAdapter = new ListViewDataAdapter<>(new QueueListActivity$1(this));
        queueLvList.setAdapter(queueAdapter);
        queueLvList.setOnRefreshListener(this);
    }


    @Override
    public void onUserLogin() {
        loadQueueList(false);
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    /**
     * 获取挂号列表
     *
     * @param isPullDown
     */
    private void loadQueueList(boolean isPullDown) {
        if (!isPullDown) {
            // Only loads with isPullDown false start progress: the first load, a reload after user
            // login, and the retry click.
            startProgress();
        }
        QueueRequestManager.getQueueList(this, patId, new QueueListActivity$2(this));
    }

    /**
     * mock数据
     *
     * @return
     */
    private List<QueueListRes> getTestData() {
        // 排队数据由服务端给出，不再造数据
        return new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        loadQueueList(true);
    }

    /**
     * EventBus calls this on the main thread for each QueueListRefreshEvent posted while the
     * activity is registered.
     */
    public void onEventMainThread(QueueListRefreshEvent queueListRefreshEvent) {
        loadQueueList(true);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Reloads through QueueListActivity$3 once the add request answers.
     */
    @Override
    public void addQueue(String startTime, String endTime, int excellent) {
        // 依次为 queueId、patId、提前提醒人数
        QueueRequestManager.addQueue(this, patId, startTime, excellent, new QueueListActivity$3(this));
    }

    /**
     * The request takes patientId before queueId, the reverse of this method's parameter order.
     */
    @Override
    public void delQueue(String queueId, String patientId) {
        QueueRequestManager.delQueue(this, patientId, queueId, new QueueListActivity$4(this));
    }

    /**
     * timeInfo must be a decimal integer string; otherwise Integer.parseInt throws
     * NumberFormatException before any request is sent.
     */
    @Override
    public void addQueueSetting(boolean isTime, boolean isRet, String start, String endTime, String timeInfo) {
        // 依次为 响铃、震动、queueId、我的号、提前提醒人数
        QueueRequestManager.setQueue(this, patId, start, isTime, isRet, Integer.parseInt(timeInfo), new QueueListActivity$3(this));
    }

    /** 快到号的排队弹出提醒框，每个排队只提醒一次 */
    void showAlert(QueueListRes queue) {
        // HashSet.add returns false for an id already present, so each queue alerts once per
        // activity instance.
        if (!alertedQueues.add(queue.getQueueId())) {
            return;
        }
        // queRingType packs the two flags that QueueAlertActivity tests. Ring 1 and vib 1 give 1 +
        // 2×1 = 3, sound and vibration; ring 0 and vib 1 give 2, vibration only.
        startActivity(new Intent(this, QueueAlertActivity.class).putExtra("queContent", queue.getAlertContent())
                .putExtra("queRingType", queue.getRing() + 2 * queue.getVib()));
    }
}
