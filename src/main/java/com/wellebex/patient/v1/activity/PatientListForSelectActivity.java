/*
 * Shows the user's patients so one can be picked, and returns the pick to the caller through
 * setResult with the extra "PatientData". initLayout reads the card-binding flag and the patient
 * limit, and looks up the toolbar add button. onResume loads the list while shouldRefresh is set;
 * it starts true and is set again by PatientRefreshEvent. Each successful load builds a fresh
 * adapter around the current curPatId and shows or hides the add button against the limit. Tapping
 * a row goes through selectDefaultCardListener, which records the id, returns the patient and
 * finishes.
 */
package com.wellebex.patient.v1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.patient.PatientListRes;
import com.wellebex.patient.v1.adapter.PatientListForSelectAdapter;
import com.wellebex.patient.v1.event.PatientRefreshEvent;
import com.wellebex.patient.v1.listener.IPatientSelectEditClickListener;

import java.util.List;

/**
 * 描述：患者就诊人列表
 */

public class PatientListForSelectActivity extends WellebexBaseActivity implements IPatientSelectEditClickListener, IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private ListView patLvforSelect;

    private PatientListForSelectAdapter adapter;

    /**
     * A value of 0 or less turns the limit off, because the checks require limitNum > 0.
     */
    private int limitNum;// 最大就诊人数

    private final ResourceSdkClient rs = ResourceSdkClient.getInstance();

    private String isNeedBindPatCard;

    /**
     * Starts true for the first load; onResume clears it and a PatientRefreshEvent sets it again,
     * so a change is reloaded on the next resume rather than at once.
     */
    private boolean shouldRefresh = true;

    /**
     * Id of the patient picked last; it is 0 until a pick and is handed to each new adapter.
     */
    private long curPatId;

    private ActionMenuItemView toolBarAddBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.patient_activity_list_select;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        isNeedBindPatCard = rs.getString("isNeedBindPatCard");
        limitNum = ResourceSdkClient.getInstance().getConfigInt("patientlist.max.length", 0);
        // This lookup can find nothing before the menu is laid out, so loadPatList repeats it when
        // the field is still null.
        toolBarAddBtn = (ActionMenuItemView) findViewById(R.id.action_add);
    }

    /**
     * 监听就诊人更新
     */
    public void onEventMainThread(PatientRefreshEvent event) {
        // Only marks the list stale; the reload happens in onResume.
        shouldRefresh = true;
    }

    // 获取就诊人列表数据
    private void loadPatList() {
        Client.getPatientsList(wellebexToolBar, this, null, new IHttpRequestListener<PatientListRes>() {
            @Override
            public void onSuccess(PatientListRes object, List<PatientListRes> list, String otherResponseExt) {
                endProgress();
                if (list == null || list.isEmpty()) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    // A new adapter replaces the old one on each load, and this activity is passed
                    // in twice as the listener arguments.
                    adapter = new PatientListForSelectAdapter(list, isNeedBindPatCard, curPatId, PatientListForSelectActivity.this, PatientListForSelectActivity.this);
                    patLvforSelect.setAdapter(adapter);
                    patLvforSelect.setOnItemClickListener(new OnItemClickEffectiveListener() {
                        @Override
                        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
                            selectDefaultCardListener((PatientListRes) adapter.getItem(position), position);
                        }
                    });
                }

                if (null == toolBarAddBtn) {
                    toolBarAddBtn = (ActionMenuItemView) findViewById(R.id.action_add);
                }
                // The add button is managed only when the flag is "1". A null list counts as 0.
                // For example, a limit of 3 with 3 patients hides the button, and a limit of 0
                // always shows it.
                if ("1".equals(isNeedBindPatCard) && null != toolBarAddBtn) {//是否绑卡
                    int count = list == null ? 0 : list.size();
                    // 达到就诊人上限时隐藏添加按钮
                    if (limitNum > 0 && count >= limitNum) {
                        toolBarAddBtn.setVisibility(View.GONE);
                    } else {
                        toolBarAddBtn.setVisibility(View.VISIBLE);
                    }
                    toolBarAddBtn.setOnClickListener(viewOnClickListener);
                }
            }

            @Override
            public void onFail(String failCode, String failMsg) {
                endProgress();
                View failView = setViewByStatus(FAIL_VIEW);
                if (failView != null) {
                    // 点击失败页面重新加载
                    failView.setOnClickListener(new OnClickEffectiveListener() {
                        @Override
                        public void onClickEffective(View v) {
                            loadPatList();
                        }
                    });
                }
            }
        }, this);
    }

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {

        @Override
        public void onClickEffective(View v) {

            // Same routing as the list screen: flag "1" opens the card list in add mode, any other
            // value opens the card info page.
            if ("1".equals(isNeedBindPatCard)) {
                Navigator.openPatientCardListActivity(PatientListForSelectActivity.this,false, CardListRes.CardBizType.hospital,null);
            }else{
                Navigator.openPatCardInfo(PatientListForSelectActivity.this);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.shouldRefresh) {
            // Runs on the first resume and after any PatientRefreshEvent.
            loadPatList();
        }
        this.shouldRefresh = false;
    }

    @Override
    public void selectDefaultCardListener(PatientListRes patient,int position) {
        // A non-numeric patient id throws here, before any result is set.
        curPatId = Long.parseLong(patient.getPatientId());
        adapter.notifyDataSetChanged();
        // 把所选就诊人交回打开本界面的宿主
        setResult(RESULT_OK, new android.content.Intent().putExtra("PatientData", patient));
        finish();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // A logout closes the picker without setting a result.
        finish();
    }
}
