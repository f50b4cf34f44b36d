/*
 * Adapts the share SDK's result callback to an IShareItemClickListener. Success and error become
 * onShareResult with true or false. A cancel is dropped, so neither the toast nor the result
 * listener hears of it.
 */
package com.wellebex.umeng.manager;

import com.ali.fixHelper;
import com.wellebex.umeng.listener.IShareItemClickListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final IShareItemClickListener owner;

    static {
        fixHelper.fixfunc(new int[]{8480, 8481, 8482});
    }

    ShareResultListener(IShareItemClickListener owner) {
        this.owner = owner;
    }

    /**
     * @param platform 平台类型
     * @desc 分享成功的回调
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        owner.onShareResult(platform, true);
    }

    /**
     * @param platform 平台类型
     * @param t        错误原因
     * @desc 分享失败的回调
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The Throwable is not passed on; owners learn only that the share failed.
        owner.onShareResult(platform, false);
    }

    /**
     * @param platform 平台类型
     * @desc 分享取消的回调
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
