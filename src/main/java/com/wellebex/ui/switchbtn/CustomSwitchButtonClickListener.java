/*
 * Routes taps on the switch's thumb ImageButton to the owning CustomSwitchButton, which flips its
 * CheckBox and so runs the normal checked-change handling.
 */
package com.wellebex.ui.switchbtn;

import android.view.View;

import com.ali.fixHelper;

class CustomSwitchButtonClickListener implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{6929, 1});
    }

    CustomSwitchButtonClickListener(CustomSwitchButton customSwitchButton) {
        this.owner = customSwitchButton;
    }

    @Override
    public void onClick(View v) {
        owner.toggle();
    }

    final CustomSwitchButton owner;
}
