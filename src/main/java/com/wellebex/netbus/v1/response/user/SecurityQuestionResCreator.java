/*
 * Rebuilds SecurityQuestionRes objects from a Parcel through its Parcel constructor and makes
 * typed arrays for Android's Parcelable handling.
 */
package com.wellebex.netbus.v1.response.user;

import android.os.Parcel;
import android.os.Parcelable;

class SecurityQuestionResCreator implements
		Parcelable.Creator<SecurityQuestionRes> {
	@Override
	public SecurityQuestionRes createFromParcel(Parcel source) {
		return new SecurityQuestionRes(source);
	}

	@Override
	public SecurityQuestionRes[] newArray(int size) {
		return new SecurityQuestionRes[size];
	}

}
