/*
 * Receives the choice made in UserInfoActivity's head-photo dialog and starts the matching picker
 * by passing REQUEST_GALLERY or REQUEST_CAMERA to selectHeadPhoto through access$3.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.user.v1.listener.IUserPhotoListener;

class UserPhotoSelectListener implements IUserPhotoListener {

    static {
        fixHelper.fixfunc(new int[]{4454, 4455});
    }

    final OnClickEffectiveListener clickListener;
    final UserInfoActivity activity;

    UserPhotoSelectListener(OnClickEffectiveListener clickListener, UserInfoActivity activity) {
        this.clickListener = clickListener;
        this.activity = activity;
    }
    @Override
    public void onSelPhoto() {
        // The request code also picks the branch in selectHeadPhoto: any value other than
        // REQUEST_GALLERY opens the camera.
        UserInfoActivity.access$3(activity, UserInfoActivity.REQUEST_GALLERY);
    }

    @Override
    public void onSelTakePhoto() {
        UserInfoActivity.access$3(activity, UserInfoActivity.REQUEST_CAMERA);
    }
}
