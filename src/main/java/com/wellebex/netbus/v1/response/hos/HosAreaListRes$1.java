/*
 * Parcelable creator for HosAreaListRes. The raw createFromParcel and newArray forward to typed
 * helpers, which build an instance through the Parcel constructor and allocate a HosAreaListRes
 * array of the given size with all slots null.
 */
package com.wellebex.netbus.v1.response.hos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

class HosAreaListRes$1 implements Parcelable.Creator {
    static {
        fixHelper.fixfunc(new int[]{125, 126, 127, 128});
    }

    HosAreaListRes$1() {
    }

    public HosAreaListRes createFromParcel_2(Parcel source) {
        return new HosAreaListRes(source);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel_2(parcel);
    }

    public HosAreaListRes[] newArray_2(int size) {
        return new HosAreaListRes[size];
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newArray_2(i);
    }
}
