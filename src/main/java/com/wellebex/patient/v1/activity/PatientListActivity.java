/*
 * Shows the signed-in user's patients in a list and lets the user open one, add one, or delete one
 * with a long press. initLayout wires the list and add-button listeners and registers with
 * EventBus. onResume loads the list from Client.getPatientsList only on the first resume. After
 * that, a PatientRefreshEvent or a successful delete reloads it. Each load shows either the empty
 * view, a failure view that retries when tapped, or the data, which initAdapter puts into one
 * reused adapter. Item taps and the add button both branch on the "isNeedBindPatCard" resource
 * flag, and logout closes the screen.
 */
package com.wellebex.patient.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.R;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.patient.PatientListRes;
import com.wellebex.patient.v1.event.PatientRefreshEvent;
import com.wellebex.patient.v1.viewholder.PatientListViewHolder;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 描述：患者就诊人列表
 */

public class PatientListActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ListView patListLvlist;
    @InjectView
    private View patListAddBtn;
    @InjectView
    private TextView patListTvRes;

    /**
     * Starts true so the first onResume loads the list; onResume then clears it, so later resumes
     * rely on events and deletes to reload.
     */
    private boolean shouldRefresh = true;

    private ListViewDataAdapter<PatientListRes> mAdapter; // 就诊人列表adapter
    /**
     * Maximum patient count from the "patientlist.max.length" config; the default 0 turns the
     * limit off because addPatientListener only checks it when it is above 0.
     */
    private int limitNum;

    private final ResourceSdkClient rs = ResourceSdkClient.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.patient_activity_list;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        limitNum = ResourceSdkClient.getInstance().getConfigInt("patientlist.max.length", 0);

        patListLvlist.setOnItemClickListener(onItemClickListener);
        patListLvlist.setOnItemLongClickListener(onItemLongClickListener);
        patListAddBtn.setOnClickListener(addPatientListener);
        // Paired with the unregister in onDestroy; while registered, onEventMainThread receives
        // each PatientRefreshEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * 监听就诊人更新
     */
    public void onEventMainThread(PatientRefreshEvent event) {
        // Reloads from the server on every event, whether or not this screen is in front.
        getUserPatList();
    }

    // 获取就诊人列表数据
    private void getUserPatList() {
        // Both callbacks end the progress first; a null or empty list shows the empty view instead
        // of touching the adapter.
        Client.getPatientsList(wellebexToolBar, this, null, new IHttpRequestListener<PatientListRes>() {
            @Override
            public void onSuccess(PatientListRes object, List<PatientListRes> list, String otherResponseExt) {
                endProgress();
                if (list == null || list.isEmpty()) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    initAdapter(list);
                }
            }

            @Override
            public void onFail(String failCode, String failMsg) {
                endProgress();
                // setViewByStatus can return null, so the retry tap is only attached when a
                // failure view exists; a tap repeats the whole load.
                View failView = setViewByStatus(FAIL_VIEW);
                if (failView != null) {
                    // 点击失败页面重新加载
                    failView.setOnClickListener(new OnClickEffectiveListener() {
                        @Override
                        public void onClickEffective(View v) {
                            getUserPatList();
                        }
                    });
                }
            }
        }, this);
    }

    // 初始化就诊人列表adapter
    private void initAdapter(List<PatientListRes> list) {
        // The hint starts hidden on every load and is shown again only by the size check below.
        patListTvRes.setVisibility(View.GONE);
        patListTvRes.setText("没有就诊人，请点击右上角+添加");

        // Captured by the creator when the adapter is first built, so holders keep that first
        // value even if later loads read a different one.
        final String isNeedBindPatCard = rs.getString("isNeedBindPatCard");
        // The adapter and its ListView binding are created once; later loads only replace its
        // data.
        if (null == mAdapter) {
            mAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<PatientListRes>() {
                @Override
                public ViewHolderBase<PatientListRes> createViewHolder(int position) {
                    return new PatientListViewHolder(isNeedBindPatCard);
                }
            });
            patListLvlist.setAdapter(mAdapter);
        }
        // Clearing before addAll replaces the rows, so repeated reloads never duplicate patients.
        mAdapter.getDataList().clear();
        mAdapter.getDataList().addAll(list);
        // The hint shows only when the count is at least 1 and below the max from rs.getInt, which
        // defaults to Integer.MAX_VALUE. For example, a max of 5 with 3 patients shows it, and 5
        // patients hides it.
        if(list.size() >0 && list.size() < rs.getInt("patientlist.max.length", Integer.MAX_VALUE)){
            patListTvRes.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 长按确认删除就诊人
     */
    private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            PatientListRes item = mAdapter.getItem(position);
            // The id is parsed to a long before the dialog opens, so a non-numeric id throws here.
            final long patId = Long.parseLong(item.getPatientId());
            new MaterialDialog.Builder(PatientListActivity.this)
                    .content("确定删除该就诊人吗？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // The delete is sent only after the positive button. On success the
                            // list reloads; onFail does nothing, so the row stays.
                            Client.deletePatient(PatientListActivity.this, patId, new IHttpRequestListener<Boolean>() {
                                @Override
                                public void onSuccess(Boolean object, List<Boolean> list, String otherResponseExt) {
                                    // 删除成功后刷新就诊人列表
                                    getUserPatList();
                                }

                                @Override
                                public void onFail(String failCode, String failMsg) {
                                }
                            });
                        }
                    })
                    .show();
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            return true;
        }
    };

    /**
     * 列表点击监听类
     */
    private OnItemClickEffectiveListener onItemClickListener = new OnItemClickEffectiveListener() {
        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            final PatientListRes patientListRes = mAdapter.getItem(position);
            // With the flag "1" the card list opens for this patient; any other value, including
            // null, opens the card info page without the patient.
            if ("1".equals(rs.getString("isNeedBindPatCard"))) {
                Navigator.openPatientCardListActivity(PatientListActivity.this, false, CardListRes.CardBizType.hospital, patientListRes);
            } else {
                Navigator.openPatCardInfo(PatientListActivity.this);
            }
        }
    };
    /**
     * 添加就诊人点击监听
     */
    private OnClickEffectiveListener addPatientListener = new OnClickEffectiveListener() {

        @Override
        public void onClickEffective(View view) {
            // Blocked only when a limit is set, the adapter exists and the count has reached it.
            // Before the first successful load the adapter is null, so adding is never blocked.
            // For example, a limit of 5 with 5 rows shows the toast.
            if (limitNum > 0 && mAdapter != null && mAdapter.getCount() >= limitNum) {
                WellebexToast.show(rs.getText("patientlist.max.toast"));
                return;
            }
            if ("1".equals(rs.getString("isNeedBindPatCard"))) {
                // A null patient makes the card list open in add mode rather than for an existing
                // patient.
                Navigator.openPatientCardListActivity(PatientListActivity.this, false, CardListRes.CardBizType.hospital, null);
            } else {
                Navigator.openPatCardInfo(PatientListActivity.this);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only on the first resume, because the flag is cleared right after.
        if (this.shouldRefresh) {
            getUserPatList();
        }
        this.shouldRefresh = false;
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // A logout closes the screen so no other user's patients stay visible.
        finish();
    }
}
