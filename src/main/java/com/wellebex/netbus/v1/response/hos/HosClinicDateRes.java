/*
 * Carries the header dates for a doctor schedule: the current date, how many days to show and a
 * list of date entries. It is Parcelable and writes now, count and then the list, in that order.
 * The Parcel constructor reads them back in the same order, using the entry class's class loader
 * for the list.
 */
package com.wellebex.netbus.v1.response.hos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.wellebex.doctor.v1.entity.HosClinicDateEntity;
import java.util.List;

/**
 * 获取医院专家排班表头日期返回对象
 */
public class HosClinicDateRes implements Parcelable {

	/**
	 * 当前日期
	 */
	private String now;
	/**
	 * 展示多少天的排班列表
	 */
	private int count;
	/**
	 * This list is sent through writeList, so each entry must be a type Parcel can write, such as
	 * a Parcelable. A null list is written and then read back as null.
	 */
	private List<HosClinicDateEntity> doctimeList;
	
	static {
		fixHelper.fixfunc(new int[]{7169, 7170, 7171});
	}
	
	public String getNow() {
		return now;
	}



	public void setNow(String now) {
		this.now = now;
	}



	public int getCount() {
		return count;
	}



	public void setCount(int count) {
		this.count = count;
	}



	@Override
	public String toString() {
		return now + " " + count;
	}

	public List<HosClinicDateEntity> getDoctimeList() {
		return doctimeList;
	}

	public void setDoctimeList(List<HosClinicDateEntity> doctimeList) {
		this.doctimeList = doctimeList;
	}



	@Override
	public int describeContents() {
		return 0;
	}



	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(now);
		dest.writeInt(count);
		dest.writeList(doctimeList);
	}
	
	public HosClinicDateRes() {
		super();
	}
	
	/**
	 * The read order must match writeToParcel: the String now first, then the int count, then the
	 * dates.
	 */
	@SuppressWarnings("unchecked")
	public HosClinicDateRes(Parcel in) {
		this.now = in.readString();
		this.count = in.readInt();
		this.doctimeList = in.readArrayList(HosClinicDateEntity.class.getClassLoader());
	}

	public static Parcelable.Creator<HosClinicDateRes> CREATOR = new HosClinicDateRes$1();

}
