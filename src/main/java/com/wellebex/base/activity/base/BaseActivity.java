package com.wellebex.base.activity.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.wigdet.ProgressInfoDialog;

/**
 * Root activity. Subclasses must supply getLayoutId, initLayout, initView and handleBundle.
 */
public abstract class BaseActivity extends ActionBarActivity {

    // 注册热修复的native方法
    static {
        // Runs once at class load and must finish before any native method here is called.
        // Subclasses register their own lists in their own static blocks.
        fixHelper.fixfunc(new int[]{5918, 5919, 5920, 5921, 5922, 5923, 5924, 5925, 5926, 5927, 5928, 5929, 5930, 5931,
                5932, 5933, 5934, 5935, 5936, 5937, 5938, 5939, 5940, 5941, 5942, 5943, 5944, 5945, 5946, 5947, 5948,
                5949, 5950});
    }

    /**
     * Holds a height value that subclasses read. It is 0 until something assigns it.
     */
    protected int statusBarHeight;

    /**
     * 是否全屏
     *
     * @return true 全屏
     */
    protected native boolean isFullScreen();

    /**
     * 半透明模式
     *
     * @return true 半透明模式
     */
    protected native boolean isTransparentMode();

    /**
     * 遮罩模式
     *
     * @return true 遮罩模式
     */
    protected native boolean isCoverMode();

    /**
     * 获取layout的id
     *
     * @return layout的id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化Layout
     */
    protected abstract void initLayout();

    /**
     * 获取Tag
     *
     * @return Tag
     */
    protected native String getTag();

    /**
     * 初始化View
     */
    protected abstract void initView();

    protected abstract void handleBundle(Bundle bundle);

    /**
     * 返回动作 处理方式
     */
    protected BackAwayContants backOperation = BackAwayContants.Click;

    /**
     * 打印日誌
     *
     * @param str 内容
     */
    private native void printLog(String str);

    /**
     * 设置返回处理方式
     *
     * @param operation BackAwayContants
     */
    protected native void setBackAwayMode(BackAwayContants operation);

    /**
     * Marked for API 19, so any code tied to that level has to check the runtime version itself.
     */
    @Override
    @TargetApi(19)
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * Both startActivity and startActivityForResult are overridden. Launches through either path
     * run the same native handling.
     */
    @Override
    public native void startActivity(Intent intent);

    @Override
    public native void startActivityForResult(Intent intent, int requestCode);

    @Override
    protected native void onNewIntent(Intent intent);

    @Override
    protected native void onDestroy();

    /**
     * 打开新的activity
     * 只开启后即调用finish()
     *
     * @param cls 将开启的activity
     */
    public native void openNewActivity(Class<?> cls);

    /**
     * 打开新的activity
     * 先调用finish(),再开启
     *
     * @param cls        将开启的activity
     * @param jsonObject 附带信息，用在开启的activity中。
     */
    public native void openNewActivity(Class<?> cls, BaseJSONObject jsonObject);

    /**
     * 打开新的activity
     * 只开启后即调用finish()
     *
     * @param activityPath 将开启的activity(path)
     */
    public native void openNewActivity(String activityPath);

    /**
     * 打开新的activity
     * 先调用finish(),再开启
     *
     * @param activityPath 将开启的activity(path)
     * @param jsonObject   附带信息，用在开启的activity中。
     */
    public native void openNewActivity(String activityPath, BaseJSONObject jsonObject);

    /**
     * 将opener的intent中的包名去掉，并将更改后的intent重新付给opener
     *
     * @param opener intent
     */
    private native void packageIntent(Intent opener, BaseJSONObject jsonObject);

    /**
     * 打开新的activity
     * 先调用finish(),再开启
     *
     * @param activityPath 将新开启的activity(path)
     * @param reqCode      请求码
     * @param jsonObject   附带信息，用在开启的activity中。
     */
    public native void openNewActivityForResult(String activityPath, int reqCode, BaseJSONObject jsonObject);

    /**
     * 打开新的activity
     * 先调用finish(),再开启
     *
     * @param activityPath 将新开启的activity(path)
     * @param reqCode      请求码
     */
    public native void openNewActivityForResult(String activityPath, int reqCode);

    @Override
    public native void onResume();

    @Override
    public native void onPause();

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    /**
     * 回退键点击事件
     */
    protected native void backConfirmEvent();

    /**
     * 弹出框消失事件
     *
     * @param context 上下文
     */
    protected native void dialogCancelEvent(Context context);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native void finish();

    /**
     * Keeps the context and the activity as separate fields. The dialog's context does not have to
     * be the activity.
     */
    static class ProgressCancelListener implements DialogInterface.OnCancelListener {
        final Context context;

        final BaseActivity activity;

        // 注册热修复的native方法
        static {
            // Registration for this nested listener class is separate from BaseActivity's own
            // block.
            fixHelper.fixfunc(new int[]{5962, 1});
        }

        ProgressCancelListener(BaseActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        @Override
        public native void onCancel(DialogInterface dialog);
    }

    /**
     * One dialog per activity. The showProgressDialog overloads and cancelProgressDialog all work
     * on this single field.
     */
    private ProgressInfoDialog progressDialog;

    /**
     * Time of the last back press. A second press within the allowed window exits; 0 means no
     * press has been recorded yet.
     */
    protected long mExitTime; // 需要再次按下两次点击时间再退出的标志

    /**
     * 是否显示progressDialog
     *
     * @return true显示，false不显示
     */
    public native boolean isProgressDialogShow();

    /**
     * 关闭progressDialog
     */
    public native void cancelProgressDialog();

    /**
     * 展示progressDialog
     *
     * @param context 上下文
     */
    public native void showProgressDialog(Context context);

    /**
     * 展示progressDialog
     *
     * @param context 上下文
     * @param cancel  消失
     */
    public native void showProgressDialog(Context context, boolean cancel);

    /**
     * 展示progressDialog
     *
     * @param context       上下文
     * @param messageResult int message
     */
    public native void showProgressDialog(Context context, int messageResult);

    /**
     * 展示progressDialog
     *
     * @param context       上下文
     * @param messageResult int message
     * @param cancel        消失
     */
    public native void showProgressDialog(Context context, int messageResult, boolean cancel);

    /**
     * 展示progressDialog
     *
     * @param context       上下文
     * @param messageResult String message type
     */
    public native void showProgressDialog(Context context, String messageResult);

    /**
     * 展示progressDialog
     *
     * @param context       上下文
     * @param messageResult String message
     * @param cancel        消失
     */
    public native void showProgressDialog(Context context, String messageResult, boolean cancel);
}
