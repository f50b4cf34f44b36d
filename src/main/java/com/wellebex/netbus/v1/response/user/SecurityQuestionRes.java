/*
 * A security question, an id plus its text q, that Android can pass around in a Parcel; CREATOR
 * rebuilds it through the Parcel constructor.
 */
package com.wellebex.netbus.v1.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityQuestionRes implements Parcelable {

	private String id;

	private String q;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getQ() {
		return q;
	}

	public void setQ(String q) {
		this.q = q;
	}

	public SecurityQuestionRes() {

	}

	/**
	 * Must read in the order writeToParcel writes: id first, then q, or the two values swap.
	 */
	public SecurityQuestionRes(Parcel in) {
		this.id = in.readString();
		this.q = in.readString();
	}

	public static Parcelable.Creator<SecurityQuestionRes> CREATOR = new SecurityQuestionResCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// Gives only the question text, which is null if q was never set.
		return q;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(q);
	}

}
