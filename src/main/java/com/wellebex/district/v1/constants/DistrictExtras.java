/*
 * Key strings used when passing district selection values.
 */
package com.wellebex.district.v1.constants;

/**
 * 院区选择的参数键
 */
public class DistrictExtras {

	public static final String EXTRA_DISTRICT_ID = "districtId";
	public static final String EXTRA_DISTRICT_TITLE = "districtTitle";
	public static final String EXTRA_SELECT_FUNCTION = "selectFunction";
	/** 与 DistrictListFragment 读取的键一致 */
	public static final String EXTRA_DISTRICT_LIST = "hosAreaList";
}
