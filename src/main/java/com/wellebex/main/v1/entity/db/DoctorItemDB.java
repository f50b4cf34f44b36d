/*
 * Copies docId, name, headPhoto, titleShown and sectName from a server doctor row; fields not
 * listed keep their defaults.
 */
package com.wellebex.main.v1.entity.db;

import com.wellebex.netbus.v1.response.hos.HosDoctorListPageDocRes;

/**
 * 首页推荐医生项
 */
public class DoctorItemDB extends HosDoctorListPageDocRes {

    public DoctorItemDB(HosDoctorListPageDocRes res) {
        docId = res.getDocId();
        name = res.getName();
        headPhoto = res.getHeadPhoto();
        titleShown = res.getTitleShown();
        sectName = res.getSectName();
    }
}
