package com.wellebex.base.constant;

/**
 * 页面间传递的公共键
 */
public class AppConstant {

	/** 医院院区 id */
	public static final String HOS_AREA_ID = "areaId";
}
