/*
 * Shows the registration notice in a web view and gates entry on the agree checkbox. A tap on
 * either button does the following in order: it records the register type, checks eligibility on
 * the server, obtains the campus list, and then opens a picker or goes straight to
 * RegOffListActivity. hosAreaList holds the shared state: null means it has not been fetched yet,
 * and empty means the hospital has no campus level. Network callbacks are separate listener
 * classes that reach back in through the access$ helpers.
 */
package com.wellebex.register.v1.activity;

import com.wellebex.register.v1.web.RegWebChromeClient;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.netbus.v1.request.HosRequestManager;
import com.wellebex.netbus.v1.request.RegisterRequestManager;
import com.wellebex.register.v1.contants.RegContants;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;

import java.util.ArrayList;

/**
 * 预约挂号 须知界面
 */
public class RegNoticeActivity extends WellebexBaseActivity {

    @InjectView
    private CustomWebView regTvContent;

    @InjectView
    private View regBtnRegister;
    @InjectView
    private View regBtnToday;
    @InjectView
    private View regLLRegister;
    @InjectView
    private View regLLToday;

    @InjectView
    private CheckBox regChkBox;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * The notice request sent from initLayout goes out while this is still -1. The value is only
     * set once a button is tapped.
     */
    int registerType = -1;

    //院区列表信息
    private ArrayList<HosAreaListRes> hosAreaList = null;

    /**
     * Shared by both register buttons. The tapped button's id decides whether the flow is same-day
     * or booking.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{10156, 1});
        }

        @Override
        public void onClickEffective(View view) {
            // The type is recorded before the checkbox test, so a tap that is rejected still
            // changes registerType. Any view other than regBtnToday counts as booking.
            registerType = view.getId() == R.id.regBtnToday ? RegContants.BUNDLE_DATA_REGISTER_TYPE_TODAY
                    : RegContants.BUNDLE_DATA_REGISTER_TYPE_BOOKING;
            if (!regChkBox.isChecked()) {
                showToast(getString(R.string.reg_notice_agree_hint));
                return;
            }
            // Success continues to checkHosArea through RegNoticeActivity$1$1. Failure only shows
            // a toast.
            RegisterRequestManager.checkRegister(RegNoticeActivity.this, registerType, new RegNoticeActivity$1$1(RegNoticeActivity.this));
        }
    };

    static {
        fixHelper.fixfunc(new int[]{5003, 5004, 5005, 5006, 5007, 5008, 5009, 5010, 5011});
    }

    /**
     * Static helpers that let the separately declared listener classes read fields and call
     * private methods of this activity.
     */
    static CheckBox access$0(RegNoticeActivity activity) {
        return activity.regChkBox;
    }

    static ArrayList access$5(RegNoticeActivity activity) {
        return activity.hosAreaList;
    }

    static void access$6(RegNoticeActivity activity, ArrayList hosAreaList) {
        activity.hosAreaList = hosAreaList;
    }

    static void access$4(RegNoticeActivity activity, boolean isBackground) {
        activity.loadNoticeHttp(isBackground);
    }

    static void access$2(RegNoticeActivity activity, String url, boolean hasHosAreaLevel) {
        activity.doSuccessEvent(url, hasHosAreaLevel);
    }

    static void access$3(RegNoticeActivity activity, boolean hasHosAreaLevel) {
        activity.doFailEvent(hasHosAreaLevel);
    }

    static void access$1(RegNoticeActivity activity) {
        activity.checkHosArea();
    }

    static void access$7(RegNoticeActivity activity) {
        activity.selectHosArea();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_notice_activity;
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the base class tears down the activity.
        regTvContent.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.reg_notice_title);
        setSupportActionBar(wellebexToolBar);
        regTvContent.setWebChromeClient(new RegWebChromeClient());
        regBtnRegister.setOnClickListener(viewOnClickListener);
        regBtnToday.setOnClickListener(viewOnClickListener);
        // The first load runs in the foreground, so a failure shows the fail view instead of
        // failing silently.
        loadNoticeHttp(false);
    }

    /**
     * Once the list is known, a second tap reuses it without another request. The list can come
     * from the network or be set empty by doSuccessEvent.
     */
    private void checkHosArea() {
        if (hosAreaList == null) {
            loadHosAreaList();
        } else {
            selectHosArea();
        }
    }

    private void selectHosArea() {
        // With three campuses, a three-name dialog is shown. With exactly one campus, that campus
        // is opened directly. With none, openOffList receives null and sends no area.
        if (hosAreaList.size() > 1) {
            String[] names = new String[hosAreaList.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = hosAreaList.get(i).getDistName();
            }
            new MaterialDialog.Builder(this).title(R.string.reg_select_area).items(names).itemsCallback(new AreaCallback()).show();
        } else {
            openOffList(hosAreaList.isEmpty() ? null : hosAreaList.get(0));
        }
    }

    //从网络加载院区列表
    private void loadHosAreaList() {
        // The result arrives in RegNoticeActivity$4, which stores the list and then calls
        // selectHosArea.
        HosRequestManager.getHosAreaList(this, 0, new RegNoticeActivity$4(this));
    }

    private void doSuccessEvent(String url, boolean hasHosAreaLevel) {
        endProgress();
        regTvContent.loadUrl(url);
        // 无院区层级时直接进科室
        if (!hasHosAreaLevel) {
            // Setting an empty list here means checkHosArea never fetches campuses for this
            // hospital, and the department list opens without an area.
            hosAreaList = new ArrayList<>();
        }
    }

    private void doFailEvent(boolean hasHosAreaLevel) {
        // setViewByStatus can return null. The retry click is attached only when a view comes
        // back.
        View failView = setViewByStatus(FAIL_VIEW);
        if (failView != null) {
            failView.setOnClickListener(new RegNoticeActivity$3(this));
        }
    }

    //从网络获取挂号预约 重要通知
    private void loadNoticeHttp(boolean isBackground) {
        // Background reloads skip the progress indicator, so they run without blocking the screen.
        if (!isBackground) {
            startProgress();
        }
        RegisterRequestManager.getNotice(this, registerType, new RegNoticeActivity$2(this, isBackground));
    }


    private void openOffList(HosAreaListRes area) {
        // The register type is always sent. The area id and name are added only when a campus was
        // chosen, so RegOffListActivity falls back to an area id of 0.
        BaseJSONObject param = new BaseJSONObject().put(RegContants.BUNDLE_DATA_REGISTER_TYPE, registerType);
        if (area != null) {
            param.put(RegContants.BUNDLE_DATA_AREA_ID, area.getHosDistId()).put(RegContants.BUNDLE_DATA_AREA_NAME, area.getDistName());
        }
        openNewActivity(RegOffListActivity.class, param);
    }

    /** 选中院区 */
    private class AreaCallback implements MaterialDialog.ListCallback {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            // which is the dialog position. The names were built in the same order as hosAreaList,
            // so the index picks the matching campus.
            openOffList(hosAreaList.get(which));
        }
    }
}
