/*
 * Lets the user choose a patient and card for a fee query, then opens a web page that carries the
 * choice in its query string. initLayout sets up the toolbar with an up button and puts a
 * PatientSelectCardFragment in the container. As the IPatientSelectListener, this activity
 * receives the choice in onSelectPatient and supplies the notice and button labels.
 * onSelectPatient builds the name, pid, medicalCardNumber and tel parameters and starts
 * ModuleAdvertActivity on the REST server's fee.html page.
 */
package com.wellebex.fee.v1.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.article.v1.activity.ModuleAdvertActivity;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.fragment.PatientSelectCardFragment;
import com.wellebex.patient.v1.listener.IPatientSelectListener;

/**
 * 缴费选择就诊人界面
 *
 */
public class FeePatientActivity extends WellebexBaseActivity implements IPatientSelectListener {

    @InjectView
    private Toolbar wellebexToolBar;

    private android.support.v4.app.FragmentManager fragmentManager;

    static {
        fixHelper.fixfunc(new int[]{7075, 7076, 7077, 7078, 7079, 7080, 7081});
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fragmentManager = getSupportFragmentManager();
        initFragment(R.id.feePatientContainer, 0);
    }

    private void initFragment(int fragmentManagerId, int fragResId) {
        // 已有选择片段时只显示，不重复添加
        Fragment fragment = fragmentManager.findFragmentById(fragmentManagerId);
        if (fragment != null) {
            fragmentManager.beginTransaction().show(fragment).commit();
            return;
        }
        fragmentManager.beginTransaction().add(fragmentManagerId, new PatientSelectCardFragment()).commit();
    }

    @Override
    public void onSelectPatient(PatientInfoEntity patInfo, PatientCardInfoEntity card) {
        // Nothing opens without a patient; a null card only drops the card-number parameter.
        if (patInfo == null) {
            return;
        }
        // Example: name A, pid 1, no card and tel 2 give name=A&pid=1&tel=2, with each value
        // URI-encoded.
        StringBuilder builder = new StringBuilder();
        jointParam(builder, "name", patInfo.getPatName());
        jointParam(builder, "pid", patInfo.getIdCardNo());
        jointParam(builder, "medicalCardNumber", card == null ? null : card.getPatCardNo());
        jointParam(builder, "tel", patInfo.getPhoneNo());
        // 费用清单页与接口同一服务器
        Uri rest = Uri.parse(WellebexUrlManager.getServerUrl(WellebexServerManager.Server.REST));
        Intent intent = new Intent(this, ModuleAdvertActivity.class);
        intent.putExtra(NaviItemOnClickListener.EXTRA_TITLE, "费用查询");
        // Only the scheme and authority of the REST URL are kept, so any path in it is dropped
        // before /files/fee.html is added; the query string, which may be empty, follows the
        // question mark.
        intent.putExtra(NaviItemOnClickListener.EXTRA_URL, rest.getScheme() + "://" + rest.getEncodedAuthority() + "/files/fee.html?" + builder);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fee_activity_patient;
    }

    /**
     * Skips null values, so missing fields are left out instead of appearing as "null". An
     * ampersand comes before every parameter except the first, and String.valueOf allows
     * non-string values.
     */
    private void jointParam(StringBuilder builder, String key, Object object) {
        if (object == null) {
            return;
        }
        if (builder.length() > 0) {
            builder.append('&');
        }
        builder.append(key).append('=').append(Uri.encode(String.valueOf(object)));
    }

    @Override
    public String getNoticeInfo() {
        return "请选择要查询费用的就诊人";
    }

    @Override
    public String getSearchBtnText() {
        return "查询费用";
    }
}
