/*
 * Supplies the row holders for the wiki board grid; each holder is a WikiRowHolder that uses the
 * board's name as its title and the board's remark as its description.
 */
package com.wellebex.wiki.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.wiki.WikiBoardRes;

class WikiMainActivity$2$1 implements ViewHolderCreator<WikiBoardRes> {
    final WikiMainActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{8499, 1});
    }

    WikiMainActivity$2$1(WikiMainActivity$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public ViewHolderBase<WikiBoardRes> createViewHolder(int i) {
        // The view type argument plays no part, so every cell in the grid gets the same two-text
        // row regardless of position.
        return new WikiRowHolder<WikiBoardRes>() {
            @Override
            protected String title(WikiBoardRes item) {
                return item.getName();
            }

            @Override
            protected String desc(WikiBoardRes item) {
                return item.getRemark();
            }
        };
    }
}
