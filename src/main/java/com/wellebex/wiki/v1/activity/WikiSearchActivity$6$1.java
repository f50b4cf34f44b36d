/*
 * Positive button of the clear history dialog: it saves an empty history list, which joins to an
 * empty string, then rebuilds the history views so the entries disappear at once.
 */
package com.wellebex.wiki.v1.activity;

import java.util.ArrayList;
import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class WikiSearchActivity$6$1 extends MaterialDialog.ButtonCallback {
    final WikiSearchActivity$6 this$1;

    static {
        fixHelper.fixfunc(new int[]{5768, 1});
    }

    WikiSearchActivity$6$1(WikiSearchActivity$6 listener) {
        this.this$1 = listener;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        WikiSearchActivity activity = WikiSearchActivity$6.access$0(this$1);
        activity.saveHistory(new ArrayList<String>());
        WikiSearchActivity.access$7(activity);
    }
}
