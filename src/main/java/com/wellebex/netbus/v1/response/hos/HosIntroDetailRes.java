/*
 * Hospital introduction bean that can travel in a Parcel, such as an Intent extra, by writing its
 * eight strings in field order.
 */
package com.wellebex.netbus.v1.response.hos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医院简介
 */
public class HosIntroDetailRes implements Parcelable {

	public String hosLogoUrl;
	public String hosName;
	public String address;
	public String contactNo;
	public String webSite;
	public String busInfo;
	public String intro;
	public String gradeDesc;

	public HosIntroDetailRes() {
	}

	/**
	 * Reads the strings in exactly the order writeToParcel writes them. Adding or moving a field
	 * means changing both places, or values end up in the wrong fields.
	 */
	private HosIntroDetailRes(Parcel in) {
		hosLogoUrl = in.readString();
		hosName = in.readString();
		address = in.readString();
		contactNo = in.readString();
		webSite = in.readString();
		busInfo = in.readString();
		intro = in.readString();
		gradeDesc = in.readString();
	}

	@Override
	public int describeContents() {
		// No file descriptors are held, so the flags are 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(hosLogoUrl);
		dest.writeString(hosName);
		dest.writeString(address);
		dest.writeString(contactNo);
		dest.writeString(webSite);
		dest.writeString(busInfo);
		dest.writeString(intro);
		dest.writeString(gradeDesc);
	}

	/**
	 * Android rebuilds the object from a Parcel through this public static field named CREATOR.
	 */
	public static final Creator<HosIntroDetailRes> CREATOR = new Creator<HosIntroDetailRes>() {
		@Override
		public HosIntroDetailRes createFromParcel(Parcel source) {
			return new HosIntroDetailRes(source);
		}

		@Override
		public HosIntroDetailRes[] newArray(int size) {
			return new HosIntroDetailRes[size];
		}
	};
}
