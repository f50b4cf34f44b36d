/*
 * Holds one navigation menu entry as a locally stored, parcelable copy of the server's
 * NaviMenuRes. It adds a local id and an image resource id to the five inherited string fields.
 * The strings plus the image resource id travel through a Parcel so entries can be passed between
 * Android components.
 */
package com.wellebex.main.v1.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.core.db.annotation.Id;
import com.wellebex.netbus.v1.response.main.NaviMenuRes;

public class NaviItemDB extends NaviMenuRes implements Parcelable {

    /**
     * Copies the five string fields from a server response; with a null response they keep their
     * default values.
     */
    public NaviItemDB(NaviMenuRes res) {
        if (res != null) {
            this.appCode = res.getAppCode();
            this.img = res.getImg();
            this.title = res.getTitle();
            this.linkType = res.getLinkType();
            this.link = res.getLink();
        }
    }

    /**
     * Marked with the project's Id annotation; it is not written to the Parcel, so an entry
     * rebuilt from one has localId 0.
     */
    @Id
    private int localId;

    private int imgResId;

    public NaviItemDB() {
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor below exactly, because Parcel values are
     * read back by position, not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appCode);
        dest.writeString(img);
        dest.writeString(title);
        dest.writeString(linkType);
        dest.writeString(link);
        dest.writeInt(imgResId);
    }

    public static Creator<NaviItemDB> CREATOR = new Creator<NaviItemDB>() {

        @Override
        public NaviItemDB createFromParcel(Parcel source) {
            return new NaviItemDB(source);
        }

        @Override
        public NaviItemDB[] newArray(int size) {
            return new NaviItemDB[size];
        }

    };

    public NaviItemDB(Parcel source) {
        this.appCode = source.readString();
        this.img = source.readString();
        this.title = source.readString();
        this.linkType = source.readString();
        this.link = source.readString();
        this.imgResId = source.readInt();
    }

}
