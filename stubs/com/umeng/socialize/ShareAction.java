package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK's ShareAction. Without the SDK it hands the content to the
 * platform's app as a plain text share (ACTION_SEND to that app's package): started -> onResult;
 * the app not installed -> onError.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private ShareContent content;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setShareContent(ShareContent content) {
        this.content = content;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.getAppPackage());
        send.putExtra(Intent.EXTRA_SUBJECT, content.mTitle);
        send.putExtra(Intent.EXTRA_TEXT, content.mText + " " + content.mTargetUrl);
        if (activity.getPackageManager().resolveActivity(send, 0) == null) {
            callback.onError(platform, new ActivityNotFoundException(platform.getAppPackage() + " not installed"));
            return;
        }
        activity.startActivity(send);
        // Reports success as soon as the app starts, where the SDK waits for the platform's own
        // result.
        callback.onResult(platform);
    }
}
