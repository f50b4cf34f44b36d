/*
 * Bound to the delete view inflated into the bubble popup, it passes the long-pressed tag's
 * TextView back to TagCloudEditView.onDeleteTag, which closes the popup and removes the tag.
 */
package com.wellebex.ui.tageditview;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * 标签点击事件监听器
 */
class TagCloudEditViewTagClickListener implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{756, 1});
    }

    TagCloudEditViewTagClickListener(TagCloudEditView tagCloudEditView, TextView tagView) {

        this.owner = tagCloudEditView;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        owner.onDeleteTag(tagView);
    }

    private final TextView tagView;
    final TagCloudEditView owner;
}
