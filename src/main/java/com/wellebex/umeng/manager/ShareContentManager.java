/*
 * Builds and shows a share dialog, then sends the chosen platform's share through the share SDK.
 * Callers store content with addShareInfo or doShare, optionally pick platforms, panel type, a
 * custom view and a cancel button, and then call startShare, which reads those fields to assemble
 * the dialog. Tapping a platform reaches the lazily created item listener, which debounces, copies
 * the stored content with a tagged target URL, closes the dialog and starts a ShareAction. Results
 * come back through ShareResultListener to onShareResult, which may toast and then notifies the
 * Activity if it implements IShareResultListener.
 */
package com.wellebex.umeng.manager;

import android.view.ViewGroup;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.umeng.R;
import com.wellebex.umeng.listener.IShareContentListener;
import com.wellebex.umeng.listener.IShareItemClickListener;
import com.wellebex.umeng.listener.IShareResultListener;
import com.wellebex.umeng.view.HorShareContentView;
import com.wellebex.umeng.view.VerShareContentView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享内容管理，内部封装了Dialog，并提供自定义模式，方便统一调整分享界面。
 */
public class ShareContentManager {

    /**
     * Joined to lockAction with an underscore to form the shareFrom value; see addPrefix.
     */
    private static final String SHARE_TO_PREFIX = "WELLEBEX_ANDROID_SHARE_TO";

    private AlertDialog shareDialog = null;

    private Activity context;

    private ShareContent shareContent = new ShareContent();
    /**
     * Null until usePlatforms is called; startShare then falls back to every SHARE_MEDIA constant.
     */
    private SHARE_MEDIA[] platforms;

    /**
     * False unless the boolean resource or autoToast() turns it on; it gates showToast.
     */
    private boolean autoToast = false;

    private boolean shouldLock = false;

    private IShareResultListener shareResultListener = null;

    private View customView = null;

    /**
     * Null or Ver gives the vertical panel; only Hor picks the horizontal one.
     */
    private ContentViewType contentViewType;

    // 设置分享面板类型。目前支持两种：垂直。横向。
    public enum ContentViewType {
        Ver, Hor
    }

    private IShareItemClickListener itemClickListener;

    /**
     * Null leaves target URLs untouched; otherwise it is appended as the share source tag.
     */
    private String lockAction = null;

    // 默认分享面板中不显示取消按钮
    private boolean showCancelBtn = false;

    /**
     * Millisecond time of the last accepted platform tap, shared by every click through the single
     * item listener.
     */
    private long lastLockTime = 0;
    private static final long LOCK_INTERVAL = 1000;
    private static final String SHARE_FROM = "shareFrom";

    static {
        fixHelper.fixfunc(new int[]{2964, 2965, 2966, 2967, 2968, 2969, 2970, 2971, 2972, 2973, 2974, 2975, 2976, 2977,
                2978});
    }

    public ShareContentManager(Activity context, String lockAction) {
        this.context = context;

        // The Activity becomes the result listener only by implementing IShareResultListener; this
        // class has no setter for it.
        if (context != null && context instanceof IShareResultListener) {
            shareResultListener = (IShareResultListener) context;
        }

        try {
            // A missing resource or a null context lands in the catch and leaves autoToast false.
            autoToast = context.getResources().getBoolean(R.bool.wellebex_socialize_share_auto_toast);
        } catch (Exception e) {
        }

        // 关闭友盟自带的分享提示
        Config.IsToastTip = false;
        this.lockAction = lockAction;
    }

    public ShareContentManager(Activity context) {
        this(context, null);
    }

    // 设置分享面板类型
    public void setContentViewType(ContentViewType contentViewType) {
        this.contentViewType = contentViewType;
    }

    // 点击分享面板中的某项
    public IShareItemClickListener getItemClickListener() {
        // Created once and reused, so both panel types and later dialogs share the same debounce
        // state.
        if (itemClickListener == null) {

            itemClickListener = new IShareItemClickListener() {

                static {
                    fixHelper.fixfunc(new int[]{3613, 1});
                }

                @Override
                public void onClick(SHARE_MEDIA shareMedia) {
                    // 防止连续点击重复分享
                    long now = System.currentTimeMillis();
                    // Example: taps at 5000 and 5600 ms differ by 600, which is under 1000, so the
                    // second is ignored; a tap at 6000 would pass.
                    if (now - lastLockTime < LOCK_INTERVAL) {
                        return;
                    }
                    lastLockTime = now;
                    // Shares a copy so the URL prefix never lands in shareContent; prefixing the
                    // stored URL would stack another shareFrom tag on every share.
                    ShareContent content = new ShareContent();
                    content.mTitle = shareContent.mTitle;
                    content.mText = shareContent.mText;
                    content.mTargetUrl = fixTargetUrl(shareContent.mTargetUrl);
                    content.mMedia = shareContent.mMedia;
                    dismissDialog();
                    // ShareResultListener wraps this listener, so SDK results arrive at
                    // onShareResult below.
                    new ShareAction(context).setPlatform(shareMedia).setShareContent(content)
                            .setCallback(new ShareResultListener(this)).share();
                }

                @Override
                public void onShareResult(SHARE_MEDIA shareMedia, boolean isSuccess) {
                    // The platform name is picked by enum ordinal, so the string array must list
                    // names in SHARE_MEDIA order.
                    showToast(context.getResources().getStringArray(R.array.wellebex_socialize_platforms)[shareMedia.ordinal()], isSuccess);
                    if (shareResultListener != null) {
                        shareResultListener.onShareResult(shareMedia, isSuccess);
                    }
                }
            };
        }
        return itemClickListener;
    }

    public void autoToast() {
        autoToast = true;
    }

    public void addCustomView(View customView) {
        this.customView = customView;
    }

    // 配置分享参数
    public void addShareInfo(String title, String text,
                            String targetUrl, String image) {
        // Null or empty image text means no media rather than an image built from nothing.
        addShareInfo(title, text, targetUrl, TextUtils.isEmpty(image) ? null : new UMImage(context, image));
    }

    public void addShareInfo(String title, String text,
                            String targetUrl, int image) {
        addShareInfo(title, text, targetUrl, new UMImage(context, image));
    }

    public void addShareInfo(String title, String text,
                            String targetUrl, UMImage image) {
        shareContent.mTitle = title;
        shareContent.mText = text;
        shareContent.mTargetUrl = targetUrl;
        shareContent.mMedia = image;
    }

    public void usePlatforms(SHARE_MEDIA... shareMeidas) {
        platforms = shareMeidas;
    }


    /**
     * Example: action home on /p gives /p?shareFrom=WELLEBEX_ANDROID_SHARE_TO_home, while /p?x=1
     * gets &shareFrom=WELLEBEX_ANDROID_SHARE_TO_home appended instead.
     */
    private String addPrefix(String action, String path) {
        // 链接上注明来自哪里的分享
        return path + (path.contains("?") ? "&" : "?") + SHARE_FROM + "=" + SHARE_TO_PREFIX + "_" + action;
    }

    private String fixTargetUrl(String path) {
        // Empty paths and managers built without lockAction keep the URL as given.
        return TextUtils.isEmpty(path) || lockAction == null ? path : addPrefix(lockAction, path);
    }

    // 配置内容与自定义视图并显示分享面板
    public void doShare(String title, String text, String image, String targetUrl, View customView, boolean showCancel) {
        addShareInfo(title, text, targetUrl, image);
        // A View can have only one parent, so a view left in an earlier layout is detached first.
        if (customView != null && customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        addCustomView(customView);
        // False does not clear an earlier showCancelBtn call; the flag only ever turns on.
        if (showCancel) {
            showCancelBtn();
        }
        startShare();
    }

    public void destroy() {
        dismissDialog();
    }

    // 显示分享面板中的取消按钮
    public void showCancelBtn() {
        showCancelBtn = true;
    }

    // 手动关闭分享面板
    public void dismissDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    // 显示分享面板
    public void startShare() {
        // 面板：自定义内容、平台列表、取消按钮
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        if (customView != null) {
            // Repeated here because addCustomView alone does not detach, and a second startShare
            // would reuse a view still inside the earlier dialog.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            container.addView(customView);
        }
        IShareContentListener panel;
        if (contentViewType == ContentViewType.Hor) {
            HorShareContentView view = new HorShareContentView(context);
            view.setItemClickListener(getItemClickListener());
            container.addView(view);
            panel = view;
        } else {
            VerShareContentView view = new VerShareContentView(context);
            view.setItemClickListener(getItemClickListener());
            container.addView(view);
            panel = view;
        }
        if (platforms != null) {
            panel.usePlatforms(platforms);
        } else {
            panel.useDefaultPlatorms();
        }
        if (showCancelBtn) {
            Button cancel = new Button(context);
            cancel.setText(R.string.wellebex_socialize_cancel);
            cancel.setOnClickListener(new ContentClickListener(this));
            container.addView(cancel);
        }
        // Every call builds a new dialog and overwrites shareDialog, so dismissDialog only reaches
        // the latest one.
        shareDialog = new AlertDialog.Builder(context).setView(container).create();
        shareDialog.show();
    }

    // 显示提示信息
    private void showToast(String platform, Boolean isSuccess) {
        if (autoToast) {
            // The platform name is passed as the format argument of the success or failure string.
            Toast.makeText(context, context.getString(isSuccess ? R.string.wellebex_socialize_share_success
                    : R.string.wellebex_socialize_share_fail, platform), Toast.LENGTH_SHORT).show();
        }
    }

    public void onResume() {
        // 分享面板在暂停时不关闭，回来后无需处理
    }

    public void onPause() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 平台应用返回时面板已关闭
        dismissDialog();
    }
}
