package com.wellebex.gravida.v1.activity;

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
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.text.SimpleDateFormat;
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
     * Uses a fixed Chinese locale, so parsing and formatting do not depend on the device locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String eddDate;
    private GravidaDateDialog dateDialog;
    private String alertDate;

    static {
        fixHelper.fixfunc(new int[]{1066, 1067, 1068, 1069, 1070, 1071, 1072});
    }

    /**
     * Accessors that let the anonymous listeners read the alert and expected due dates and the
     * dialog.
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

    /**
     * Lets a listener store a newly created dialog, so the same instance can be reused or
     * dismissed later.
     */
    static void access$3(GravidaAlertSettingActivity activity, GravidaDateDialog dateDialog) {
        activity.dateDialog = dateDialog;
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getInitData();

    /**
     * Receives the picked date together with the range it was chosen within. The boolean tells the
     * dialog the outcome.
     */
    @Override
    public native boolean onDateSelectResult(String selectDate, String startDate, String endDate);

    /**
     * Toolbar menu handler. Its request callback is the $1$1 listener.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{5767, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    @Override
    public native void onDestroy();

    @Override
    public native void onUserLogin();

    private OnClickEffectiveListener btnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{5788, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    @Override
    public native void onUserLogout();
}
