/*
 * Shows one chosen appointment slot and submits the registration once a patient and card are
 * picked. open packs the slot into Intent extras. initLayout reads them into four info rows and
 * adds a PatientSelectCardFragment. onSelectPatient reads the same extras again to build the order
 * for RegisterRequestManager.submit. pickSource comes before open: it fetches the sources of one
 * schedule row and passes them, with the caller's listener, to DocSchDialog.show. The keys written
 * in open must match those read later, since a missing extra silently becomes 0, null or the
 * booking type.
 */
package com.wellebex.register.v1.activity;

import com.wellebex.doctor.v1.dialog.DocSchDialog;
import com.wellebex.netbus.v1.request.DoctorRemote;
import com.wellebex.netbus.v1.response.hos.HosGeneralSchListRes;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.RegisterRequestManager;
import com.wellebex.netbus.v1.response.register.RegisterDetailRes;
import com.wellebex.netbus.v1.response.schedule.SourceListRes;
import com.wellebex.patient.v1.entity.PatientCardInfoEntity;
import com.wellebex.patient.v1.entity.PatientInfoEntity;
import com.wellebex.patient.v1.fragment.PatientSelectCardFragment;
import com.wellebex.patient.v1.listener.IPatientSelectListener;
import com.wellebex.register.v1.contants.RegContants;
import com.wellebex.register.v1.view.CustomRegInfoView;

import java.util.List;
import java.util.Locale;

/**
 * 挂号确认：选中的号源，选就诊人与就诊卡后提交
 */
public class RegConfirmActivity extends WellebexBaseActivity implements IPatientSelectListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private CustomRegInfoView regInfoDate, regInfoTime, regInfoAddr, regInfoFee;

    /** 医生或科室排班里选中号源后打开确认页 */
    public static void open(Activity from, int regType, String date, Double fee, String addr, String startTime,
                            String endTime, long schId, SourceListRes source) {
        // The fee ternary mixes int 0 and Double, so it yields a primitive double (0.0 when fee is
        // null); that value goes through the double overload, which getDoubleExtra reads in
        // initLayout.
        from.startActivity(new Intent(from, RegConfirmActivity.class)
                .putExtra(RegContants.BUNDLE_DATA_REGISTER_TYPE, regType)
                .putExtra(RegContants.BUNDLE_DATA_DOC_SCHID, schId)
                .putExtra(RegContants.BUNDLE_DATA_DOC_INDEX, source.takeIndex)
                .putExtra(RegContants.BUNDLE_DATA_DOC_STIME, startTime)
                .putExtra(RegContants.BUNDLE_DATA_DOC_ETIME, endTime)
                .putExtra(RegContants.BUNDLE_DATA_DOC_VISITDATE, date)
                .putExtra(RegContants.BUNDLE_DATA_DOC_VISITAREA, addr)
                .putExtra(RegContants.BUNDLE_DATA_DOC_REGFEE, fee == null ? 0 : fee));
    }

    /** 科室排班的一行：取号源后在号源框里选 */
    public static void pickSource(final WellebexBaseActivity from, final HosGeneralSchListRes sch, final String info,
                                  final DocSchDialog.OnSelectDocSchListener listener) {
        // Requests the sources for this schedule id; nothing is shown until the listener below
        // gets the result.
        DoctorRemote.getInstance().requestSourceList(sch.schId, new IHttpRequestListener<SourceListRes>() {
            @Override
            public void onSuccess(SourceListRes obj, List<SourceListRes> list, String msg) {
                // A null or empty source list gives a toast and no dialog.
                if (list == null || list.isEmpty()) {
                    from.showToast(from.getString(R.string.reg_no_source));
                } else {
                    // The dialog title joins the schedule date and the doctor name with one space.
                    DocSchDialog.show(from, sch.schDate, sch.regFee, info, sch.schId, sch.schDate + " " + sch.docName, list, listener);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                from.showToast(msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_confirm_activity;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.reg_confirm_title);
        setSupportActionBar(wellebexToolBar);
        Intent in = getIntent();
        regInfoDate.setTitleText(getString(R.string.reg_info_date));
        regInfoDate.setContentText(in.getStringExtra(RegContants.BUNDLE_DATA_DOC_VISITDATE));
        regInfoTime.setTitleText(getString(R.string.reg_info_time));
        // For index 5 and times 08:00 and 08:30 the text reads 5号 08:00-08:30.
        regInfoTime.setContentText(in.getIntExtra(RegContants.BUNDLE_DATA_DOC_INDEX, 0) + "号 "
                + in.getStringExtra(RegContants.BUNDLE_DATA_DOC_STIME) + "-" + in.getStringExtra(RegContants.BUNDLE_DATA_DOC_ETIME));
        regInfoAddr.setTitleText(getString(R.string.reg_info_addr));
        regInfoAddr.setContentText(in.getStringExtra(RegContants.BUNDLE_DATA_DOC_VISITAREA));
        regInfoFee.setTitleText(getString(R.string.reg_info_fee));
        // Two decimals follow the currency label, so a fee of 12.5 shows as 12.50; Locale.CHINA
        // keeps the point as the separator.
        regInfoFee.setContentText(getString(R.string.wellebex_pay_RMB)
                + String.format(Locale.CHINA, "%.2f", in.getDoubleExtra(RegContants.BUNDLE_DATA_DOC_REGFEE, 0)));
        // commitAllowingStateLoss lets the transaction run even after state is saved, accepting
        // that it may be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.patient_list_container, new PatientSelectCardFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public String getNoticeInfo() {
        return getString(R.string.reg_confirm_notice);
    }

    @Override
    public String getSearchBtnText() {
        return getString(R.string.reg_confirm_submit);
    }

    @Override
    public void onSelectPatient(PatientInfoEntity pat, PatientCardInfoEntity card) {
        Intent in = getIntent();
        // A missing type falls back to booking; the value is final so the callback below can reuse
        // it.
        final int regType = in.getIntExtra(RegContants.BUNDLE_DATA_REGISTER_TYPE, RegContants.BUNDLE_DATA_REGISTER_TYPE_BOOKING);
        // Missing slot extras become 0 or null. The card's pcId is used when a card was chosen,
        // otherwise the patient's own pcId.
        BaseJSONObject order = new BaseJSONObject().put("schId", in.getLongExtra(RegContants.BUNDLE_DATA_DOC_SCHID, 0))
                .put("takeIndex", in.getIntExtra(RegContants.BUNDLE_DATA_DOC_INDEX, 0))
                .put("expectStime", in.getStringExtra(RegContants.BUNDLE_DATA_DOC_STIME))
                .put("expectEtime", in.getStringExtra(RegContants.BUNDLE_DATA_DOC_ETIME))
                .put("patId", pat.getPatId()).put("pcId", card == null ? pat.getPcId() : card.getPcId()).put("regType", regType);
        RegisterRequestManager.submit(this, order, new IHttpRequestListener<RegisterDetailRes>() {
            @Override
            public void onSuccess(RegisterDetailRes obj, List<RegisterDetailRes> list, String msg) {
                // On success the result page gets the new regId and the same register type; finish
                // then removes this page so back does not return to the submitted form.
                openNewActivity(RegSuccessActivity.class, new BaseJSONObject().put(RegContants.BUNDLE_DATA_REG_REGID, obj.getRegId())
                        .put(RegContants.BUNDLE_DATA_REGISTER_TYPE, regType));
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure the page stays open and shows the server's message.
                showToast(msg);
            }
        });
    }
}
