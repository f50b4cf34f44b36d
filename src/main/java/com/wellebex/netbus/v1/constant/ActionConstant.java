package com.wellebex.netbus.v1.constant;

/**
 * 按 action（"service/sub"）发出的请求
 */
public class ActionConstant {

	/** 院内导航：院区的医院信息 */
	public static final String ACTION_HOSPITALNAVINODE_DATA = "navi/hosDetail";
}
