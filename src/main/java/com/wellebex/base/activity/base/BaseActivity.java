/*
 * Defines the activity lifecycle template: onCreate applies window-mode flags, sets the layout
 * from getLayoutId, then calls initView, handleBundle and initLayout in that order. The open
 * helpers build intents from a class or a class name and copy a BaseJSONObject into the extras.
 * One progress dialog is created once and reused; cancelling it cancels HTTP requests keyed by the
 * context given when it was shown. The back key either finishes at once or, in double-click mode,
 * needs a second press within two seconds. Both onDestroy and finish dismiss the dialog, and
 * onDestroy also cancels pending requests keyed by this activity.
 */
package com.wellebex.base.activity.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.manager.HttpManager;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.constant.Key;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.wigdet.ProgressInfoDialog;

import org.json.JSONObject;

import java.util.Iterator;

public abstract class BaseActivity extends ActionBarActivity {

    // 注册热修复的native方法
    static {
        fixHelper.fixfunc(new int[]{5918, 5919, 5920, 5921, 5922, 5923, 5924, 5925, 5926, 5927, 5928, 5929, 5930, 5931,
                5932, 5933, 5934, 5935, 5936, 5937, 5938, 5939, 5940, 5941, 5942, 5943, 5944, 5945, 5946, 5947, 5948,
                5949, 5950});
    }

    /**
     * Status-bar height in pixels. onCreate sets it only in transparent or cover mode on API 19+;
     * otherwise it stays 0 until something looks it up.
     */
    protected int statusBarHeight;

    /**
     * 是否全屏
     *
     * @return true 全屏
     */
    protected boolean isFullScreen() {
        // Subclasses override this; full screen is checked first and takes precedence over
        // transparent and cover modes.
        return false;
    }

    /**
     * 半透明模式
     *
     * @return true 半透明模式
     */
    protected boolean isTransparentMode() {
        return false;
    }

    /**
     * 遮罩模式
     *
     * @return true 遮罩模式
     */
    protected boolean isCoverMode() {
        return false;
    }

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
    protected String getTag() {
        // Used as the log tag by printLog.
        return getClass().getSimpleName();
    }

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
    private void printLog(String str) {
        Log.d(getTag(), str);
    }

    /**
     * 设置返回处理方式
     *
     * @param operation BackAwayContants
     */
    protected void setBackAwayMode(BackAwayContants operation) {
        // A null argument resets the mode to single-press Click.
        backOperation = operation == null ? BackAwayContants.Click : operation;
    }

    @Override
    @TargetApi(19)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printLog("onCreate");
        if (isFullScreen()) {
            // The window flags are set before setContentView below.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19 && (isTransparentMode() || isCoverMode())) {
            // The translucent-status flag needs API 19. The height is recorded so layouts such as
            // setNoToolbar can pad themselves below the bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = resId == 0 ? 0 : getResources().getDimensionPixelSize(resId);
        }
        // 先设置布局，再注入控件、读取参数，最后初始化界面
        int layoutId = getLayoutId();
        // A layoutId of 0 leaves the content unset, so a subclass can build its content itself,
        // for example with initWholeView in initView.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initView();
        // Saved state takes precedence over the intent extras; on a first launch without extras,
        // the bundle is null.
        handleBundle(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
        initLayout();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras; handleBundle is
        // not run again.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        printLog("onDestroy");
        // Dismisses the dialog before the window goes away.
        cancelProgressDialog();
        // Cancels any requests registered under this activity.
        HttpManager.getInstance().cancelRequest(this);
        super.onDestroy();
    }

    /**
     * 打开新的activity
     * 只开启后即调用finish()
     *
     * @param cls 将开启的activity
     */
    public void openNewActivity(Class<?> cls) {
        // A null object means no extras are added.
        openNewActivity(cls, null);
    }

    /**
     * 打开新的activity
     * 先调用finish(),再开启
     *
     * @param cls        将开启的activity
     * @param jsonObject 附带信息，用在开启的activity中。
     */
    public void openNewActivity(Class<?> cls, BaseJSONObject jsonObject) {
        Intent intent = new Intent(this, cls);
        packageIntent(intent, jsonObject);
        startActivity(intent);
    }

    /**
     * 打开新的activity
     * 只开启后即调用finish()
     *
     * @param activityPath 将开启的activity(path)
     */
    public void openNewActivity(String activityPath) {
        openNewActivity(activityPath, null);
    }

    /**
     * 打开新的activity
     * 先调用finish(),再开启
     *
     * @param activityPath 将开启的activity(path)
     * @param jsonObject   附带信息，用在开启的activity中。
     */
    public void openNewActivity(String activityPath, BaseJSONObject jsonObject) {
        Intent intent = new Intent();
        // The class is resolved by name within this context's package.
        intent.setClassName(this, activityPath);
        packageIntent(intent, jsonObject);
        startActivity(intent);
    }

    /**
     * 将opener的intent中的包名去掉，并将更改后的intent重新付给opener
     *
     * @param opener intent
     */
    private void packageIntent(Intent opener, BaseJSONObject jsonObject) {
        // With no object, the intent is left unchanged.
        if (jsonObject == null) {
            return;
        }
        // 整个JSON放在Key.KEY_JSON_IN_BUNDLE下，各字段再按类型以同名键放入
        opener.putExtra(Key.KEY_JSON_IN_BUNDLE, jsonObject.toString());
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key);
            // Example: {"id":5,"rate":1.5,"ok":true,"name":"a","x":null} puts id as an int extra,
            // rate as a double, ok as a boolean and name as a string, and skips x. Floats are
            // widened to double, so the receiver must read them with getDouble. Nested objects or
            // arrays become their JSON text through toString.
            if (value instanceof Integer) {
                opener.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                opener.putExtra(key, (Long) value);
            } else if (value instanceof Double || value instanceof Float) {
                opener.putExtra(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                opener.putExtra(key, (Boolean) value);
            } else if (value != null && value != JSONObject.NULL) {
                opener.putExtra(key, value.toString());
            }
        }
    }

    /**
     * 打开新的activity
     * 先调用finish(),再开启
     *
     * @param activityPath 将新开启的activity(path)
     * @param reqCode      请求码
     * @param jsonObject   附带信息，用在开启的activity中。
     */
    public void openNewActivityForResult(String activityPath, int reqCode, BaseJSONObject jsonObject) {
        Intent intent = new Intent();
        intent.setClassName(this, activityPath);
        packageIntent(intent, jsonObject);
        startActivityForResult(intent, reqCode);
    }

    /**
     * 打开新的activity
     * 先调用finish(),再开启
     *
     * @param activityPath 将新开启的activity(path)
     * @param reqCode      请求码
     */
    public void openNewActivityForResult(String activityPath, int reqCode) {
        openNewActivityForResult(activityPath, reqCode, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 回退键点击事件
     */
    protected void backConfirmEvent() {
        // In DoubleClick mode, a press more than 2000 ms after the last recorded press records the
        // time, shows a hint and returns. Example: with mExitTime at 10000, a press at 11500 (1500
        // ms, not over 2000) finishes; a press at 12500 (2500 ms) shows the hint again.
        if (backOperation == BackAwayContants.DoubleClick
                && System.currentTimeMillis() - mExitTime > EXIT_INTERVAL) {
            mExitTime = System.currentTimeMillis();
            Toast.makeText(this, R.string.wellebex_base_exit_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
    }

    /**
     * 弹出框消失事件
     *
     * @param context 上下文
     */
    protected void dialogCancelEvent(Context context) {
        // Cancels requests registered under the context that was passed when the dialog was shown.
        HttpManager.getInstance().cancelRequest(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only when the repeat count is 0, so holding the key triggers once. Returning true
        // consumes the event, so the default back handling in super does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backConfirmEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Dismisses the dialog before finishing.
        cancelProgressDialog();
        super.finish();
    }

    /**
     * A static nested class holding explicit references; it forwards a dialog cancel to
     * dialogCancelEvent.
     */
    static class ProgressCancelListener implements DialogInterface.OnCancelListener {
        final Context context;

        final BaseActivity activity;

        // 注册热修复的native方法
        static {
            fixHelper.fixfunc(new int[]{5962, 1});
        }

        ProgressCancelListener(BaseActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            activity.dialogCancelEvent(context);
        }
    }

    private ProgressInfoDialog progressDialog;

    /**
     * Starts at 0, so the first back press in double-click mode always shows the hint: the current
     * time is far more than 2000 ms after 0.
     */
    protected long mExitTime; // 需要再次按下两次点击时间再退出的标志

    /** 两次返回键的最大间隔(毫秒) */
    private static final long EXIT_INTERVAL = 2000;

    /**
     * 是否显示progressDialog
     *
     * @return true显示，false不显示
     */
    public boolean isProgressDialogShow() {
        // False before the dialog is first created.
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * 关闭progressDialog
     */
    public void cancelProgressDialog() {
        if (isProgressDialogShow()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 展示progressDialog
     *
     * @param context 上下文
     */
    public void showProgressDialog(Context context) {
        showProgressDialog(context, true);
    }

    /**
     * 展示progressDialog
     *
     * @param context 上下文
     * @param cancel  消失
     */
    public void showProgressDialog(Context context, boolean cancel) {
        showProgressDialog(context, R.string.wellebex_base_loading, cancel);
    }

    /**
     * 展示progressDialog
     *
     * @param context       上下文
     * @param messageResult int message
     */
    public void showProgressDialog(Context context, int messageResult) {
        showProgressDialog(context, messageResult, true);
    }

    /**
     * 展示progressDialog
     *
     * @param context       上下文
     * @param messageResult int message
     * @param cancel        消失
     */
    public void showProgressDialog(Context context, int messageResult, boolean cancel) {
        showProgressDialog(context, context.getString(messageResult), cancel);
    }

    /**
     * 展示progressDialog
     *
     * @param context       上下文
     * @param messageResult String message type
     */
    public void showProgressDialog(Context context, String messageResult) {
        showProgressDialog(context, messageResult, true);
    }

    /**
     * 展示progressDialog
     *
     * @param context       上下文
     * @param messageResult String message
     * @param cancel        消失
     */
    public void showProgressDialog(Context context, String messageResult, boolean cancel) {
        // No dialog is shown on an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            // Created once with the first context and then reused; a later context only changes
            // which requests the cancel listener cancels.
            progressDialog = new ProgressInfoDialog(context);
        }
        progressDialog.setCancelable(cancel);
        progressDialog.setCanceledOnTouchOutside(false);
        // The cancel listener is replaced on every call, binding it to the latest context.
        progressDialog.setOnCancelListener(new ProgressCancelListener(this, context));
        progressDialog.setMessage(messageResult);
        // Shows the dialog only if it is hidden; repeated calls just update the message and the
        // cancelable flag.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
