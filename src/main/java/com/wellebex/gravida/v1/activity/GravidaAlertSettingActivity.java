/*
 * Lets the user pick and save a prenatal exam reminder date. initLayout sets up the toolbar save
 * menu and the date row, reads the expected delivery date from SpUtils, asks the server for any
 * saved reminder, and registers for login status. Tapping the row opens GravidaDateDialog limited
 * to the range from now to the delivery date, and the dialog reports back through
 * onDateSelectResult. Saving sends alertDate, and GravidaAlertSettingActivity$1$1 finishes with
 * the result. Logging out closes the screen.
 */
package com.wellebex.gravida.v1.activity;

import java.text.ParseException;
import com.wellebex.netbus.v1.request.GravidaRequestManager;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.core.util.SpUtils;
import com.wellebex.core.constant.BaseConst;
import com.wellebex.R;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.gravida.v1.dialog.GravidaDateDialog;
import com.wellebex.gravida.v1.listener.IGravidaDateFillterListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.response.gravida.GravidaInfoRes;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 闹钟设置
 */
public class GravidaAlertSettingActivity extends WellebexBaseActivity implements IGravidaDateFillterListener, IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View gravidaContainerAlert;
    @InjectView
    private TextView gravidaTvExamDate;
    /**
     * Reads eddDate as yyyy-MM-dd; a stored value in any other form makes parse throw, which
     * leaves the picker range at today only.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String eddDate;
    private GravidaDateDialog dateDialog;
    /**
     * Stays null until the user picks a date or the saved reminder arrives; saving is refused
     * while it is null.
     */
    private String alertDate;

    static {
        fixHelper.fixfunc(new int[]{1066, 1067, 1068, 1069, 1070, 1071, 1072});
    }

    /**
     * access$0 is read by GravidaAlertSettingActivity$1$1 to put the saved date in the result.
     */
    static String access$0(GravidaAlertSettingActivity activity) {
        return activity.alertDate;
    }

    static String access$2(GravidaAlertSettingActivity activity) {
        return activity.eddDate;
    }

    static GravidaDateDialog access$1(GravidaAlertSettingActivity activity) {
        return activity.dateDialog;
    }

    static void access$3(GravidaAlertSettingActivity activity, GravidaDateDialog dateDialog) {
        activity.dateDialog = dateDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_gravida_alert;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.gravida_alert_title);
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_gravida_save);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // getInitData runs before the row's click listener is set, so eddDate is already read when
        // the dialog first opens.
        getInitData();
        gravidaContainerAlert.setOnClickListener(btnClickListener);
        NetBus.getInstance().addUserStatusListener(this);
    }

    /**
     * Returns whether a delivery date is stored; the server's saved reminder arrives later in
     * SavedAlertListener.
     */
    private boolean getInitData() {
        eddDate = SpUtils.instance().getString(BaseConst.KEY_EXPECT_DATE);
        // 已存的提醒日在服务端
        GravidaRequestManager.getGravidaInfoRes(this, new SavedAlertListener());
        return !eddDate.isEmpty();
    }

    private class SavedAlertListener implements IHttpRequestListener<GravidaInfoRes> {
        @Override
        public void onSuccess(GravidaInfoRes data, List<GravidaInfoRes> list, String msg) {
            // A date the user has already picked takes priority over the server's saved one, since
            // the reply can arrive after the pick; null data is ignored.
            if (alertDate == null && data != null) {
                // Goes through the dialog callback so the saved date fills both alertDate and the
                // text view.
                onDateSelectResult(data.getRemindDate(), null, null);
            }
        }

        @Override
        public void onFail(String code, String msg) {
            // 取不到时留空，照旧可选
        }
    }

    /**
     * Accepts every pick and stores the selected string as given; startDate and endDate are not
     * used.
     */
    @Override
    public boolean onDateSelectResult(String selectDate, String startDate, String endDate) {
        alertDate = selectDate;
        gravidaTvExamDate.setText(selectDate);
        return true;
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{5767, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The click is consumed in both cases; with no date, only a prompt toast is shown and
            // nothing is sent.
            if (alertDate == null) {
                showToast(getString(R.string.gravida_select_date));
                return true;
            }
            // The activity finishes with the result only when the server call succeeds.
            GravidaRequestManager.setGravidaAlert(GravidaAlertSettingActivity.this, alertDate,
                    new GravidaAlertSettingActivity$1$1(GravidaAlertSettingActivity.this));
            return true;
        }
    };

    /**
     * Removes the login-status listener added in initLayout.
     */
    @Override
    public void onDestroy() {
        NetBus.getInstance().removeUserStatusListener(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    private OnClickEffectiveListener btnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{5788, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // 产检日期：今天到预产期之间
            long end = System.currentTimeMillis();
            // end starts at now, so a failed parse leaves a range of only today; a valid eddDate
            // moves end to the start of that day in the device time zone.
            try {
                end = dateFormat.parse(eddDate).getTime();
            } catch (ParseException e) {
                // 未设预产期：只能选今天
            }
            // Each click builds a new dialog and the field keeps the latest one; this activity is
            // its date listener.
            dateDialog = new GravidaDateDialog(GravidaAlertSettingActivity.this, getString(R.string.gravida_alert_title),
                    System.currentTimeMillis(), end, GravidaAlertSettingActivity.this);
            dateDialog.show();
        }
    };

    /**
     * Logout closes this screen; login needs no action.
     */
    @Override
    public void onUserLogout() {
        finish();
    }
}
