/*
 * Shows the QR code for a registration's pickup password. The password and code type are read from
 * the intent extras, and the screen closes if the password is missing. Each generation runs a
 * CreateQrCodeTask that reports back through this class: start shows progress, success shows the
 * bitmap, and failure shows a toast. Tapping the image generates again, and logging out closes the
 * screen.
 */
package com.wellebex.register.v1.activity;

import android.os.Bundle;
import com.wellebex.R;
import com.wellebex.register.v1.contants.RegContants;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.register.v1.task.CreateQrCodeTask;

public class RegQrCodeActivity extends WellebexBaseActivity implements IUserStatusListener,
        CreateQrCodeTask.QrTaskListener {

    private String takePsw;
    private String codeType;

    @InjectView
    private ImageView regQrcodeIvImage;

    @InjectView
    private Toolbar wellebexToolBar;

    static {
        fixHelper.fixfunc(new int[]{96, 97, 98, 99, 100, 101, 102, 103, 104, 105});
    }

    /**
     * Static helper so the image click listener can call the private createQrCode.
     */
    static void access$0(RegQrCodeActivity activity) {
        activity.createQrCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_qrcode_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        if (!getInitData()) {
            finish();
            return;
        }
        wellebexToolBar.setTitle(R.string.reg_result_create_qr_code);
        setSupportActionBar(wellebexToolBar);
        // 点一下重新生成
        regQrcodeIvImage.setOnClickListener(new RegQrCodeActivity$1(this));
        createQrCode();
    }

    private boolean getInitData() {
        // The extras are read straight from the intent here, not through initBundle.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return false;
        }
        takePsw = extras.getString(RegContants.BUNDLE_DATA_REG_TAKEPSW);
        codeType = extras.getString(RegContants.BUNDLE_DATA_REG_CODE_TYPE);
        // Only the password is required. codeType can be null and is passed on to the task
        // unchanged.
        return takePsw != null;
    }

    private void createQrCode() {
        // A fresh task is created on every call. This activity is passed both as the context and
        // as the QrTaskListener.
        new CreateQrCodeTask(this, this, takePsw, codeType).execute();
    }

    @Override
    public void onTaskStart() {
        startProgress();
    }

    @Override
    public void onTaskSuccess(Bitmap bitmap) {
        // Progress is ended on both the success and failure paths, so the indicator started in
        // onTaskStart never stays up.
        endProgress();
        regQrcodeIvImage.setImageBitmap(bitmap);
    }

    @Override
    public void onTaskFail() {
        endProgress();
        showToast(getString(R.string.reg_qrcode_fail));
    }

    @Override
    public void onUserLogin() {
        // 与登录状态无关
    }

    @Override
    public void onUserLogout() {
        // Logging out closes this screen. Logging in leaves it as it is.
        finish();
    }
}
