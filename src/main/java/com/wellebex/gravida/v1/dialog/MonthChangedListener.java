/*
 * Passes each change of the month wheel to GravidaDateDialog.onWheelChanged with only the new
 * index; that method then refills the day wheel for the new month.
 */
package com.wellebex.gravida.v1.dialog;

import com.ali.fixHelper;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;

class MonthChangedListener implements OnWheelChangedListener
{
    static {
        fixHelper.fixfunc(new int[]{5133, 1});
    }

    final GravidaDateDialog dialog;

    MonthChangedListener(GravidaDateDialog paramDateDialog) {
        this.dialog = paramDateDialog;
    }

    @Override
    public void onChanged(AbstractWheel view, int oldValue,
                                 int newValue) {
        GravidaDateDialog.onWheelChanged(dialog, view, newValue);
    }
}
