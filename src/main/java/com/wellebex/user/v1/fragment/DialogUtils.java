/*
 * Builds the confirm/cancel dialog that the registration steps use, through one shared instance.
 * The builder is returned, so the caller still has to show it.
 */
package com.wellebex.user.v1.fragment;

import android.content.Context;

import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 注册各步的对话框
 */
class DialogUtils {

    private static final DialogUtils INSTANCE = new DialogUtils();

    static DialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 确定、取消两个按钮
     *
     * @param titleLevel 1 为“提示”标题，其他无标题
     */
    MaterialDialog.Builder getDoubleButtonDialog(Context context, MaterialDialog.ButtonCallback callback,
                                                 String content, int titleLevel, boolean cancelable) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context).content(content)
                .positiveText("确定").negativeText("取消").callback(callback).cancelable(cancelable);
        // Any titleLevel other than 1, such as 0 or 2, leaves the dialog with no title, so only
        // the content and the two buttons appear.
        return titleLevel == 1 ? builder.title("提示") : builder;
    }
}
