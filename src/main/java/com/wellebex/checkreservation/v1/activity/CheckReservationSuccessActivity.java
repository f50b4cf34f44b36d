/*
 * Confirms a booked check reservation. initLayout sets up the toolbar with a done menu that closes
 * the screen, then reads regId and patId from the intent. It shows a notice formatted with regId
 * and wires the detail button to open the reservation detail. Logging out finishes the screen.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.R;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.wigdet.notice.CustomNoticeView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 检查预约 ォ 预约成功
 * @description 检查预约 - "预约成功" (成功订单号)
 */
public class CheckReservationSuccessActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private CustomNoticeView checkSuccessTvNotice;

    @InjectView
    private View checkBtnDetail;
    @InjectView
    private Toolbar wellebexToolBar;
    private long regId;
    private long patId;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{1831, 1832, 1833, 1834, 1835, 1836});
    }

    // 供内部类访问的方法
    static long access$0(CheckReservationSuccessActivity activity) {
        return activity.patId;
    }

    static long access$1(CheckReservationSuccessActivity activity) {
        return activity.regId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_reservation_success;
    }             /* 设置layout_id */

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.check_reservation_success_title);
        setToolbarShadow(wellebexToolBar);
        wellebexToolBar.inflateMenu(R.menu.check_menu_done);
        wellebexToolBar.setOnMenuItemClickListener(new CheckReservationSuccessActivity$1(this));
        // This must run before the notice and the button listener use regId. A missing regId does
        // not close this screen; it stays zero.
        getIntentData();
        // regId fills the format argument of the notice string resource.
        checkSuccessTvNotice.setContent(getString(R.string.check_reservation_success_notice, regId));
        checkBtnDetail.setOnClickListener(new CheckReservationSuccessActivity$2(this));
    }             /* 初始化页面 */

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getIntentData() {
        // Both ids default to 0 when the extras are absent.
        regId = getIntent().getLongExtra("regId", 0);
        patId = getIntent().getLongExtra("patId", 0);
    }

    @Override
    public void onUserLogin() {

    }               /* 用户状态改变调用方法 */

    @Override
    public void onUserLogout() {
        finish();
    }
}
