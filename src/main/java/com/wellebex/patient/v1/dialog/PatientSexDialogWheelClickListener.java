/*
 * Records a tapped wheel row as the dialog's selectedSex, using the same plus-one mapping as
 * scrolling, so tapping row 1 stores 2. Tapping alone does not confirm; OK must still be pressed.
 */
package com.wellebex.patient.v1.dialog;

import com.ali.fixHelper;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelClickedListener;

class PatientSexDialogWheelClickListener implements OnWheelClickedListener {

    final PatientSexDialog dialog;

    static {
        fixHelper.fixfunc(new int[]{4818, 1});
    }

    PatientSexDialogWheelClickListener(PatientSexDialog patientSexDialog) {
        dialog = patientSexDialog;
    }

    @Override
    public void onItemClicked(AbstractWheel wheel, int itemIndex) {
        PatientSexDialog.access$0(dialog, itemIndex + 1);
    }
}
