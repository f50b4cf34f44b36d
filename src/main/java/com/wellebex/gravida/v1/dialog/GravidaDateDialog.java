package com.wellebex.gravida.v1.dialog;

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
        // Runs once when the class loads, before any dialog is built.
        fixHelper.fixfunc(new int[]{3365, 3366, 3367, 3368, 3369});
    }

    private Context mContext;

    private WheelVerticalView graDialogWVOne, graDialogWVTwo, graDialogWVThree;

    /**
     * The suffixes start empty, so nothing is appended to the wheel labels unless they are set.
     */
    private String yearSuffix = "";
    private String monthSuffix = "";
    private String daySuffix = "";

    private String selectedYear, selectedMonth, selectedDay;

    /**
     * The bounds are fixed when the dialog is built; changing the range later needs a new dialog.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;

    private IGravidaDateFillterListener mListener;

    private WheelClickedListener wheelClickedListener = new WheelClickedListener();

    private String mdailogTitle;

    /**
     * Starts false for every new dialog.
     */
    private boolean isInited = false;

    /**
     * The start and end times are split into year, month and day here, once. If startTime is later
     * than endTime, the range is empty.
     */
    public GravidaDateDialog(Context context, String dailogTitle, long startTime, long endTime, IGravidaDateFillterListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        mContext = context;
        this.mListener = listener;
        mdailogTitle = dailogTitle;
        // Both times go through the same helper, so the start and end fields use the same month
        // and day numbering.
        Handler_Time startDate = Handler_Time.getInstance(startTime);
        Handler_Time endDate = Handler_Time.getInstance(endTime);
        startYear = startDate.getYear();
        startMonth = startDate.getMonth();
        startDay = startDate.getDay();
        endYear = endDate.getYear();
        endMonth = endDate.getMonth();
        endDay = endDate.getDay();
    }
    private native void updateYears();
    private native void updateMonths();
    private native void updateDays();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onClick(View v);
}
