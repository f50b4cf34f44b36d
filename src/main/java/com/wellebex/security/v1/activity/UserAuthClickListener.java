/*
 * Submit handler for SecurityUserAuthActivity. It reads the password field through access$0 and
 * passes the text to checkUserPsw through access$1.
 */
package com.wellebex.security.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserAuthClickListener extends OnClickEffectiveListener {
    final SecurityUserAuthActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5022, 1});
    }

    UserAuthClickListener(SecurityUserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        // The text is read at tap time, so the field's current contents are checked.
        SecurityUserAuthActivity.access$1(activity, SecurityUserAuthActivity.access$0(activity).getText());
    }
}
