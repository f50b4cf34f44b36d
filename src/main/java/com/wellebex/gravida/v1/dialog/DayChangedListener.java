/*
 * Passes each change of the day wheel to GravidaDateDialog.onWheelChanged with only the new index;
 * the static method tells the wheels apart by identity.
 */
package com.wellebex.gravida.v1.dialog;

import com.ali.fixHelper;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;

class DayChangedListener implements OnWheelChangedListener
{
    static {
        fixHelper.fixfunc(new int[]{5075, 1});
    }

    final GravidaDateDialog dialog;

    DayChangedListener(GravidaDateDialog paramDateDialog) {
        this.dialog = paramDateDialog;
    }

    @Override
    public void onChanged(AbstractWheel view, int oldValue,
                                 int newValue) {
        // The old index is not needed because the dialog rereads the text of the newly chosen
        // item.
        GravidaDateDialog.onWheelChanged(dialog, view, newValue);
    }
}
