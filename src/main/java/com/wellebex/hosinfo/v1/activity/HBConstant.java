/*
 * Intent extra keys for the intro and office pages; the office id key reuses HosConstant's section
 * id key.
 */
package com.wellebex.hosinfo.v1.activity;

class HBConstant {

    static final String EXTRA_HOS_INTRO_DETAIL = "hosIntroDetailRes";
    static final String EXTRA_OFF_NAME = "sectionName";
    static final String EXTRA_OFFICE_ID = HosConstant.EXTRA_SECTION_ID;
}
