/*
 * Holds the bundle keys that carry search data between screens: keyword, title, type and result
 * count for a "more" list, plus doctor, section and clinic fields. It also holds the two
 * appointment day type values.
 */
package com.wellebex.search.v1.contants;

public class SearchContants {

	public static final String BUNLDE_DATA_SEARCH_MORE_KEY = "searchKey";

	public static final String BUNDLE_DATA_SEARCH_MORE_TITLE = "searchTitle";
	public static final String BUNDLE_DATA_SEARCH_MORE_TYPE = "searchType";
	public static final String BUNDLE_DATA_SEARCH_MORE_NUM = "searchResultNum";

	/**
	 * The key string is worded differently from the constant name, so read and write it only
	 * through this constant.
	 */
	public static final String BUNDLE_DATA_SEARCH_DISTRICT_ID = "hosAreaId";
	
	public static final String BUNDLE_DATA_SEARCH_DOC_ID = "docId";
	public static final String BUNDLE_DATA_SEARCH_DOC_NAME = "docName";
	public static final String BUNDLE_DATA_SEARCH_DOC_TITLE = "docTitle";
	public static final String BUNDLE_DATA_SEARCH_DOC_PHOTO = "docPhoto";
	public static final String BUNDLE_DATA_SEARCH_DOC_GOODAT = "docGoodAt";
	public static final String BUNDLE_DATA_SEARCH_OFF_ID = "sectionId";
	public static final String BUNDLE_DATA_SEARCH_OFF_NAME = "sectionName";
	public static final String BUNDLE_DATA_SEARCH_REGISTER_TYPE = "appointmentDayType";
	
	public static final String BUNDLE_DATA_CLINIC_ID = "clinicId";
	public static final String BUNDLE_DATA_CLINIC_NAME = "clinicName";
	
	//1表示预约的，2表示当天的
	public static final int BUNDLE_DATA_SEARCH_REGISTER_TYPE_BOOKING = 1;
	public static final int BUNDLE_DATA_SEARCH_REGISTER_TYPE_TODAY = 2;
}
