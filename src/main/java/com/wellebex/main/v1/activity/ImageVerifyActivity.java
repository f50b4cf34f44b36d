package com.wellebex.main.v1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 拦截器校验图片验证码
 */
public class ImageVerifyActivity extends WellebexBaseActivity {
    /**
     * Activity for the interceptor's image captcha check: it shows the code image and reads the
     * typed code in a dialog.
     */
    private ImageView interceptIvImage;
    private EditText interceptEtImage;
    private MaterialDialog dialog;
    /**
     * The dialog's positive button, kept as a field so it can be reached after the dialog is
     * built.
     */
    private View positiveAction;

    @Override
    protected int getLayoutId() {

        return 0;
    }

    @Override
    protected void initLayout() {

    }

    /**
     * 更新验证图片
     */
    private void updateImageCode() {

    }


    /**
     * 校验图片验证码
     */
    private void checkImageCode() {

    }


    @Override
    protected void onDestroy() {


        super.onDestroy();
    }

    @Override
    public void finish() {

        super.finish();
    }
}
