/*
 * Parcelable creator for CheckReservationProjectListRes. createFromParcel hands the parcel to the
 * Parcel constructor, which reads the fields in the order writeToParcel wrote them. newArray
 * returns a typed array of the requested size with all slots null.
 */
package com.wellebex.netbus.v1.response.checkreservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

class CheckReservationProjectListRes$1 implements Parcelable.Creator {
    static {
        fixHelper.fixfunc(new int[]{5664, 5665, 5666, 5667});
    }

    CheckReservationProjectListRes$1() {
    }

    public CheckReservationProjectListRes createFromParcel_2(Parcel source) {
        return new CheckReservationProjectListRes(source);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel_2(parcel);
    }

    public CheckReservationProjectListRes[] newArray_2(int size) {
        return new CheckReservationProjectListRes[size];
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newArray_2(i);
    }
}
