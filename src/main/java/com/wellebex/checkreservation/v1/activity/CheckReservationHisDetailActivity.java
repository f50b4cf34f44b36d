/*
 * Shows the details of one completed check reservation. initLayout reads regId and patId from the
 * intent and finishes at once if regId is missing; otherwise loadReservationHisDetail starts
 * progress and asks CheckRequestManager for the detail with a CheckReservationHisDetailActivity$1
 * listener. That listener calls back through the static access methods to switch status views, end
 * progress or run initCheckItemList. initCheckItemList rebuilds the container as a header line
 * followed by one ReservationDetailItemView per item. Logging out finishes the screen.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.netbus.v1.request.CheckRequestManager;
import com.wellebex.checkreservation.v1.view.ReservationDetailItemView;
import com.wellebex.R;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationHisDetailRes;

/**
 * 检查预约 ォ 预约记录 - 历史详情
 * @description 检查预约 - "预约记录"列表 - "预约已完成" - "预约已完成"详情
 */
public class CheckReservationHisDetailActivity extends WellebexBaseActivity implements IUserStatusListener {


    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout reservationHisDetailContainer;

    /**
     * Reservation id from the intent; zero means it was absent and the screen closes.
     */
    private long regId;
    /**
     * Patient id from the intent; it may be zero, and it is passed to the request unchanged.
     */
    private long patId;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{1008, 1009, 1010, 1011, 1012, 1013, 1014, 1015, 1016});
    }

    // 供内部类访问的方法
    static void access$0(CheckReservationHisDetailActivity activity) {
        activity.endProgress();
    }

    /**
     * Returns the view that setViewByStatus shows for the status, so the listener can attach a
     * retry click to the failure view.
     */
    static View access$2(CheckReservationHisDetailActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static int access$1() {
        return EMPTY_VIEW;
    }

    static int access$3() {
        return SUCCESS_VIEW;
    }

    static int access$5() {
        return FAIL_VIEW;
    }

    static void access$6(CheckReservationHisDetailActivity activity) {
        activity.loadReservationHisDetail();
    }

    static void access$4(CheckReservationHisDetailActivity activity, CheckReservationHisDetailRes data) {
        activity.initCheckItemList(data);
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.check_reservation_detail_title);
        setToolbarShadow(wellebexToolBar);
        // Stopping here when regId is zero means the detail is never requested without a
        // reservation id.
        if (!getIntentData()) {
            finish();
            return;
        }
        loadReservationHisDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_reservation_his_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 从intent中获取数据
     */
    private boolean getIntentData() {
        // getLongExtra returns 0 for a missing extra, so an intent carrying only patId 5 gives
        // regId 0, and the method returns false.
        regId = getIntent().getLongExtra("regId", 0);
        patId = getIntent().getLongExtra("patId", 0);
        return regId != 0;
    }

    /**
     * 加载预约历史详情
     */
    private void loadReservationHisDetail() {
        // Progress is started here and ended by the listener on a non-empty success.
        startProgress();
        CheckRequestManager.getHisDetail(this, patId, regId, new CheckReservationHisDetailActivity$1(this));
    }

    private void initCheckItemList(final CheckReservationHisDetailRes data) {
        // Clearing first keeps a reload, such as one from the retry click, from appending a second
        // copy of the header and rows.
        reservationHisDetailContainer.removeAllViews();
        reservationHisDetailContainer.addView(getHeaderView(data));
        for (CheckReservationHisDetailRes.Item item : data.getItems()) {
            ReservationDetailItemView view = new ReservationDetailItemView(this);
            view.setReservationProjectName(item.getItemDescribe());
            // Every row shows the parent reservation's regId and status text, since these belong
            // to the whole reservation rather than to one item.
            view.setReservationNo(String.valueOf(data.getRegId()));
            view.setReservationStatus(data.getStatusText(), null);
            // The schedule date and the check time are joined by a single space.
            view.setReservationDate(item.getSchDate() + " " + item.getCheckTime());
            view.setReservationCheckPlace(item.getCheckAddr());
            view.setReservationNotice(item.getNotice());
            view.setReservationBodyName(item.getBodyPart());
            view.setReservationBillDate(item.getBillTime());
            view.setReservationBillDoc(item.getBillDoc());
            view.setReservationBillSect(item.getBillDept());
            reservationHisDetailContainer.addView(view);
        }
    }

    private View getHeaderView(CheckReservationHisDetailRes data) {
        TextView header = new TextView(this);
        // The header holds two lines: the patient name and the reservation time.
        header.setText("就诊人：" + data.getPatName() + "\n预约时间：" + data.getRegTime());
        return header;
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onUserLogin() {

    }


}
