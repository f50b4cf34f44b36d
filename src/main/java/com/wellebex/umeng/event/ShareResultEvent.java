/*
 * Data object posted over EventBus to report how a share ended. WXShareBaseActivity sets isSuccess
 * only for an ERR_OK reply, and platform names the target. The no-argument constructor leaves
 * isSuccess false and platform null until the setters run.
 */
package com.wellebex.umeng.event;

import com.ali.fixHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareResultEvent {

    private boolean isSuccess;
    private SHARE_MEDIA platform;

    static {
        fixHelper.fixfunc(new int[]{1303, 1304});
    }

    public ShareResultEvent() {
    }

    public ShareResultEvent(boolean isSuccess, SHARE_MEDIA platform) {
        this.isSuccess = isSuccess;
        this.platform = platform;
    }

    public boolean isSuccess() {
        return isSuccess;
    }


    public void setSuccess(boolean success) {
        this.isSuccess = success;
    }


    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }

}
