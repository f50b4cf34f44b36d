/*
 * Hosts a patient and card picker in patient_list_container. When a patient is chosen, it opens
 * the report URL in ModuleAdvertActivity with the patient's details appended as a query string. As
 * the IPatientSelectListener, the activity supplies the picker's search-button and notice strings
 * and handles the selection, building the query with jointParam.
 */
package com.wellebex.report.v1.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.article.v1.activity.ModuleAdvertActivity;
import com.wellebex.bridge.constants.Constant;
import com.wellebex.bridge.manager.HospitalManager;
import com.wellebex.core.util.JsonUtil;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.listener.IPatientSelectListener;
import com.wellebex.report.R;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;
import com.wellebex.patient.v1.fragment.PatientSelectCardFragment;

/**
 * 检验报告患者列表
 */

public class ReportPatientActivity extends WellebexBaseActivity implements IPatientSelectListener{

    @InjectView
    private Toolbar wellebexToolBar;

    private FragmentManager fragmentManager;


    @Override
    protected int getLayoutId() {
        return R.layout.report_patient_activity;
    }


    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.report_activity_title);
        setSupportActionBar(wellebexToolBar);
        setToolbarShadow(wellebexToolBar);

        fragmentManager = getSupportFragmentManager();

        initFragment(R.id.patient_list_container, 0);

    }

    private void initFragment(int containerId, int type) {
            // replace rather than add keeps a single picker in the container.
            // commitAllowingStateLoss lets the commit go ahead even after the state has been
            // saved; the transaction is then lost if the activity is restored.
            PatientSelectCardFragment patientFragment = new PatientSelectCardFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerId, patientFragment);
            transaction.commitAllowingStateLoss();
    }



    @Override
    public String getSearchBtnText() {
        return getString(R.string.report_query);
    }

    @Override
    public String getNoticeInfo() {
        return getString(R.string.report_notice_patient_info);
    }

    @Override
    public void onSelectPatient(PatientInfoEntity patientInfo, PatientCardInfoEntity cardMap) {
        // No patient means no navigation.
        if (patientInfo == null) {
            return;
        }
        StringBuilder paramBuilder = new StringBuilder();
        // Builds key=value pairs joined with "&", with URL-encoded values.
        jointParam(paramBuilder, Constant.USER_INFO_OBJECT, JsonUtil.toJson(patientInfo));
        // Null values are skipped, so fields missing on the patient leave their key out entirely.
        // For example, name "A B", tel "123" and no id or card add "&name=A%20B&tel=123" after the
        // JSON entry.
        jointParam(paramBuilder, "name", patientInfo.getPatName());
        jointParam(paramBuilder, "pid", patientInfo.getIdCardNo());
        // cardMap may be null when no card was chosen; medicalCardNumber is then omitted.
        jointParam(paramBuilder, "medicalCardNumber",
                cardMap == null ? null : cardMap.getPatCardNo());
        jointParam(paramBuilder, "tel", patientInfo.getPhoneNo());

        Intent intent = new Intent(this, ModuleAdvertActivity.class);
        intent.putExtra(NaviItemOnClickListener.EXTRA_TITLE, "检验报告查询");
        // The query follows "?" on the report URL; the concatenation uses the builder's toString.
        intent.putExtra(NaviItemOnClickListener.EXTRA_URL, HospitalManager.getReportUrl() + "?" + paramBuilder);
        startActivity(intent);
    }

    /**
     * Appends key=encodedValue, with a "&" in front unless the builder is empty. String.valueOf
     * accepts non-string values. Uri.encode escapes reserved characters such as & and =, so a
     * value cannot split the query. Only the value is encoded, so keys must already be URL-safe.
     */
    private void jointParam(StringBuilder buffer, String paramKey, Object paramValue) {
        if (paramValue == null) {
            return;
        }
        String param = paramKey + "=" + Uri.encode(String.valueOf(paramValue));
        if (buffer.length() == 0) {
            buffer.append(param);
        } else {
            buffer.append("&").append(param);
        }
    }

}
