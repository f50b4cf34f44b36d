/*
 * Parcelable creator for HosClinicDateRes. The raw createFromParcel and newArray forward to typed
 * helpers, which build an instance through the Parcel constructor and allocate a HosClinicDateRes
 * array of the requested size with all slots null.
 */
package com.wellebex.netbus.v1.response.hos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

class HosClinicDateRes$1 implements Parcelable.Creator {
    static {
        fixHelper.fixfunc(new int[]{3911, 3912, 3913, 3914});
    }

    HosClinicDateRes$1() {
    }

    public HosClinicDateRes createFromParcel_2(Parcel source) {
        return new HosClinicDateRes(source);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel_2(parcel);
    }

    public HosClinicDateRes[] newArray_2(int size) {
        return new HosClinicDateRes[size];
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newArray_2(i);
    }
}
