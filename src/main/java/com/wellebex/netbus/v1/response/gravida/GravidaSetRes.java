package com.wellebex.netbus.v1.response.gravida;

import com.ali.fixHelper;

/**
 * The flag is set in Java but read through a native getter.
 */
public class GravidaSetRes {
	
	private  boolean hasSetExpectDate;

	static {
		// Runs once, when the class is first loaded.
		fixHelper.fixfunc(new int[]{7902, 1});
	}

	public void setHasSetExpectDate(boolean hasSetExpectDate) {
		this.hasSetExpectDate = hasSetExpectDate;
	}

	public native boolean isHasSetExpectDate();
}
