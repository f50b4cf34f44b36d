/*
 * Lets the user pick a patient's relationship from the fixed list R.array.patient_rel_array and
 * save it. The relationship is kept as the row index in string form. It starts from the patient's
 * current value and is marked in PatientRelationAdapter through setRel. Tapping a row changes the
 * choice; the save menu item sends it as "patRelationship" with Client.modifyPatientInfo and
 * closes on success. Any other menu item closes without saving. Missing patient data closes the
 * screen at start.
 */
package com.wellebex.patient.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import com.wellebex.netbus.v1.response.patient.PatientListRes;
import com.wellebex.patient.v1.adapter.PatientRelationAdapter;

import java.util.List;

/**
 * 描述：就诊人关系列表
 */
public class PatientRelationListActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private ListView patLvRelation;

    private PatientRelationAdapter mAdapter; // 就诊人关系列表adapter

    private PatientListRes patientData;

    /**
     * Holds the row index as a string; for example, tapping the third row gives "2". It stays null
     * when the patient has no relationship value.
     */
    private String relation = null; // 就诊人关联关系

    @Override
    protected int getLayoutId() {
        return R.layout.patient_activity_patient_relation;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setNavigationIcon(R.drawable.back_btn);
        // The back arrow closes the screen without saving.
        wellebexToolBar.setNavigationOnClickListener(v -> finish());

        // 初始化，获取传入参数
        if (!this.getInitData()) {
            // The listeners, the menu and the list are set up only after the patient is read, so
            // save always has a patient id.
            WellebexToast.show("初始化数据失败");
            this.finish();
            return;
        }

        patLvRelation.setOnItemClickListener(onItemClickListener);
        wellebexToolBar.inflateMenu(R.menu.menu_patient_info_modify_save);
        wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);

        // 初始化就诊人关系列表数据
        initData();
    }

    /**
     * 获取传入参数
     */
    private boolean getInitData() {

        // 初始化参数
        Intent intent = this.getIntent();

        if (null != intent) {
            this.patientData = (PatientListRes) intent.getSerializableExtra("PatientData");

            if (null == this.patientData) {
                WellebexToast.show("就诊人不存在");
                return false;
            }

            // The stored string is used as-is for the initial mark, so it must use the same index
            // form as the rows.
            relation = this.patientData.getPatientRelationship(); // 就诊人关系
        } else {
            return false;
        }

        return true;
    }

    /**
     * 初始化就诊人关系adapter
     */
    private void initData() {
        // Each entry's position in this array is the code that gets saved, so reordering the array
        // changes the stored values.
        String[] optArray = this.getResources().getStringArray(R.array.patient_rel_array);

        mAdapter = new PatientRelationAdapter(optArray);
        patLvRelation.setAdapter(mAdapter);
        // Called after setAdapter so the current relationship is marked on first display.
        mAdapter.setRel(relation);
    }

    /**
     * 关系列表点击监听
     */
    private OnItemClickEffectiveListener onItemClickListener = new OnItemClickEffectiveListener() {
        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            // 更新就诊人当前关系
            String newRel = String.valueOf(position);
            // Tapping the already chosen row changes nothing and skips the redraw.
            if (!newRel.equals(relation)) {

                relation = newRel; // 赋值选择关系
                mAdapter.setRel(newRel); // 关系更新后刷新adapter
            }
        }
    };

    /**
     * 导航栏按钮点击监听
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Only action_save sends the change; any other item ends in finish with nothing sent.
            if (item.getItemId() == R.id.action_save) {
                // 提交当前患者修改后的关系
                Client.modifyPatientInfo(PatientRelationListActivity.this, patientData.getPatientId(), DataMap.create().set("patRelationship", relation), new IHttpRequestListener<PatientDetailRes>() {
                    @Override
                    public void onSuccess(PatientDetailRes object, List<PatientDetailRes> list, String otherResponseExt) {
                        // Closes only on success; onFail keeps the screen open with the choice.
                        finish();
                    }

                    @Override
                    public void onFail(String failCode, String failMsg) {
                    }
                });
            } else {
                finish();
            }
            return true;
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            // Reads "PatientData" from a saved bundle when one is given.
            this.patientData = (PatientListRes) savedInstanceState.get("PatientData");
        }
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // A logout closes the screen without saving.
        finish();
    }
}
