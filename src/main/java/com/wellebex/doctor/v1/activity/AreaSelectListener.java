/*
 * Relays the confirmed district from the wheel dialog back to DeptDetailActivity through the
 * AreaClickListener that opened the dialog.
 */
package com.wellebex.doctor.v1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.wigdet.multiWheelDialog.listener.IWheelDialogSelectListener;

/**
 * @ClassName: AreaSelectListener 
 */
class AreaSelectListener implements IWheelDialogSelectListener {

    AreaClickListener areaClickListener;

    static {
        fixHelper.fixfunc(new int[]{8244, 1});
    }

    /**
     * @param activity
     */
    AreaSelectListener(AreaClickListener activity) {
        areaClickListener = activity;
    }

    @Override
    public void onConfirmed(String name, String[] ids) {
        // Only the ids array is forwarded. onAreaSelected reads element 0 as the area id and
        // element 1 as its name.
        areaClickListener.activity.onAreaSelected(ids);
    }

}
