/*
 * Retry handler for the module screen's failure view: a tap calls getWikiModuleList again, which
 * restarts the progress indicator and resends the request for the same board id.
 */
package com.wellebex.wiki.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class WikiModuleActivity$2$3 extends OnClickEffectiveListener {
    final WikiModuleActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{7910, 1});
    }

    WikiModuleActivity$2$3(WikiModuleActivity$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public void onClickEffective(View view) {
        WikiModuleActivity.access$13(WikiModuleActivity$2.access$1(this$1));
    }
}
