/*
 * Opens a single-choice dialog of the cancellation reasons with the current choice preselected,
 * and hands the user's pick to RegCancelReasonSelectListener.
 */
package com.wellebex.register.v1.activity;

import com.wellebex.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 选择退号原因点击事件监听器
 */

class RegCancelReasonClickListener extends OnClickEffectiveListener {
    /**
     * 活动对象
     */
    final RegCancelActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6278, 1});
    }

    RegCancelReasonClickListener(RegCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View view) {
        CharSequence[] reasons = RegCancelActivity.getReasons(activity);
        // With no reasons loaded no dialog opens; the submit listener reports that case with a
        // toast instead.
        if (reasons.length > 0) {
            new MaterialDialog.Builder(activity).title(R.string.reg_cancel_reason).items(reasons)
                    .itemsCallbackSingleChoice(RegCancelActivity.getSelectPosition(activity), new RegCancelReasonSelectListener(this)).show();
        }
    }
}
