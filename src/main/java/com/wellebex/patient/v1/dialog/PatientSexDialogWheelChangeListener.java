/*
 * Keeps the sex dialog's selectedSex in step with scrolling by turning the new 0-based row into a
 * 1-based sex: row 0 stores 1 and row 1 stores 2. The value is read later when OK is pressed.
 */
package com.wellebex.patient.v1.dialog;

import com.ali.fixHelper;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;

class PatientSexDialogWheelChangeListener implements OnWheelChangedListener {

    final PatientSexDialog dialog;

    static {
        fixHelper.fixfunc(new int[]{4827, 1});
    }

    PatientSexDialogWheelChangeListener(PatientSexDialog patientSexDialog) {
        dialog = patientSexDialog;
    }

    @Override
    public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
        PatientSexDialog.access$0(dialog, newValue + 1);
    }
}
