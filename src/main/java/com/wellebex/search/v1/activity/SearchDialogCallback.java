/*
 * Positive-button handler of the clear-history dialog. It overwrites the stored history with an
 * empty string and rebuilds the history view, which treats an empty value as no history and hides
 * that section.
 */
package com.wellebex.search.v1.activity;

import com.wellebex.bridge.constants.PreferenceConstant;
import com.wellebex.core.util.PreferenceUtils;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class SearchDialogCallback extends MaterialDialog.ButtonCallback {
    final SearchMainClickListener clickListener;

    SearchDialogCallback(SearchMainClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        PreferenceUtils.setPrefString(clickListener.activity, PreferenceConstant.MAIN_SEARCH_HISTORY, "");
        SearchMainActivity.refreshSearchHistory(clickListener.activity);
    }
}
