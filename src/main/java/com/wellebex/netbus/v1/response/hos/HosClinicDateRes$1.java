package com.wellebex.netbus.v1.response.hos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Parcelable.Creator for HosClinicDateRes. The Object-typed overrides satisfy the raw interface.
 */
class HosClinicDateRes$1 implements Parcelable.Creator {
    static {
        // Runs once, when the class is first loaded.
        fixHelper.fixfunc(new int[]{3911, 3912, 3913, 3914});
    }

    HosClinicDateRes$1() {
    }

    public native HosClinicDateRes createFromParcel_2(Parcel source);

    @Override // android.os.Parcelable.Creator
    public native Object createFromParcel(Parcel parcel);

    public native HosClinicDateRes[] newArray_2(int size);

    @Override // android.os.Parcelable.Creator
    public native Object[] newArray(int i);
}
