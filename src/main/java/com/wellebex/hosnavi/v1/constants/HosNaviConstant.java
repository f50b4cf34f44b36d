/*
 * Intent extra keys passed between the indoor navigation screens. The area id key reuses
 * AppConstant.HOS_AREA_ID, so an area id set elsewhere under that name is read here too.
 */
package com.wellebex.hosnavi.v1.constants;

import com.wellebex.base.constant.AppConstant;

/**
 * 院内导航页面的参数键
 */
public class HosNaviConstant {

	public static final String NAVI_OFF_LOC_AREA_ID = AppConstant.HOS_AREA_ID;
	/**
	 * A sender and a receiver must use the same constant; changing any string here makes the other
	 * side read a default value without any error.
	 */
	public static final String NAVI_OFF_LOC_AREA_TITLE_EXTRA = "areaTitle";
	public static final String NAVI_OFF_LOC_LONGITUDE_EXTRA = "longitude";
	public static final String NAVI_OFF_LOC_LATITUDE_EXTRA = "latitude";
	public static final String NAVI_OFF_LOC_NAME_EXTRA = "locName";
	public static final String NAVI_OFF_LOC_CITY_EXTRA = "city";
	public static final String NAVI_OFF_LOC_ADDR_EXTRA = "locAddr";
	public static final String NAVI_OFF_LOC_PICTURE_EXTRA = "picture";
	public static final String NAVI_OFF_LOC_POINT_LOCATION_EXTRA = "point";
	public static final String NAVI_OFF_LOC_LEFT_LOCATION_EXTRA = "left";
	public static final String NAVI_OFF_LOC_TOP_LOCATION_EXTRA = "top";
	/**
	 * Building keys carry the chosen building and the building list, while the floor keys carry
	 * the floor list and the index of the selected floor.
	 */
	public static final String NAVI_BUILD_ID_EXTRA = "buildId";
	public static final String NAVI_BUILD_NAME_EXTRA = "buildName";
	public static final String NAVI_BUILD_LIST_EXTRA = "builds";
	public static final String NAVI_FLOOR_LIST_EXTRA = "floors";
	public static final String NAVI_FLOOR_INDEX_EXTRA = "floorIndex";
}
