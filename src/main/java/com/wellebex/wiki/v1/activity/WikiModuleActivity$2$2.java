package com.wellebex.wiki.v1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Handles taps on module list rows, filtered through the effective-click base class.
 */
class WikiModuleActivity$2$2 extends OnItemClickEffectiveListener {
    final WikiModuleActivity$2 this$1;

    static {
        // Binds the native onItemClickEffective body for this class.
        fixHelper.fixfunc(new int[]{8001, 1});
    }

    WikiModuleActivity$2$2(WikiModuleActivity$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public native void onItemClickEffective(AdapterView<?> adapterView, View view, int i, long j);
}
