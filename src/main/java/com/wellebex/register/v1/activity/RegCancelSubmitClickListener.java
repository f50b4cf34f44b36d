package com.wellebex.register.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 退号提交按钮点击响应
 */

class RegCancelSubmitClickListener extends OnClickEffectiveListener {
    /**
     * 上级对象
     */
    final RegCancelActivity activity;

    static {
        // Runs once when the class is first loaded.
        fixHelper.fixfunc(new int[]{6295, 1});
    }

    /**
     * Holds the activity whose fields supply the cancel request.
     */
    RegCancelSubmitClickListener(RegCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClickEffective(View view);
}
