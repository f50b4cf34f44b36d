/*
 * Carries the long-pressed tag's TextView into the bubble popup's dismiss callback, so
 * TagCloudEditView.onPopupDismiss can restore that tag's normal or checked style. A new instance
 * is installed each time a popup is shown.
 */
package com.wellebex.ui.tageditview;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * popupWindow关闭监听器
 */
class TagCloudEditViewDismissListener implements PopupWindow.OnDismissListener{

    static {
        fixHelper.fixfunc(new int[]{772, 1});
    }

    TagCloudEditViewDismissListener(TagCloudEditView tagCloudEditView, TextView tagView) {

        this.owner = tagCloudEditView;
        this.tagView = tagView;
    }


    @Override
    public void onDismiss() {
        owner.onPopupDismiss(tagView);
    }

    private final TextView tagView;
    final TagCloudEditView owner;
}
