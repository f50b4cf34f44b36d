package com.wellebex.user.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * Debounced click handler that keeps a reference to the activity.
 */
class UserInfoClickListener extends OnClickEffectiveListener{

    static {
        fixHelper.fixfunc(new int[]{865, 1});
    }

    final UserInfoActivity activity;

    UserInfoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    native @Override
    public void onClickEffective(View v);
}
