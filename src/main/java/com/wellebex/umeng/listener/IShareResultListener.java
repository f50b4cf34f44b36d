/*
 * Implemented by a screen so it receives the success flag of a share to a platform.
 */
package com.wellebex.umeng.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 界面实现它即可收到分享结果
 */
public interface IShareResultListener {

    void onShareResult(SHARE_MEDIA platform, boolean isSuccess);
}
