/*
 * Click handler for the call-customer-service text on the security-question screen: each click
 * asks the activity to fetch the phone list, which CallPhoneListRequestListener then shows.
 */
package com.wellebex.user.v1.activity;

import android.view.View;

import com.ali.fixHelper;

class SecurityClickListener implements android.view.View.OnClickListener{
    final UserForgetSecurityActivity activity;

    static {
        fixHelper.fixfunc(new int[]{94, 1});
    }

    SecurityClickListener(UserForgetSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getCallPhoneList();
    }
}
