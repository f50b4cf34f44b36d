package com.wellebex.umeng.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.umeng.R;
import com.wellebex.umeng.listener.IShareItemClickListener;
import com.wellebex.umeng.listener.IShareResultListener;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享内容管理，内部封装了Dialog，并提供自定义模式，方便统一调整分享界面。
 */
public class ShareContentManager {

    /**
     * Private constant that no Java-bodied method in this class reads.
     */
    private static final String SHARE_TO_PREFIX = "WELLEBEX_ANDROID_SHARE_TO";

    private AlertDialog shareDialog = null;

    private Activity context;

    private ShareContent shareContent = new ShareContent();
    private SHARE_MEDIA[] platforms;

    /**
     * Stays false unless the resource lookup in the constructor succeeds.
     */
    private boolean autoToast = false;

    private boolean shouldLock = false;

    private IShareResultListener shareResultListener = null;

    private View customView = null;

    private ContentViewType contentViewType;

    // 设置分享面板类型。目前支持两种：垂直。横向。
    public enum ContentViewType {
        Ver, Hor
    }

    private IShareItemClickListener itemClickListener;

    private String lockAction = null;

    // 默认分享面板中不显示取消按钮
    private boolean showCancelBtn = false;

    /**
     * Zero means no lock time has been recorded yet.
     */
    private long lastLockTime = 0;

    static {
        fixHelper.fixfunc(new int[]{2964, 2965, 2966, 2967, 2968, 2969, 2970, 2971, 2972, 2973, 2974, 2975, 2976, 2977,
                2978});
    }

    /**
     * lockAction may be null; the one-argument constructor passes null.
     */
    public ShareContentManager(Activity context, String lockAction) {
        this.context = context;

        // Results reach the activity only when it implements IShareResultListener; otherwise the
        // listener stays null.
        if (context != null && context instanceof IShareResultListener) {
            shareResultListener = (IShareResultListener) context;
        }

        // A null context or missing resource throws here, and the empty catch swallows it, so
        // autoToast keeps its default of false.
        try {
            autoToast = context.getResources().getBoolean(R.bool.wellebex_socialize_share_auto_toast);
        } catch (Exception e) {
        }

        // 关闭友盟自带的分享提示
        Config.IsToastTip = false;
        // The Umeng toast flag above is a static setting, so building any manager turns it off
        // process-wide, even when context is null.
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
        // Created on first call and cached, so later calls return the same listener instance.
        if (itemClickListener == null) {

            itemClickListener = new IShareItemClickListener() {

                static {
                    fixHelper.fixfunc(new int[]{3613, 1});
                }

                @Override
                public native void onClick(SHARE_MEDIA shareMedia);
            };
        }
        return itemClickListener;
    }

    public native void autoToast();

    public native void addCustomView(View customView);

    // 配置分享参数
    public native void addShareInfo(String title, String text,
                            String targetUrl, String image);

    public native void addShareInfo(String title, String text,
                            String targetUrl, int image);

    public native void addShareInfo(String title, String text,
                            String targetUrl, UMImage image);

    public native void usePlatforms(SHARE_MEDIA... shareMeidas);


    private native String addPrefix(String action, String path);

    private native String fixTargetUrl(String path);

    // 显示分享面板中的取消按钮
    public native void showCancelBtn();

    // 手动关闭分享面板
    public native void dismissDialog();

    // 显示分享面板
    public native void startShare();

    // 显示提示信息
    private native void showToast(String platform, Boolean isSuccess);

    public native void onResume();

    public native void onPause();

    public native void onActivityResult(int requestCode, int resultCode, Intent data);
}
