/*
 * Click handler for the share dialog's cancel button; it only asks its ShareContentManager to
 * dismiss the dialog, keeping the stored content.
 */
package com.wellebex.umeng.manager;

import android.view.View;

import com.ali.fixHelper;

class ContentClickListener implements View.OnClickListener {
    final ShareContentManager manager;

    static {
        fixHelper.fixfunc(new int[]{3355, 1});
    }

    ContentClickListener(ShareContentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        // 分享面板的取消按钮
        manager.dismissDialog();
    }
}
