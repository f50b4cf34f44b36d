/*
 * Builds row holders for WikiModuleActivity's module list, using the same WikiRowHolder layout as
 * the board grid, with the module's name as the title and its remark as the description.
 */
package com.wellebex.wiki.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.wiki.WikiMoudleDetailRes;

class WikiModuleActivity$2$1 implements ViewHolderCreator<WikiMoudleDetailRes> {
    final WikiModuleActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{7964, 1});
    }

    WikiModuleActivity$2$1(WikiModuleActivity$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public ViewHolderBase<WikiMoudleDetailRes> createViewHolder(int i) {
        // One holder type serves all rows; the view type argument is not used to pick a layout.
        return new WikiRowHolder<WikiMoudleDetailRes>() {
            @Override
            protected String title(WikiMoudleDetailRes item) {
                return item.getName();
            }

            @Override
            protected String desc(WikiMoudleDetailRes item) {
                return item.getRemark();
            }
        };
    }
}
