package com.wellebex.wiki.v1.config;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDetailRes;
import com.wellebex.ui.textview.CustomTextView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Map;

/**
 * wiki文章详情帮助类
 */
public class WikiArticleDetailConfig {
    /**
     * The activity is kept, not a plain Context, and other classes in this package read it through
     * access$0.
     */
    private WellebexBaseActivity context;
    private WikiArticleDetailRes articleInfo;

    //容器
    private LinearLayout container;
    //标题文字大小
    private int titleSize = 18;
    //内容文字大小
    private int contentSize = 16;

    static {
        // Native bodies of the class's methods are registered at class load, before any instance
        // is created.
        fixHelper.fixfunc(new int[]{6049, 6050, 6051, 6052, 6053});
    }

    static WellebexBaseActivity access$0(WikiArticleDetailConfig config) {
        return config.context;
    }

    /**
     * wiki文章详情帮助类
     */
    public WikiArticleDetailConfig(WellebexBaseActivity context, LinearLayout container) {
        // The content views are added to this container. No article info is set until
        // initArticleInfo is called.
        this.context = context;
        this.container = container;
    }

    /**
     * 设置大小
     */
    public native void setDimenSuit(int screenWidth);

    /**
     * 初始化信息
     */
    public native void initArticleInfo();

    /**
     * 初始化信息
     *
     * @param newInfo 初始化数据
     */
    public native void initArticleInfo(WikiArticleDetailRes newInfo);

    //文字信息
    private native void addTextInfoView(String title, String articleContent, String articleContentUrl, String articleHtml, String imgUrl, String prefix);

    //列表信息
    private native void addColumnInfoView(Map<String, String> map, String prefix, int type);

    /**
     * Supplies drawables for the img tags that Html parses out of the article text shown in the
     * given text view.
     */
    private class WikiContentImageGetter implements Html.ImageGetter {
        private CustomTextView articleContentTextView;
        private String content;

        static {
            fixHelper.fixfunc(new int[]{2044, 1});
        }

        /**
         * The content is kept so the text can be parsed again once images become available.
         */
        public WikiContentImageGetter(CustomTextView articleContentTextView, String content) {
            this.articleContentTextView = articleContentTextView;
            this.content = content;
        }

        @Override
        public native Drawable getDrawable(String imgUrl);
    }

    //WIKI 文章中图片显示
    private class WikiContentImageLoadingListener implements ImageLoadingListener {

        private CustomTextView articleContentTextView;
        private String content;
        private Html.ImageGetter imageGetter;

        static {
            fixHelper.fixfunc(new int[]{5363, 5364, 5365, 5366});
        }

        public WikiContentImageLoadingListener(CustomTextView articleContentTextView,
                String content, Html.ImageGetter imageGetter) {
            this.articleContentTextView = articleContentTextView;
            this.content = content;
            this.imageGetter = imageGetter;
        }

        @Override
        public native void onLoadingStarted(String imageUri, View view);

        @Override
        public native void onLoadingFailed(String imageUri, View view, FailReason failReason);

        @Override
        public native void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

        @Override
        public native void onLoadingCancelled(String imageUri, View view);
    }
}
