/*
 * Button callback for the captcha dialog: the negative button closes the activity, and the
 * positive button submits the typed code through access$1, which calls checkImageCode.
 */
package com.wellebex.main.v1.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;

class ImageVerifyActivity$1 extends MaterialDialog.ButtonCallback {
    final ImageVerifyActivity activity;

    ImageVerifyActivity$1(ImageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        activity.finish();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        ImageVerifyActivity.access$1(activity);
    }
}
