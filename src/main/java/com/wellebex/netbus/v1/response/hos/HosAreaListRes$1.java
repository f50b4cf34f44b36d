package com.wellebex.netbus.v1.response.hos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Parcelable.Creator for HosAreaListRes. The Object-typed overrides satisfy the raw interface.
 */
class HosAreaListRes$1 implements Parcelable.Creator {
    static {
        // Runs once, when the class is first loaded.
        fixHelper.fixfunc(new int[]{125, 126, 127, 128});
    }

    HosAreaListRes$1() {
    }

    public native HosAreaListRes createFromParcel_2(Parcel source);

    @Override // android.os.Parcelable.Creator
    public native Object createFromParcel(Parcel parcel);

    public native HosAreaListRes[] newArray_2(int size);

    @Override // android.os.Parcelable.Creator
    public native Object[] newArray(int i);
}
