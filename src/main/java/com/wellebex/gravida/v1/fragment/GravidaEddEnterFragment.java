/*
 * Lets the user enter the expected due date through a GravidaDateDialog limited to today through
 * 280 days ahead. The first value comes from the fragment arguments, and later GravidaEddSetEvent
 * posts replace it. A valid pick is stored, shown, and followed by a reminder with the days left.
 * onGetEddDate returns the stored string unchanged, and it may be null.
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
 * 孕期模块,预产期输入界面
 *
 */
public class GravidaEddEnterFragment extends WellebexBaseFragment implements
        IGravidaDateFillterListener, IGravidaEddSelectListener {
    static
    {
        fixHelper.fixfunc(new int[]{7177, 7178, 7179, 7180, 7181, 7182, 7183, 7184});
    }

    @InjectView
    private View gravidaContainerEDD;
    // 预产期时间的textView
    @InjectView
    private TextView gravidaTvEDD;
    // 预产期提示textView
    @InjectView
    private TextView gravidaTvEddReminder;

    // 选择时间的dialog
    private GravidaDateDialog dateDialog;
    // 初始化日期,连接服务器用 格式为yyyy-MM-dd
    private String eddDate = null;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);

    private OnClickEffectiveListener btnClickListener = new OnClickEffectiveListener()
    {
        static {
            fixHelper.fixfunc(new int[]{5704, 1});
        }

        @Override
        public void onClickEffective(View v) {
            long today = today();
            // The dialog range runs from today's midnight to 280 days after it.
            dateDialog = new GravidaDateDialog(mParent, getString(R.string.gravida_edd_title), today,
                    today + GravidaContants.GRAVIDA_MAX_EDD_DAY * GravidaContants.DAY_MILLIS, GravidaEddEnterFragment.this);
            dateDialog.show();
        }
    };

    public void onEventMainThread(GravidaEddSetEvent event) {
        // The event's date replaces the stored one without the range check that onDateSelectResult
        // applies.
        eddDate = event.eddDate;
        gravidaTvEDD.setText(eddDate);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_gravida_edd_enter;
    }

    @Override
    protected void initLayout() {
        getInitData();
        gravidaContainerEDD.setOnClickListener(btnClickListener);
        EventBus.getDefault().register(this);
    }

    /** 今天 0 点 */
    private long today() {
        try {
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
        Bundle args = getArguments();
        // With no arguments, or no value under the key, the date stays null and the text view is
        // cleared.
        eddDate = args == null ? null : args.getString(GravidaContants.BUNDLE_DATA_GRAVIDA_EDD_VALUE);
        gravidaTvEDD.setText(eddDate);
        return eddDate != null;
    }

    public boolean isValidDate(long milisSelected) {
        // 预产期在今天起 280 天内
        long today = today();
        // Both bounds are inclusive, so today and exactly 280 days ahead are both accepted.
        return milisSelected >= today
                && milisSelected <= today + GravidaContants.GRAVIDA_MAX_EDD_DAY * GravidaContants.DAY_MILLIS;
    }

    @Override
    public String onGetEddDate(GravidaRequestManager.GravidaDateTypeEnums dateType) {
        return eddDate;
    }

    @Override
    public boolean onDateSelectResult(String dateType, String year, String month) {
        try {
            long selected = dateFormat.parse(dateType).getTime();
            if (!isValidDate(selected)) {
                return false;
            }
            // The date is stored only after it passes validation.
            eddDate = dateType;
            gravidaTvEDD.setText(eddDate);
            // Both times fall at midnight, so the division gives whole days; a date 30 days ahead
            // shows 30.
            gravidaTvEddReminder.setText(getString(R.string.gravida_edd_rest,
                    (selected - today()) / GravidaContants.DAY_MILLIS));
            return true;
        } catch (ParseException e) {
            return false;
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
