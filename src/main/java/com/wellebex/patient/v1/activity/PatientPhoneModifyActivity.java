/*
 * Lets the user change one patient's phone number. initLayout calls getInitData to read the
 * patient from the intent extra "PatientData". A missing patient or an empty phone shows a toast
 * and closes the screen; otherwise the field is pre-filled and a save menu is added. Saving checks
 * the number with Util.isPhoneNumber, then sends it as "patPhone" through Client.modifyPatientInfo
 * and closes on success.
 */
package com.wellebex.patient.v1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import com.wellebex.netbus.v1.response.patient.PatientListRes;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;

/**
 * 描述：修改就诊人手机号
 */
public class PatientPhoneModifyActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private CustomNoticeView wellebexNoticeView;
    @InjectView
    private CustomEditText patTvModifyPhone;

    /**
     * The patient being edited; the save handler needs its id.
     */
    private PatientListRes patientData;

    @Override
    protected int getLayoutId() {
        return R.layout.patient_activity_phone_modify;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setNavigationIcon(R.drawable.back_btn);
        // The back arrow closes the screen without saving.
        wellebexToolBar.setNavigationOnClickListener(v -> finish());

        // 初始化，获取传入参数
        if (!this.getInitData()) {
            // Returning before the menu is inflated means save can never run with a null
            // patientData.
            WellebexToast.show("初始化失败");
            this.finish();
            return;
        }

        wellebexToolBar.inflateMenu(R.menu.menu_patient_info_modify_save);
        wellebexToolBar.setOnMenuItemClickListener(OnMenuItemClickListener);

    }

    private Toolbar.OnMenuItemClickListener OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Any menu item triggers the save, since no item id is checked; surrounding spaces are
            // trimmed off.
            String strPhone = patTvModifyPhone.getText().toString().trim();
            // An invalid number shows a toast and keeps the screen open; returning true marks the
            // click as handled.
            if (!Util.isPhoneNumber(strPhone)) {
                WellebexToast.show("请输入正确的手机号");
                return true;
            }

            Client.modifyPatientInfo(PatientPhoneModifyActivity.this, patientData.getPatientId(),
                    DataMap.create().set("patPhone",strPhone), new IHttpRequestListener<PatientDetailRes>() {
                        @Override
                        public void onSuccess(PatientDetailRes object, List<PatientDetailRes> list, String otherResponseExt) {
                            // Closes only on success; onFail leaves the screen open with the typed
                            // number.
                            finish();
                        }

                        @Override
                        public void onFail(String failCode, String failMsg) {
                        }
                    });
            return true;
        }
    };

    /**
     * 获取传入的就诊人数据及其手机号
     */
    private boolean getInitData() {

        // 初始化参数
        Intent intent = getIntent();

        // Three cases fail: no intent, no "PatientData" extra, or a patient without a phone.
        if (null != intent) {
            // 修改的就诊人
            patientData = (PatientListRes) intent.getSerializableExtra("PatientData");

            if (null == patientData) {
                return false;
            }

            String patientPhone = patientData.getPatientPhone();
            // A patient with an empty phone cannot be edited here, because init fails and the
            // screen closes.
            if (StringUtils.isEmpty(patientPhone)) {
                return false;
            }

            patTvModifyPhone.setText(patientPhone);

        } else {
            return false;
        }

        return true;
    }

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
        // A logout closes the editor without saving.
        finish();
    }

}
