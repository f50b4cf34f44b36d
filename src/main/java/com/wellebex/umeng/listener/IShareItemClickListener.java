/*
 * Reports which platform was tapped in the share panel and, later, whether sharing to it
 * succeeded.
 */
package com.wellebex.umeng.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板中点了某个平台，及该平台分享的结果
 */
public interface IShareItemClickListener {

    void onClick(SHARE_MEDIA shareMedia);

    void onShareResult(SHARE_MEDIA shareMedia, boolean isSuccess);
}
