/*
 * Activity with no layout of its own that shows a modal captcha dialog. initLayout builds and
 * shows the dialog, wires its input, image and buttons, and loads the first image. The listener
 * classes reach its private members through the static access methods. The dialog stays open until
 * a check succeeds or the user presses cancel; both paths end in finish, which dismisses it.
 */
package com.wellebex.main.v1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.netbus.v1.request.MenuRequestManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 拦截器校验图片验证码
 */
public class ImageVerifyActivity extends WellebexBaseActivity {
    private ImageView interceptIvImage;
    private EditText interceptEtImage;
    private MaterialDialog dialog;
    private View positiveAction;

    /**
     * Static bridges that let the separate listener classes call the private image methods and
     * read the private views; each one only forwards to its member.
     */
    static void access$0(ImageVerifyActivity activity) {
        activity.updateImageCode();
    }

    static void access$1(ImageVerifyActivity activity) {
        activity.checkImageCode();
    }

    static View access$2(ImageVerifyActivity activity) {
        return activity.positiveAction;
    }

    static ImageView access$3(ImageVerifyActivity activity) {
        return activity.interceptIvImage;
    }

    static EditText access$4(ImageVerifyActivity activity) {
        return activity.interceptEtImage;
    }

    @Override
    protected int getLayoutId() {
        // 只显示验证对话框，没有界面布局
        return 0;
    }

    @Override
    protected void initLayout() {
        // autoDismiss(false) keeps the dialog open after a button press, so a wrong code can be
        // retried. cancelable(false) keeps it from being cancelled, so it closes only through the
        // buttons and finish.
        dialog = new MaterialDialog.Builder(this).title(R.string.wellebex_main_verify_title)
                .customView(R.layout.wellebex_dialog_image_verify, false)
                .positiveText(R.string.wellebex_main_verify_ok).negativeText(R.string.wellebex_main_verify_cancel)
                .autoDismiss(false).cancelable(false).callback(new ImageVerifyActivity$1(this)).build();
        interceptIvImage = (ImageView) dialog.getCustomView().findViewById(R.id.interceptIvImage);
        interceptEtImage = (EditText) dialog.getCustomView().findViewById(R.id.interceptEtImage);
        interceptEtImage.addTextChangedListener(new ImageVerifyActivity$2(this));
        // 看不清时点图换一张
        interceptIvImage.setOnClickListener(new ImageVerifyActivity$3(this));
        // The positive button starts disabled; the text watcher enables it once a code is typed.
        positiveAction = dialog.getActionButton(MaterialDialog.DialogAction.POSITIVE);
        positiveAction.setEnabled(false);
        dialog.show();
        updateImageCode();
    }

    /**
     * 更新验证图片
     */
    private void updateImageCode() {
        MenuRequestManager.getImageCode(this, new ImageVerifyActivity$4(this));
    }


    /**
     * 校验图片验证码
     */
    private void checkImageCode() {
        // Sends the trimmed input, so "ab12 " is checked as "ab12".
        MenuRequestManager.checkImageCode(this, interceptEtImage.getText().toString().trim(),
                new ImageVerifyActivity$5(this));
    }


    @Override
    protected void onDestroy() {
        // Dismissing here as well as in finish covers destruction that does not go through finish.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.finish();
    }
}
