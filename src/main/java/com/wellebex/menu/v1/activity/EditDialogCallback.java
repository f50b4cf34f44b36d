/*
 * Saves the hospital id or name typed into DebugSettingActivity's edit dialog when OK is pressed,
 * choosing the field by the op code given at construction.
 */
package com.wellebex.menu.v1.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 对应于showEditDialog
 */
class EditDialogCallback extends MaterialDialog.ButtonCallback {
    final DebugSettingActivity activity;
    /**
     * Integer值类型,不同值对应不同的功能
     */
    private final int code;

    static {
        fixHelper.fixfunc(new int[]{7824, 1});
    }

    EditDialogCallback(DebugSettingActivity activity, int i) {
        this.activity = activity;
        code = i;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Trimmed, so leading and trailing spaces never reach the saved value.
        String value = ((EditText) dialog.getCustomView().findViewById(R.id.debugDialogEt)).getText().toString().trim();
        if (code == DebugSettingActivity.OP_HOS_ID) {
            // The id is saved together with the current name, since setWellebexHos takes both, and
            // the screen's text view is updated to match.
            WellebexServerManager.setWellebexHos(value, WellebexServerManager.getWellebexHosName());
            ((TextView) activity.findViewById(R.id.debugTvHosId)).setText(value);
        } else if (code == DebugSettingActivity.OP_HOS_NAME) {
            // Mirror of the id case: the current id is kept. Any other code saves nothing.
            WellebexServerManager.setWellebexHos(WellebexServerManager.getWellebexHosId(), value);
            ((TextView) activity.findViewById(R.id.debugTvHosName)).setText(value);
        }
    }
}
