/*
 * Shows a dialog with three side-by-side wheels for year, month and day, limited to the range
 * between the two times given to the constructor. onCreate builds the wheels and fills years, then
 * months, then days, because each wheel's range depends on the choice before it. The three
 * listener classes all call onWheelChanged, which refills the wheels after the one that moved. The
 * OK button formats the chosen date and the two bounds and hands them to the listener, which may
 * refuse them and keep the dialog open.
 */
package com.wellebex.gravida.v1.dialog;

import java.util.Locale;
import java.util.List;
import java.util.Calendar;
import java.util.ArrayList;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.gravida.v1.adapter.GravidaWheelAdapter;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.util.Handler_Time;
import com.wellebex.gravida.v1.listener.IGravidaDateFillterListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.listener.WheelClickedListener;

/**
 * Gravida:提供选择年月日期的dailog
 *
 */
public class GravidaDateDialog extends AlertDialog implements View.OnClickListener {
    static {
        fixHelper.fixfunc(new int[]{3365, 3366, 3367, 3368, 3369});
    }

    private Context mContext;

    private WheelVerticalView graDialogWVOne, graDialogWVTwo, graDialogWVThree;

    /**
     * The suffixes stay empty until onCreate loads them from resources, and fillWheel appends one
     * to every item label.
     */
    private String yearSuffix = "";
    private String monthSuffix = "";
    private String daySuffix = "";

    /**
     * Each selection is a digit string, or null before the first fill, in which case fillWheel
     * picks the lower bound.
     */
    private String selectedYear, selectedMonth, selectedDay;

    /**
     * Months are treated as 1 to 12 here, as updateMonths and updateDays show.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;

    private IGravidaDateFillterListener mListener;

    private WheelClickedListener wheelClickedListener = new WheelClickedListener();

    private String mdailogTitle;

    /**
     * Stays false until onCreate has filled all three wheels, and is cleared while onWheelChanged
     * refills wheels. Any change callback arriving during that time is ignored.
     */
    private boolean isInited = false;

    public GravidaDateDialog(Context context, String dailogTitle, long startTime, long endTime, IGravidaDateFillterListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        mContext = context;
        this.mListener = listener;
        mdailogTitle = dailogTitle;
        Handler_Time startDate = Handler_Time.getInstance(startTime);
        Handler_Time endDate = Handler_Time.getInstance(endTime);
        startYear = startDate.getYear();
        startMonth = startDate.getMonth();
        startDay = startDate.getDay();
        endYear = endDate.getYear();
        endMonth = endDate.getMonth();
        endDay = endDate.getDay();
    }
    /** 三个滚轮的选择变化（监听器调用）：年、月变化时更新其后的滚轮 */
    static void onWheelChanged(GravidaDateDialog dialog, AbstractWheel wheel, int index) {
        if (!dialog.isInited) {
            return;
        }
        // Clearing the flag makes any callbacks raised by the refills below return early instead
        // of recursing.
        dialog.isInited = false;
        // Strips every non-digit character, so the suffix is removed and the number can be parsed
        // again.
        String value = ((GravidaWheelAdapter) wheel.getViewAdapter()).getItemText(index).toString().replaceAll("\\D", "");
        if (wheel == dialog.graDialogWVOne) {
            dialog.selectedYear = value;
            // Months must be refilled before days, because updateDays reads the month that
            // updateMonths may have just clamped.
            dialog.updateMonths();
            dialog.updateDays();
        } else if (wheel == dialog.graDialogWVTwo) {
            dialog.selectedMonth = value;
            dialog.updateDays();
        } else {
            dialog.selectedDay = value;
        }
        dialog.isInited = true;
    }

    /** 在 from..to 中选定 selected（越界取最近的一端），返回选定值 */
    private static String fillWheel(Context context, WheelVerticalView wheel, int from, int to, String selected, String suffix) {
        List<String> items = new ArrayList<String>();
        for (int i = from; i <= to; i++) {
            items.add(i + suffix);
        }
        wheel.setViewAdapter(new GravidaWheelAdapter(context, items));
        // Clamps the old selection into range; for example, from=3, to=12 and selected "1" give 3,
        // shown at item index 0.
        int value = Math.max(from, Math.min(to, selected == null ? from : Integer.parseInt(selected)));
        // Item i holds the value from + i, so the index is value - from.
        wheel.setCurrentItem(value - from);
        return String.valueOf(value);
    }

    private void updateYears() {
        selectedYear = fillWheel(mContext, graDialogWVOne, startYear, endYear, selectedYear, yearSuffix);
    }
    private void updateMonths() {
        int year = Integer.parseInt(selectedYear);
        // Only the first year starts at startMonth and only the last ends at endMonth; when both
        // bounds fall in one year, both limits apply.
        selectedMonth = fillWheel(mContext, graDialogWVTwo, year == startYear ? startMonth : 1,
                year == endYear ? endMonth : 12, selectedMonth, monthSuffix);
    }
    private void updateDays() {
        int year = Integer.parseInt(selectedYear);
        int month = Integer.parseInt(selectedMonth);
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, hence month - 1, and day 1 keeps the month from rolling
        // over. February of a leap year then gives last = 29.
        calendar.set(year, month - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The start day applies only in the start year and month, and the end day only in the end
        // year and month.
        selectedDay = fillWheel(mContext, graDialogWVThree, year == startYear && month == startMonth ? startDay : 1,
                year == endYear && month == endMonth ? endDay : last, selectedDay, daySuffix);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wellebex_dialog_gravida_date);
        ((TextView) findViewById(R.id.graDialogTvTitle)).setText(mdailogTitle);
        // The suffixes must be loaded before the first fill, or the labels would lack them.
        yearSuffix = mContext.getString(R.string.gravida_year);
        monthSuffix = mContext.getString(R.string.gravida_month);
        daySuffix = mContext.getString(R.string.gravida_day);
        LinearLayout wheels = (LinearLayout) findViewById(R.id.graDialogLlWheels);
        graDialogWVOne = addWheel(wheels, new YearChangedListener(this));
        graDialogWVTwo = addWheel(wheels, new MonthChangedListener(this));
        graDialogWVThree = addWheel(wheels, new DayChangedListener(this));
        updateYears();
        updateMonths();
        updateDays();
        isInited = true;
        findViewById(R.id.graDialogBtnOk).setOnClickListener(this);
        findViewById(R.id.graDialogBtnCancel).setOnClickListener(this);
    }

    private WheelVerticalView addWheel(LinearLayout wheels, OnWheelChangedListener listener) {
        WheelVerticalView wheel = new WheelVerticalView(mContext);
        wheel.addChangingListener(listener);
        wheel.addClickingListener(wheelClickedListener);
        // A width of 0 with weight 1 splits the row into three equal columns.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.graDialogBtnOk && mListener != null) {
            // Month and day are parsed again so they can be zero-padded; for example, "3" and "7"
            // become "-03-07".
            String date = String.format(Locale.CHINA, "%s-%02d-%02d", selectedYear,
                    Integer.parseInt(selectedMonth), Integer.parseInt(selectedDay));
            String start = String.format(Locale.CHINA, "%d-%02d-%02d", startYear, startMonth, startDay);
            String end = String.format(Locale.CHINA, "%d-%02d-%02d", endYear, endMonth, endDay);
            // When the listener rejects the date, the method returns before dismiss and the dialog
            // stays open.
            if (!mListener.onDateSelectResult(date, start, end)) {
                return;
            }
        }
        // Cancel, or OK with no listener, simply closes the dialog.
        dismiss();
    }
}
