/*
 * Mutable holder for one action parsed by NaviActionConfig: the needPower flag plus the native
 * class name and web address; unset values stay false or null.
 */
package com.wellebex.main.v1.entity.config;

import com.ali.fixHelper;

public class NaviActionEntity {
	private boolean needPower;
	private String nativeAction;
	private String webAction;

	static {
		fixHelper.fixfunc(new int[]{359, 1});
	}

	public boolean isNeedPower() {
		return this.needPower;
	}

	public void setNeedPower(boolean needPower) {
		this.needPower = needPower;
	}

	public String getNativeAction() {
		return this.nativeAction;
	}

	public void setNativeAction(String nativeAction) {
		this.nativeAction = nativeAction;
	}

	public String getWebAction() {
		return this.webAction;
	}

	public void setWebAction(String webAction) {
		this.webAction = webAction;
	}
}
