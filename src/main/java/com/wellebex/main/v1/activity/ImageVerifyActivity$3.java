/*
 * Click listener on the captcha image that requests a new image through access$0, which calls
 * updateImageCode.
 */
package com.wellebex.main.v1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class ImageVerifyActivity$3 extends OnClickEffectiveListener {
    final ImageVerifyActivity activity;

    ImageVerifyActivity$3(ImageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View view) {
        ImageVerifyActivity.access$0(activity);
    }
}
