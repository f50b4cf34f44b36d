/*
 * Opens the article list for a tapped module. It forwards the module's id and name along with the
 * board id that the module screen was started with.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.wiki.v1.constants.WikiConstant;
import com.wellebex.netbus.v1.response.wiki.WikiMoudleDetailRes;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class WikiModuleActivity$2$2 extends OnItemClickEffectiveListener {
    final WikiModuleActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{8001, 1});
    }

    WikiModuleActivity$2$2(WikiModuleActivity$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast holds because WikiModuleActivity$2 binds WikiMoudleDetailRes items to this
        // list's adapter.
        WikiMoudleDetailRes module = (WikiMoudleDetailRes) adapterView.getItemAtPosition(position);
        WikiModuleActivity activity = WikiModuleActivity$2.access$1(this$1);
        Intent intent = new Intent(activity, WikiArticleListActivity.class);
        intent.putExtra(WikiConstant.WIKI_MODULE_ID, module.getModuleId());
        intent.putExtra(WikiConstant.WIKI_MODULE_NAME, module.getName());
        // The board id comes from the activity field that was read from the launching intent, not
        // from the module item.
        intent.putExtra(WikiConstant.WIKI_BOARD_ID, WikiModuleActivity.access$7(activity));
        activity.startActivity(intent);
    }
}
