/*
 * Holds whether an expected delivery date has been set, which defaults to false, along with a
 * telephone string and remarks. All three are stored and returned unchanged by plain accessors.
 */
package com.wellebex.netbus.v1.response.gravida;

import com.ali.fixHelper;

public class GravidaSetRes {
	
	private  boolean hasSetExpectDate;
	private String tel;
	private String remarks;

	static {
		fixHelper.fixfunc(new int[]{7902, 1});
	}

	public void setHasSetExpectDate(boolean hasSetExpectDate) {
		this.hasSetExpectDate = hasSetExpectDate;
	}

	public boolean isHasSetExpectDate() {
		return hasSetExpectDate;
	}

	/** 急救电话与说明 */
	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
