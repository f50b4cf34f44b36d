package com.wellebex.register.v1.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.register.v1.task.CreateQrCodeTask;

/**
 * Shows a QR image built by CreateQrCodeTask and follows login state through IUserStatusListener.
 */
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
     * Lets the refresh click listener rebuild the code without widening createQrCode's access.
     */
    static void access$0(RegQrCodeActivity activity) {
        activity.createQrCode();
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void onDestroy();

    @Override
    protected native void initLayout();

    private native boolean getInitData();

    private native void createQrCode();

    @Override
    public native void onTaskStart();

    /**
     * The bitmap comes from the task; the three task callbacks report start, success and failure.
     */
    @Override
    public native void onTaskSuccess(Bitmap bitmap);

    @Override
    public native void onTaskFail();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
