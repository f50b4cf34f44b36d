/*
 * When the dialog's positive button is pressed, runs the given click listener with a null view.
 * The fragment's click listener treats a null view as the request to open the card-binding screen.
 */
package com.wellebex.patient.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatientSelectCardBindCallback extends MaterialDialog.ButtonCallback {

    final OnClickEffectiveListener outer;

    static {
        fixHelper.fixfunc(new int[]{651, 1});
    }

    PatientSelectCardBindCallback(OnClickEffectiveListener listener) {
        outer = listener;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        outer.onClickEffective(null);
    }

}
