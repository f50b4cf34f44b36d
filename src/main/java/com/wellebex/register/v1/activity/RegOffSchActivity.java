/*
 * Doctor-schedule step for one department. It reads the register type, campus id, department id
 * and department name from its bundle. It closes unless the type and department id are both
 * positive, and it hosts a DeptDocListFragment built from them. When a doctor schedule is chosen,
 * RegConfirmActivity.pickSource lets the user pick a source. The picked slot then opens the
 * confirmation screen with this screen's register type.
 */
package com.wellebex.register.v1.activity;

import com.wellebex.R;
import com.wellebex.base.constant.Key;
import com.wellebex.doctor.v1.dialog.DocSchDialog;
import com.wellebex.netbus.v1.response.schedule.SourceListRes;
import com.wellebex.office.v1.fragment.DeptDocListFragment;
import com.wellebex.register.v1.contants.RegContants;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListRes;
import com.wellebex.office.v1.listener.IDeptDocListener;

public class RegOffSchActivity extends WellebexBaseActivity implements IDeptDocListener {

    private FragmentManager fragmentManager;

    /**
     * Stays -1 when the bundle lacks the key. getInitData requires a value above 0.
     */
    private int registerType = -1;

    //院区id
    private Long hosAreaId;

    private String deptName;

    //科室id
    private Long deptId;

    @InjectView
    private Toolbar wellebexToolBar;

    static {
        fixHelper.fixfunc(new int[]{5789, 5790, 5791, 5792, 5793, 5794, 5795, 5796});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_fragment_activity;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            registerType = bundle.getInt(RegContants.BUNDLE_DATA_REGISTER_TYPE, -1);
            // Bundle.getLong returns 0 for a missing key, which is then boxed. When the bundle
            // itself is null, both Long fields stay null.
            hosAreaId = bundle.getLong(RegContants.BUNDLE_DATA_AREA_ID, 0L);
            // A null or 0 department id makes getInitData fail, so initLayout finishes before any
            // boxed field is unboxed below.
            deptId = bundle.getLong(RegContants.BUNDLE_DATA_OFFICE_ID, 0L);
            deptName = bundle.getString(RegContants.BUNDLE_DATA_OFFICE_NAME);
        }
    }

    @Override
    protected void initLayout() {
        // For example, type 1 with department id 0 closes the screen. Type 2 with department id 15
        // goes on to build the fragment.
        if (!getInitData()) {
            finish();
            return;
        }
        initViewData();
        Bundle bundle = new Bundle();
        // The fragment reads its own keys rather than the RegContants keys this activity receives:
        // the department id under KEY_PARAM_ID_IN_BUNDLE, the campus under the literal
        // "hosAreaId", and the type under KEY_PARAM_TYPE_IN_BUNDLE.
        bundle.putLong(Key.KEY_PARAM_ID_IN_BUNDLE, deptId);
        bundle.putLong("hosAreaId", hosAreaId);
        bundle.putInt(Key.KEY_PARAM_TYPE_IN_BUNDLE, registerType);
        initFragment(R.id.regFragmentContainer, 0, bundle);
    }

    private boolean getInitData() {
        fragmentManager = getSupportFragmentManager();
        return registerType > 0 && deptId != null && deptId > 0;
    }

    private void initViewData() {
        // The department name is set as both the activity title and the toolbar title before the
        // toolbar becomes the action bar.
        setTitle(deptName);
        wellebexToolBar.setTitle(deptName);
        setSupportActionBar(wellebexToolBar);
    }

    private void initFragment(int containerId, int fragmentId, Bundle bundle) {
        // replace keeps a single fragment in the container, and the commit is allowed after state
        // has been saved.
        fragmentManager.beginTransaction().replace(containerId, DeptDocListFragment.newInstance(bundle)).commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys initBundle reads, so a recreated screen passes the same
        // validation.
        outState.putInt(RegContants.BUNDLE_DATA_REGISTER_TYPE, registerType);
        outState.putLong(RegContants.BUNDLE_DATA_AREA_ID, hosAreaId);
        outState.putLong(RegContants.BUNDLE_DATA_OFFICE_ID, deptId);
        outState.putString(RegContants.BUNDLE_DATA_OFFICE_NAME, deptName);
    }

    @Override
    public void onSelectDeptDocInfo(HosGeneralSchListRes regScheduleRes, String docDeptName, long regType) {
        // The header text joins the department name and the doctor name with one space, for
        // example "Cardiology" + " " + docName.
        RegConfirmActivity.pickSource(this, regScheduleRes, docDeptName + " " + regScheduleRes.docName,
                new DocSchDialog.OnSelectDocSchListener() {
                    @Override
                    public void onSelect(String date, Double fee, String timeSection, String startTime, String endTime,
                                         long schId, String clinicType, SourceListRes source) {
                        // The confirmation screen gets this screen's registerType, not the regType
                        // argument. clinicType is not forwarded.
                        RegConfirmActivity.open(RegOffSchActivity.this, registerType, date, fee, timeSection, startTime,
                                endTime, schId, source);
                    }
                });
    }

}
