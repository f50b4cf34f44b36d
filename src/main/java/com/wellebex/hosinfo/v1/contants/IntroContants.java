package com.wellebex.hosinfo.v1.contants;

/**
 * @Class IntroContants
 * @Description 预约挂号常量参数
 *
 */
public class IntroContants {

    /** Bundle携带参数 start **/
    // 科室id
    public static final String BUNDLE_DATA_INTRO_OFF_ID = "sectionId";
    // 科室name
    public static final String BUNDLE_DATA_INTRO_OFF_NAME = "sectionName";
    // 预约号源类型
    public static final String BUNDLE_DATA_INTRO_REGISTER_TYPE = "appointmentDayType";
    // 预约日期
    public static final String BUNDLE_DATA_INTRO_REGISTER_SCH = "appointmentShowSch";
    // 预约号源类型--预约
    public static final int BUNDLE_DATA_INTRO_REGISTER_TYPE_BOOKING = 1;
    // 预约号源类型--当日
    public static final int BUNDLE_DATA_INTRO_REGISTER_TYPE_TODAY = 2;
    // 医院详情
    public static final String BUNDLE_DATA_INTRO_HOS = "hosIntroDetailRes";
    // 科室简介或者详情--type
    public static final String BUNDLE_DATA_INTRO_TYPE = "hosIntroSelectType";
    // 医院简介--科室
    public static final int BUNDLE_DATA_INTRO_TYPE_OFF = 1;
    // 医院简介--专家
    public static final int BUNDLE_DATA_INTRO_TYPE_DOC = 2;
    // 医生id
    public static final String BUNDLE_DATA_INTRO_DOC_ID = "docId";
    // 医生name
    public static final String BUNDLE_DATA_INTRO_DOC_NAME = "docName";
    // 医生头像
    public static final String BUNDLE_DATA_INTRO_DOC_PHOTO = "docPhoto";
    // 医生title
    public static final String BUNDLE_DATA_INTRO_DOC_TITLE = "docTitle";
    // 医生擅长疾病
    public static final String BUNDLE_DATA_INTRO_DOC_GOODAT = "docGoodAt";
    // 医生是否已关注
    public static final String BUNDLE_DATA_INTRO_DOC_FOCUSED = "docIsFocused";
    // 是否从地图过来
    public static final String BUNDLE_DATA_INTRO_ISNAVI = "hosIntroIsNavi";
    // 院区id
    public static final String BUNDLE_DATA_INTRO_DISTRICT_ID = "hosAreaId";
    // 整个院区的列表
    public static final String BUNDLE_DATA_AREA_LIST = "hosAreaList";
}
