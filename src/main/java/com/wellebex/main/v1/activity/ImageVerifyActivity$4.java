package com.wellebex.main.v1.activity;

import android.graphics.Bitmap;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Request listener for the captcha image; the typed Bitmap overload sits beside the raw override.
 */
class ImageVerifyActivity$4 implements IHttpRequestListener {
    final ImageVerifyActivity activity;

    ImageVerifyActivity$4(ImageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        
    }

    @Override
    public void onSuccess(Object response, List responses, String flag) {
        
    }

    /**
     * This overload is not an interface override; it is called only where the argument is
     * statically typed as Bitmap.
     */
    public void onSuccess(Bitmap response, List<Bitmap> responses, String flag) {
        
    }
}
