/*
 * Listener for the captcha check, created by checkImageCode for each submission.
 */
package com.wellebex.main.v1.activity;

import android.widget.Toast;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ImageVerifyActivity$5 implements IHttpRequestListener<Boolean> {
    final ImageVerifyActivity activity;

    ImageVerifyActivity$5(ImageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        // 验证码错误：清空输入，换一张
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        // Clearing the input also disables the positive button through the text watcher, and
        // access$0 then loads a fresh image for the retry.
        ImageVerifyActivity.access$4(activity).setText("");
        ImageVerifyActivity.access$0(activity);
    }

    /**
     * Any success callback closes the activity without reading the Boolean value, and finish
     * dismisses the dialog.
     */
    public void onSuccess(Boolean response, List<Boolean> responses, String flag) {
        activity.finish();
    }
}
