/*
 * Click handler for the history header that asks for confirmation in a MaterialDialog. Only the
 * positive button acts, through SearchDialogCallback, which reaches the activity via this
 * listener.
 */
package com.wellebex.search.v1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class SearchMainClickListener extends OnClickEffectiveListener {
    final SearchMainActivity activity;

    SearchMainClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        // 确认后清空搜索历史
        new MaterialDialog.Builder(activity)
                .content("确定清空搜索历史吗？")
                .positiveText("确定")
                .negativeText("取消")
                .callback(new SearchDialogCallback(this))
                .show();
    }
}
