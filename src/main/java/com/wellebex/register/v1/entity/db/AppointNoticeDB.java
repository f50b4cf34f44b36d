/*
 * Persistence record for one appointment notice: an integer key marked with @Id plus the notice
 * text. The no-argument constructor leaves localId at 0 and noticeContent null.
 */
package com.wellebex.register.v1.entity.db;

import com.wellebex.core.db.annotation.Id;

/*
 * 预约公告DB
 */
public class AppointNoticeDB {

    //本地ID
    @Id
    private int localId;
    //预约公告内容
    private String noticeContent;

    public AppointNoticeDB() {
    }

    /**
     * Sets only the content; localId stays 0 until setLocalId is called.
     */
    public AppointNoticeDB(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    @Override
    public String toString() {
        // Example: id 3 with content "abc" gives "localId:3,content:abc"; a null content prints as
        // "null".
        return "localId:" + this.localId + ",content:" + this.noticeContent;
    }


}
