/*
 * Click handler for the clear history control: it asks for confirmation in a dialog with clear and
 * cancel buttons. Only the positive button, handled by WikiSearchActivity$6$1, actually empties
 * the history.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class WikiSearchActivity$6 extends OnClickEffectiveListener {
    final WikiSearchActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8534, 1});
    }

    WikiSearchActivity$6(WikiSearchActivity wikiSearchActivity) {
        this.this$0 = wikiSearchActivity;
    }

    /**
     * Gives the dialog's button callback access to the owning activity.
     */
    static WikiSearchActivity access$0(WikiSearchActivity$6 listener) {
        return listener.this$0;
    }

    @Override
    public void onClickEffective(View view) {
        new MaterialDialog.Builder(this$0).content("确定清空搜索历史？").positiveText("清空").negativeText("取消")
                .callback(new WikiSearchActivity$6$1(this)).show();
    }
}
