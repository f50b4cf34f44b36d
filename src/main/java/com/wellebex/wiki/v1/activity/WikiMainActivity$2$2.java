/*
 * Handles a tap on a board in the main wiki grid by opening WikiModuleActivity for that board,
 * with the board's meta id and name passed as intent extras.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.wiki.v1.constants.WikiConstant;
import com.wellebex.netbus.v1.response.wiki.WikiBoardRes;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class WikiMainActivity$2$2 extends OnItemClickEffectiveListener {
    final WikiMainActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{8521, 1});
    }

    WikiMainActivity$2$2(WikiMainActivity$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast holds because WikiMainActivity$2 binds a list of WikiBoardRes to this grid's
        // adapter.
        WikiBoardRes board = (WikiBoardRes) adapterView.getItemAtPosition(position);
        WikiMainActivity activity = WikiMainActivity$2.access$1(this$1);
        Intent intent = new Intent(activity, WikiModuleActivity.class);
        // WikiModuleActivity reads this id back with a default of 0 and finishes itself when it is
        // 0, so a board whose meta id is 0 never opens.
        intent.putExtra(WikiConstant.WIKI_BOARD_ID, board.getMetaId());
        intent.putExtra(WikiConstant.WIKI_BOARD_NAME, board.getName());
        activity.startActivity(intent);
    }
}
