package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng share SDK's ShareContent: what one share sends.
 */
public class ShareContent {

    public String mTitle;
    public String mText;
    public String mTargetUrl;
    public UMImage mMedia;
}
