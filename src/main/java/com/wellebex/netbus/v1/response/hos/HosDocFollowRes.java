/*
 * Holds whether the doctor is in the user's favourites and the current favourite count, which
 * default to false and 0. toString prints the two values separated by a space, such as "true 12".
 */
package com.wellebex.netbus.v1.response.hos;

import com.ali.fixHelper;

/**
 *  获取医生当前收藏人数以及当前是否收藏
 */
public class HosDocFollowRes {

	/**
	 * 是否收藏
	 */
	private boolean ifShoreUp;
	
	/**
	 * 当前收藏人数
	 */
	private int storeupNum;
	
	static {
		fixHelper.fixfunc(new int[]{6341, 6342});
	}

	public void setIfShoreUp(boolean ifShoreUp) {
		this.ifShoreUp = ifShoreUp;
	}

	public boolean isIfShoreUp() {
		return ifShoreUp;
	}

	public int getStoreupNum() {
		return storeupNum;
	}

	public void setStoreupNum(int storeupNum) {
		this.storeupNum = storeupNum;
	}

	@Override
	public String toString() {
		return ifShoreUp + " " + storeupNum;
	}

	
	
	
}
