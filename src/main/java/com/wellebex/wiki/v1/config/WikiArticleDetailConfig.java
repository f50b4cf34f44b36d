/*
 * Builds an article detail page out of plain views in a given LinearLayout: a bold title, an
 * optional image, an HTML-rendered body, then one tappable title/value pair per column entry.
 * initArticleInfo(newInfo) stores the article and renders it; setDimenSuit changes both font sizes
 * and re-renders any stored article, so the two can be called in either order. Each render first
 * empties the container, so repeated calls rebuild the page rather than append to it. Images
 * inside the body HTML come from the image loader's memory cache through WikiContentImageGetter,
 * and WikiContentImageLoadingListener re-renders the body when a missing image arrives.
 */
package com.wellebex.wiki.v1.config;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.widget.TextView;
import android.widget.ImageView;
import android.util.TypedValue;
import android.text.TextUtils;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Typeface;
import android.graphics.Color;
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
    private WellebexBaseActivity context;
    /**
     * Last article passed to initArticleInfo; it is null until then, which makes setDimenSuit only
     * update the sizes.
     */
    private WikiArticleDetailRes articleInfo;

    //容器
    private LinearLayout container;
    //标题文字大小
    private int titleSize = 18;
    //内容文字大小
    private int contentSize = 16;

    static {
        fixHelper.fixfunc(new int[]{6049, 6050, 6051, 6052, 6053});
    }

    static WellebexBaseActivity access$0(WikiArticleDetailConfig config) {
        return config.context;
    }

    /**
     * wiki文章详情帮助类
     */
    public WikiArticleDetailConfig(WellebexBaseActivity context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    /**
     * 设置大小
     */
    public void setDimenSuit(int screenWidth) {
        // 字号档位 0..4，每档大 2sp；已有内容时按新字号重排
        titleSize = 18 + 2 * screenWidth;
        // Example: level 2 gives a 22sp title and 20sp content; level 0 keeps the defaults of 18
        // and 16. Nothing here clamps the level.
        contentSize = 16 + 2 * screenWidth;
        if (articleInfo != null) {
            initArticleInfo();
        }
    }

    /**
     * 初始化信息
     */
    public void initArticleInfo() {
        // The container is emptied before the null check, so a null article leaves it blank.
        container.removeAllViews();
        if (articleInfo == null) {
            return;
        }
        // The content is passed both as plain content and as HTML, with no content URL; the
        // top-level title gets an empty prefix.
        addTextInfoView(articleInfo.title, articleInfo.content, null, articleInfo.content, articleInfo.imgUrl, "");
        if (articleInfo.columns != null) {
            addColumnInfoView(articleInfo.columns, "", 0);
        }
    }

    /**
     * 初始化信息
     *
     * @param newInfo 初始化数据
     */
    public void initArticleInfo(WikiArticleDetailRes newInfo) {
        articleInfo = newInfo;
        initArticleInfo();
    }

    //文字信息
    private void addTextInfoView(String title, String articleContent, String articleContentUrl, String articleHtml, String imgUrl, String prefix) {
        TextView titleView = new TextView(context);
        titleView.setText(prefix + title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        container.addView(titleView);
        // The header image view is added only for a non-empty URL and is sized by the loaded
        // bitmap through adjustViewBounds.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            ImageLoader.getInstance().displayImage(imgUrl, image);
            container.addView(image);
        }
        CustomTextView contentView = new CustomTextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        // HTML wins over plain content; with both null the body view is still added, but empty.
        String html = articleHtml != null ? articleHtml : articleContent;
        if (html != null) {
            // The getter is built around this view and this HTML so a later image download can
            // re-render the same text.
            contentView.setText(Html.fromHtml(html, new WikiContentImageGetter(contentView, html), null));
        }
        container.addView(contentView);
    }

    //列表信息
    private void addColumnInfoView(Map<String, String> map, String prefix, int type) {
        // 附加栏目：点标题展开/收起内容
        for (Map.Entry<String, String> column : map.entrySet()) {
            // Entries appear in the map's iteration order, each title above its value.
            TextView titleView = new TextView(context);
            titleView.setText(prefix + column.getKey());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            TextView valueView = new TextView(context);
            valueView.setText(column.getValue());
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
            // Each title gets its own listener holding its value view, so a tap toggles only that
            // column; values start visible.
            titleView.setOnClickListener(new WikiArticleDetailConfig$1(this, valueView));
            container.addView(titleView);
            container.addView(valueView);
        }
    }

    private class WikiContentImageGetter implements Html.ImageGetter {
        private CustomTextView articleContentTextView;
        private String content;

        static {
            fixHelper.fixfunc(new int[]{2044, 1});
        }

        public WikiContentImageGetter(CustomTextView articleContentTextView, String content) {
            this.articleContentTextView = articleContentTextView;
            this.content = content;
        }

        @Override
        public Drawable getDrawable(String imgUrl) {
            // 已缓存的图直接显示，否则先占位，下载后重排正文
            Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(imgUrl);
            Drawable drawable;
            if (bitmap != null) {
                // A cached bitmap is drawn at its pixel size.
                drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            } else {
                drawable = new ColorDrawable(Color.LTGRAY);
                // A 1x1 light gray placeholder lets the text render while the download runs.
                drawable.setBounds(0, 0, 1, 1);
                ImageLoader.getInstance().loadImage(imgUrl,
                        new WikiContentImageLoadingListener(articleContentTextView, content, this));
            }
            return drawable;
        }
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
        public void onLoadingStarted(String imageUri, View view) {
        }

        /**
         * On failure or cancel nothing happens, so the placeholder stays.
         */
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Caching the bitmap before re-rendering lets getDrawable find it on this second pass
            // instead of starting another download.
            ImageLoader.getInstance().getMemoryCache().put(imageUri, loadedImage);
            articleContentTextView.setText(Html.fromHtml(content, imageGetter, null));
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    }
}
