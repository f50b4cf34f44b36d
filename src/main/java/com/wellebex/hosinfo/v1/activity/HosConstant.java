/*
 * Intent keys and values shared by the hospital info pages. The three keys that alias
 * IntroContants keep senders and receivers in other packages on the same names.
 */
package com.wellebex.hosinfo.v1.activity;

import com.wellebex.hosinfo.v1.contants.IntroContants;

/**
 * 医院信息页之间的参数与接口名
 */
class HosConstant {

    static final String EXTRA_SECTION_ID = IntroContants.BUNDLE_DATA_INTRO_OFF_ID;
    static final String EXTRA_HOS_AREA_ID = IntroContants.BUNDLE_DATA_INTRO_DISTRICT_ID;
    static final String EXTRA_HOS_FROM_NAVI = IntroContants.BUNDLE_DATA_INTRO_ISNAVI;

    // 院区页入口类型
    static final String INTENT_DATA_FROM = "hosIntroFrom";
    /**
     * These values go under INTENT_DATA_FROM to tell the area page which entry opened it, so each
     * one must stay distinct.
     */
    static final int INTENT_DATA_INTRO = 1;
    static final int INTENT_DATA_NAVI = 2;
    static final int INTENT_DATA_DOC = 3;
    static final int INTENT_DATA_NAVI_DO_OFFICE_LIST = 4;
    static final String INTENT_DATA_AREA = IntroContants.BUNDLE_DATA_AREA_LIST;
    static final String INTENT_AREA_DATA = "hosAreaData";

    // 接口
    static final String GET_DETAIL = "detail";
    /**
     * Names of the two request interfaces used by these pages.
     */
    static final String GET_DEPT_INFO = "deptInfo";
}
