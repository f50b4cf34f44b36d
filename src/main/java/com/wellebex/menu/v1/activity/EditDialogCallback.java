package com.wellebex.menu.v1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 对应于showEditDialog
 */
class EditDialogCallback extends MaterialDialog.ButtonCallback {
    /**
     * The activity whose fields the positive action updates.
     */
    final DebugSettingActivity activity;
    /**
     * Integer值类型,不同值对应不同的功能
     */
    private final int code;

    static {
        fixHelper.fixfunc(new int[]{7824, 1});
    }

    /**
     * The code given here must be one of the op values that showEditDialog understands.
     */
    EditDialogCallback(DebugSettingActivity activity, int i) {
        this.activity = activity;
        code = i;
    }

    /**
     * Only the positive button has a handler. Cancel keeps the default behaviour.
     */
    @Override
    public native void onPositive(MaterialDialog dialog);
}
