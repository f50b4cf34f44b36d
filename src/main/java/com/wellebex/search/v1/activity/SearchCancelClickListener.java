/*
 * Click handler for the search screen's cancel text. It closes the activity through its finish
 * override, which also plays the exit animation.
 */
package com.wellebex.search.v1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class SearchCancelClickListener extends OnClickEffectiveListener {
    final SearchMainActivity activity;

    SearchCancelClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        activity.finish();
    }
}
