package com.wellebex.queue.v1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 排队列表项点击监听
 */

class QueueListViewHolderClickListener extends OnClickEffectiveListener {
    /**
     * 持有对象
     */
    final QueueListViewHolder holder;

    static {
        // Runs once when the class is first loaded.
        fixHelper.fixfunc(new int[]{6525, 1});
    }

    /**
     * Package-private: only classes in this package create it, each tied to one holder.
     */
    QueueListViewHolderClickListener(QueueListViewHolder holder) {
        this.holder = holder;
    }

    public native void onClickEffective(View view);
}
