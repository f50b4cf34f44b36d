package com.wellebex.main.v1.activity;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Request listener for the captcha check, which answers with a Boolean result.
 */
class ImageVerifyActivity$5 implements IHttpRequestListener {
    final ImageVerifyActivity activity;

    ImageVerifyActivity$5(ImageVerifyActivity activity) {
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
     * statically typed as Boolean.
     */
    public void onSuccess(Boolean response, List<Boolean> responses, String flag) {
        
    }
}
