/*
 * Toolbar menu handler for SelfpayPaySuccessActivity: the home item finishes the success screen
 * and reports the click as handled, and any other item returns false so the toolbar can handle it
 * further.
 */
package com.wellebex.selfpay.v1.activity;

import com.wellebex.selfpay.R;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;

class PaySuccessMenuItemClickListener implements Toolbar.OnMenuItemClickListener{
    static {
        fixHelper.fixfunc(new int[]{7797, 1});
    }


	final SelfpayPaySuccessActivity activity;
	
	PaySuccessMenuItemClickListener(SelfpayPaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
	    if (item.getItemId() != R.id.menu_menu_home) {
	        return false;
	    }
	    activity.finish();
	    return true;
	}
	
}
