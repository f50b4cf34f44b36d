/*
 * The share panel asks for either an explicit set of platforms or the default set.
 */
package com.wellebex.umeng.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板：显示哪些平台
 */
public interface IShareContentListener {

    void usePlatforms(SHARE_MEDIA... shareMeidas);

    void useDefaultPlatorms();
}
