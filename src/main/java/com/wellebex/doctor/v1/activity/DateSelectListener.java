/*
 * Relays the confirmed date from the wheel dialog to DeptDetailActivity through the
 * DateClickListener that opened the dialog.
 */
package com.wellebex.doctor.v1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.wigdet.multiWheelDialog.listener.IWheelDialogSelectListener;

/**  
 * @ClassName: DateSelectListener 
 */
class DateSelectListener implements IWheelDialogSelectListener {

    DateClickListener dateClickListener;

    static {
        fixHelper.fixfunc(new int[]{443, 1});
    }

    /**
     * @param dateClickListener
     */
    DateSelectListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    @Override
    public void onConfirmed(String name, String[] ids) {
        // onDateSelected builds the date text from elements 3, 4 and 5 of ids, so the dialog must
        // supply at least six entries.
        dateClickListener.activity.onDateSelected(ids);
    }
}
