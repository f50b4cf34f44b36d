/*
 * Lets the user pick the last menstrual date from a GravidaDateDialog limited to the 280 days
 * ending today. The dialog calls back into onDateSelectResult, which checks the range again,
 * stores the date as a yyyy-MM-dd string and shows it. onGetEddDate derives the due date from that
 * string by adding 280 days. initLayout registers with EventBus and onDestroy unregisters, and the
 * event handler leaves the stored date unchanged.
 */
package com.wellebex.gravida.v1.fragment;

import java.util.Date;
import java.text.ParseException;
import de.greenrobot.event.EventBus;
import com.wellebex.gravida.v1.contants.GravidaContants;
import com.wellebex.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.gravida.v1.dialog.GravidaDateDialog;
import com.wellebex.gravida.v1.entity.event.GravidaEddSetEvent;
import com.wellebex.gravida.v1.listener.IGravidaDateFillterListener;
import com.wellebex.gravida.v1.listener.IGravidaEddSelectListener;
import com.wellebex.netbus.v1.request.GravidaRequestManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 孕期模块,预产日推算界面
 *
 */
public class GravidaEddComputeFragment extends WellebexBaseFragment implements
        IGravidaDateFillterListener, IGravidaEddSelectListener {
    static
    {
            fixHelper.fixfunc(new int[]{158, 159, 160, 161, 162, 163, 164, 165});
    }

    @InjectView
    private View gravidaContainerCompute;
    // 末次月经的时间TextView
    @InjectView
    private TextView gravidaTvLastMenstrTime;

    // 选择时间的dialog
    private GravidaDateDialog dateDialog;
    // 初始化日期,连接服务器用 格式为yyyy-MM-dd
    private String menstrualDate = null;
    // 预产期
    private String eddDate = null;

    /**
     * The date-only pattern is used both to round times down to midnight and to parse the dialog's
     * result.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);

    private OnClickEffectiveListener btnClickListener = new OnClickEffectiveListener()
    {
        static {
            fixHelper.fixfunc(new int[]{6605, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // The dialog range runs from 280 days before today's midnight up to today's midnight.
            long today = today();
            dateDialog = new GravidaDateDialog(mParent, getString(R.string.gravida_menstrual_title),
                    today - GravidaContants.GRAVIDA_MAX_EDD_DAY * GravidaContants.DAY_MILLIS, today,
                    GravidaEddComputeFragment.this);
            dateDialog.show();
        }
    };

    /**
     * The method must exist for EventBus to deliver the event, but here it keeps the current date.
     */
    public void onEventMainThread(GravidaEddSetEvent event) {
        // 末次月经不随保存的预产期改变
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_gravida_edd_compute;
    }

    @Override
    protected void initLayout() {
        // menstrualDate starts out null, so the text view is cleared on first layout.
        getInitData();
        gravidaContainerCompute.setOnClickListener(btnClickListener);
        EventBus.getDefault().register(this);
    }

    /** 今天 0 点 */
    private long today() {
        try {
            // Formatting and reparsing drops the time of day, giving midnight in the default time
            // zone; a parse failure falls back to the current instant.
            return dateFormat.parse(dateFormat.format(new Date())).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }


    /**
     * 获取Fragment创建的数据(通过startActivityForResult或startActivity传递过来的数据)
     *
     * @return true:获取成功,可以继续 false:获取失败,不能正常显示界面
     */
    private boolean getInitData() {
        gravidaTvLastMenstrTime.setText(menstrualDate);
        return menstrualDate != null;
    }

    public boolean isValidDate(long milisSelected) {
        // 末次月经在今天之前 280 天内
        long today = today();
        // Both bounds are inclusive, which matches the range the dialog offers.
        return milisSelected <= today
                && milisSelected >= today - GravidaContants.GRAVIDA_MAX_EDD_DAY * GravidaContants.DAY_MILLIS;
    }

    @Override
    public String onGetEddDate(GravidaRequestManager.GravidaDateTypeEnums dateType) {
        // 预产期 = 末次月经 + 280 天
        if (menstrualDate == null) {
            return null;
        }
        try {
            // The due date is the last period plus 280 days; for example, a last period 10 days
            // ago gives a due date 270 days from today.
            return dateFormat.format(new Date(dateFormat.parse(menstrualDate).getTime()
                    + GravidaContants.GRAVIDA_MAX_EDD_DAY * GravidaContants.DAY_MILLIS));
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public boolean onDateSelectResult(String dateType, String year, String month) {
        try {
            if (!isValidDate(dateFormat.parse(dateType).getTime())) {
                // Returning false keeps the dialog open, because the dialog dismisses itself only
                // on true.
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        menstrualDate = dateType;
        gravidaTvLastMenstrTime.setText(menstrualDate);
        return true;
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
