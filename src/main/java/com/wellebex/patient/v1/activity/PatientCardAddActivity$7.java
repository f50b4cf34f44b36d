/*
 * Writes the card number picked in the wheel dialog into the card-number field, where the add
 * button later reads and trims it.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.wigdet.multiWheelDialog.listener.IWheelDialogSelectListener;

import java.util.List;

class PatientCardAddActivity$7 implements IWheelDialogSelectListener {
    final PatientCardAddActivity this$0;
    private final List val$cardNoList;

    static {
        fixHelper.fixfunc(new int[]{9078, 1});
    }

    PatientCardAddActivity$7(PatientCardAddActivity this$0, List list) {
        this.this$0 = this$0;
        this.val$cardNoList = list;
    }

    @Override
    public void onConfirmed(String s, String[] month) {
        PatientCardAddActivity.access$7(this$0).setText(s);
    }
}
