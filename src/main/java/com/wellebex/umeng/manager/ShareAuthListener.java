package com.wellebex.umeng.manager;

import com.ali.fixHelper;
import com.wellebex.umeng.listener.IShareItemClickListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Receives Umeng authorization results on behalf of the item click listener that owns it.
 */
class ShareAuthListener implements UMAuthListener {
    final IShareItemClickListener owner;

    static {
        // Runs on class load, before Umeng can call the three native callbacks.
        fixHelper.fixfunc(new int[]{8452, 8453, 8454});
    }

    /**
     * owner is stored as given; the Java code here does not check it for null.
     */
    ShareAuthListener(IShareItemClickListener owner) {
        this.owner = owner;
    }

    /**
     * @param platform 平台名称
     * @param action   行为序号
     * @param data     用户资料返回
     * @desc 授权成功的回调
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // 授权完成后继续分享
        owner.onClick(platform);
    }

    /**
     * @param platform 平台名称
     * @param action   行为序号
     * @param t        错误原因
     * @desc 授权失败的回调
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        owner.onShareResult(platform, false);
    }

    /**
     * @param platform 平台名称
     * @param action   行为序号
     * @desc 授权取消的回调
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
