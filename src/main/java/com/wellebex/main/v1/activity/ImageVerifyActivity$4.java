/*
 * Listener for the captcha image request: a failure shows the error message as a short toast, and
 * a success puts the bitmap into the dialog's image view via access$3.
 */
package com.wellebex.main.v1.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Request listener for the captcha image, which arrives as a Bitmap.
 */
class ImageVerifyActivity$4 implements IHttpRequestListener<Bitmap> {
    final ImageVerifyActivity activity;

    ImageVerifyActivity$4(ImageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The list and flag arguments are ignored; only the single response bitmap is shown.
     */
    public void onSuccess(Bitmap response, List<Bitmap> responses, String flag) {
        ImageVerifyActivity.access$3(activity).setImageBitmap(response);
    }
}
